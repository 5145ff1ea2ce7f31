/*
 * The stand-in backend's endpoints for VIP levels and purchase (jobs V1-V2) (see StubServer).
 */
package stubserver;

final class VipRoutes {
    private VipRoutes() {
    }

    static void register(StubServer s) {
    }
}

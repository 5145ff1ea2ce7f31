/*
 * The stand-in backend's endpoints for red packets (jobs R1-R6) (see StubServer).
 */
package stubserver;

final class RedPacketRoutes {
    private RedPacketRoutes() {
    }

    static void register(StubServer s) {
    }
}

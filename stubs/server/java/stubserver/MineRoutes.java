/*
 * The stand-in backend's endpoints for the mine tab and account: profile, binding, wallet, invites, feedback (jobs M1-M18) (see StubServer).
 */
package stubserver;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}

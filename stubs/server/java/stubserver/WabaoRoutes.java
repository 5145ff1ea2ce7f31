/*
 * The stand-in backend's endpoints for lucky-number digs (jobs W1-W3) (see StubServer).
 */
package stubserver;

final class WabaoRoutes {
    private WabaoRoutes() {
    }

    static void register(StubServer s) {
    }
}

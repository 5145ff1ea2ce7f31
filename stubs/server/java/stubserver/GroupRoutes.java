/*
 * The stand-in backend's endpoints for groups (jobs Q1-Q4) (see StubServer).
 */
package stubserver;

final class GroupRoutes {
    private GroupRoutes() {
    }

    static void register(StubServer s) {
    }
}

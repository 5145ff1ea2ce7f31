/*
 * The stand-in backend's endpoints for the claw machines (room list, rounds, chests, prize details; jobs D1-D12) (see StubServer).
 */
package stubserver;

final class DollRoutes {
    private DollRoutes() {
    }

    static void register(StubServer s) {
    }
}

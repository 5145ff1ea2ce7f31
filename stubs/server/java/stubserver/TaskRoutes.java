/*
 * The stand-in backend's endpoints for tasks, sign-in, chests and lottery (jobs T1-T5) (see StubServer).
 */
package stubserver;

final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(StubServer s) {
    }
}

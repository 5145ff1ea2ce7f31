/*
 * The stand-in backend's endpoints for dig treasure, my treasures, postage and addresses (jobs G1-G7) (see StubServer).
 */
package stubserver;

final class DigRoutes {
    private DigRoutes() {
    }

    static void register(StubServer s) {
    }
}

/*
 * The stand-in backend's endpoints for news, articles, comments, channels and publishing (jobs N1-N6) (see StubServer).
 */
package stubserver;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer s) {
    }
}

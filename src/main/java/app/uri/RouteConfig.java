package app.uri;

/**
 * Where a route lives: the host it answers, and the host that HostDefaultingRouter puts into a
 * URL that has none (none by default).
 */
public interface RouteConfig {
    String host();

    default String getDefaultHost() {
        return null;
    }
}

/*
 * An implementation that overrides only getDefaultHost changes host() too, because host() returns
 * it unless host() is overridden itself.
 */
package app.uri;

/**
 * Where a route lives: the host it answers (its default host unless it names one), and the host
 * that HostDefaultingRouter puts into a URL that has none (none by default).
 */
public interface RouteConfig {
    default String host() {
        return getDefaultHost();
    }

    default String getDefaultHost() {
        return null;
    }
}

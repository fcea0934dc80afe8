package app.delegate;

/**
 * Delegate 代理类 标志类
 */
public final class TagMarker implements WebPayDelegate {
}

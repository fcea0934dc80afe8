package app.delegate;

/**
 * Delegate 代理类 标志类
 */
public final class ConfigMarker implements ToastDelegate {
}

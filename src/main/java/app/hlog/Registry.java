/*
 * Contract for registering an HLogConfig and resolving a LogRecord through a Transform.
 */
package app.hlog;

/**
 * 注册表
 */
public interface Registry {

    interface Transform {
        LogRecord getOutput();

        LogRecord transform(LogRecord logRecord);
    }
    void register(HLogConfig config);

    LogRecord resolve(Transform transform);

}

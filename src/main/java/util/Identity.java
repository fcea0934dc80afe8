/*
 * Returns its argument unchanged, as the same reference, including null.
 */
package util;

/**
 * 恒等变换，无论输入什么就返回什么
 */
public abstract class Identity {
    public static Object identity(Object o) {
        return o;
    }
}

/*
 * Keeps one static int shared by every instance through its getter and setter, plus a constant
 * limit of eight.
 */
package app.bootstrap;

public final class Counter {

    public static int value;
    public static final Counter INSTANCE = new Counter();

    public final int getValue() {
        return value;
    }

    public final void setValue(int v) {
        value = v;
    }

    public static final int LIMIT;

    static {
        LIMIT = 8;
    }
}

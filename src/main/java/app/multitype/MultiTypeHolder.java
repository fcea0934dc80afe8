/*
 * Process-wide access to one shared MultiTypePool, held in a static field and returned by getPool.
 */
package app.multitype;

public final class MultiTypeHolder {
    public static final MultiTypeHolder instance = new MultiTypeHolder();
    public static final MultiTypePool pool = new MultiTypePool();

    public final MultiTypePool getPool() {
        return pool;
    }
}

/*
 * An immutable holder of the three values passed straight into Toast.setGravity by ToastCompat.
 */
package toast;

/**
 * Where a toast sits: gravity and offsets, as Toast.setGravity takes them.
 */
public final class ToastPosition {
    public final int gravity;
    public final int xOffset;
    public final int yOffset;

    public ToastPosition(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
}

/*
 * Immutable value pairing keyboard visibility with a height. Equality and hashing use both fields,
 * so two snapshots are equal only when both fields match.
 */
package keyboard;

public final class SoftInputData {
    public final boolean visible;
    public final int height;

    public SoftInputData(boolean isShow, int height) {
        this.visible = isShow;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoftInputData)) {
            return false;
        }
        SoftInputData softInputData = (SoftInputData) obj;
        if (visible != softInputData.visible) {
            return false;
        }
        return height == softInputData.height;
    }

    @Override
    public int hashCode() {
        int i = Boolean.hashCode(visible);
        // Combines the two hashes with multiplier 31: visible true and height 300 give 1231*31 +
        // 300 = 38461.
        return (i * 31) + Integer.hashCode(height);
    }

    @Override
    public String toString() {
        return "SoftInputData(isShow=" + visible + ", height=" + height + ")";
    }
}

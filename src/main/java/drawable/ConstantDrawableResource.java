/*
 * Wraps a drawable that is shared rather than owned. Its size is estimated at 4 bytes per
 * intrinsic pixel, and recycling leaves the drawable untouched.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class ConstantDrawableResource extends DrawableResource {
    public static Resource wrap(Drawable drawable) {
        if (drawable != null) {
            return new ConstantDrawableResource(drawable);
        } else {
            return null;
        }
    }

    public ConstantDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        // Floors at 1, so a negative or zero product still counts as 1 byte; for example, a width
        // of -1 and a height of 10 give -40.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}

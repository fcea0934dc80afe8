/*
 * Passes an already-decoded Drawable through the decoder interface. It accepts every source and
 * wraps it in a resource that is never recycled. A null drawable returns null.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import load.Options;
import load.ResourceDecoder;

public class DrawableDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object source, Options options) {
        // A source that is not a Drawable fails the cast with ClassCastException.
        return handlesDrawable((Drawable) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height,
                              Options options) {
        return decodeDrawable((Drawable) source, width, height, options);
    }

    public boolean handlesDrawable(Drawable source, Options options) {
        return true;
    }

    public Resource decodeDrawable(Drawable source, int width,
                                               int height, Options options) {
        return ConstantDrawableResource.wrap(source);
    }
}

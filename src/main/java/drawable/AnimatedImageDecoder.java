/*
 * Decodes animated WebP, and animated AVIF on API 31 and later, into AnimatedImageDrawable
 * resources through the platform ImageDecoder. Two adapters accept either an InputStream or a
 * ByteBuffer. Each first sniffs the header type through the shared parser list to decide whether
 * it handles the source. It then wraps the data as an ImageDecoder source and delegates to the
 * common decode method. Static factories build an adapter around a new instance that holds the
 * parsers and the array pool.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import decode.DefaultOnHeaderDecodedListener;
import load.Options;
import load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {
    /**
     * Header parsers consulted to identify the image type.
     */
    public final List decoders;
    /**
     * Array pool passed to the header check only for stream sources.
     */
    public final ArrayPool bitmapPool;

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(Object source, Options options) throws IOException {
            // Casts the untyped source, so anything but an InputStream throws ClassCastException.
            return handlesStream((InputStream) source, options);
        }

        @Override
        public Resource decode(Object source, int width, int height, Options options) throws IOException {
            return decodeStream((InputStream) source, width, height, options);
        }

        public boolean handlesStream(InputStream source, Options options) throws IOException {
            return decoder.isAnimatedStream(source);
        }

        public Resource decodeStream(InputStream source, int width, int height, Options options) throws IOException {
            // The stream is converted through ByteBufferUtil before an ImageDecoder source is made
            // from it.
            ImageDecoder.Source imageDecoderSource =
                    ImageDecoder.createSource(util.ByteBufferUtil.fromStream(source));
            return decoder.decode(imageDecoderSource, width, height, options);
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(Object source, Options options) throws IOException {
            return handlesBuffer((ByteBuffer) source, options);
        }

        @Override
        public Resource decode(Object source, int width, int height, Options options) throws IOException {
            return decodeBuffer((ByteBuffer) source, width, height, options);
        }

        public boolean handlesBuffer(ByteBuffer source, Options options) throws IOException {
            return decoder.isAnimatedBuffer(source);
        }

        public Resource decodeBuffer(ByteBuffer source, int width, int height, Options options) throws IOException {
            // The buffer is handed to ImageDecoder directly, without a copy in this code.
            ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(source);
            return decoder.decode(imageDecoderSource, width, height, options);
        }
    }

    public static final class AnimatedImageResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedImageResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // Estimated as two ARGB_8888 frames (4 bytes per pixel) at the intrinsic size, so
            // 100x100 gives 100*100*4*2 = 80000 bytes.
            return drawable.getIntrinsicWidth()
                    * drawable.getIntrinsicHeight()
                    * util.Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                    * 2;
        }

        @Override
        public void recycle() {
            // Stops playback and drops the registered animation callbacks once the resource is
            // released.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    public static ResourceDecoder
    createByteBufferDecoder(List parsers, ArrayPool bitmapPool) {
        return new AnimatedImageDecoder.ByteBufferDecoder(
                new AnimatedImageDecoder(parsers, bitmapPool));
    }

    public static ResourceDecoder createStreamDecoder(
            List parsers, ArrayPool bitmapPool) {
        return new AnimatedImageDecoder.StreamDecoder(
                new AnimatedImageDecoder(
                        parsers,
                        bitmapPool));
    }

    public AnimatedImageDecoder(
            List decoders,
            ArrayPool bitmapPool) {
        this.decoders = decoders;
        this.bitmapPool = bitmapPool;
    }

    public Resource decode(
            ImageDecoder.Source imageDecoderSource, int width, int height, Options options)
            throws IOException {
        // The listener receives the requested size and options while the header is decoded.
        Drawable result =
                ImageDecoder.decodeDrawable(
                        imageDecoderSource, new DefaultOnHeaderDecodedListener(width, height, options));
        // Non-animated images decode to other drawable types, and these are rejected with an
        // IOException rather than wrapped.
        if (!(result instanceof AnimatedImageDrawable)) {
            throw new IOException(
                    "Received unexpected drawable type for animated image, failing: " + result);
        }
        return new AnimatedImageDecoder.AnimatedImageResource((AnimatedImageDrawable) result);
    }

    /**
     * Only the stream variant passes the pool to the type check; the buffer variant reads the
     * buffer directly.
     */
    public boolean isAnimatedStream(InputStream is) throws IOException {
        return isAnimatedType(
                ImageHeaderParserUtils.getType(decoders, is, bitmapPool));
    }

    public boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
        return isAnimatedType(
                ImageHeaderParserUtils.getType(decoders, buffer));
    }

    public final boolean isAnimatedType(
            com.bumptech.glide.load.ImageHeaderParser.ImageType imageType) {
        // Because && binds tighter than ||, the API 31 (S) check applies only to AVIF, while
        // animated WebP counts at any API level. Any other type returns false.
        return imageType == com.bumptech.glide.load.ImageHeaderParser.ImageType.ANIMATED_WEBP

                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && imageType == com.bumptech.glide.load.ImageHeaderParser.ImageType.ANIMATED_AVIF;
    }
}

/*
 * Turns an AnimatedCloseableImage into a Drawable by assembling an animation backend from the
 * Suppliers captured at construction. createDrawable passes the image and its bitmap config to
 * createAnimationBackend. That method builds a full-size frame provider, a frame cache, a renderer
 * chosen by animationBackendType and a frame loader. Depending on preloadFrames and
 * preparationEnabled, it also adds a loading strategy and a frame preparer. These go into a
 * BitmapAnimationBackend, which ScheduledAnimationBackend wraps with the time source and the
 * scheduled executor. Each Supplier is read while a backend is built, so a backend reflects the
 * values current at that moment.
 */
package app.animation.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import animated.AnimatedImage;
import animated.AnimatedImageInfo;
import animated.FrameProvider;

import app.animation.AnimatedDrawable;
import app.animation.AnimatedDrawable2;
import app.animation.backend.AnimationBackend;
import app.animation.backend.ScheduledAnimationBackend;
import app.video.bitmapcache.FrameCacheOptions;
import app.video.bitmapcache.LruBitmapCache;
import app.video.bitmapcache.NoOpBitmapCache;
import app.video.bitmapcache.SingleBitmapCache;

import bitmaps.PlatformBitmapFactory;

import clock.NanoTimeSource;

import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;
import com.facebook.fresco.animation.bitmap.preparation.FrameLoaderStrategy;
import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.i_2;
import com.facebook.imagepipeline.animated.impl.b_2;
import com.facebook.imagepipeline.cache.m_2;

import common.Preconditions;
import common.Supplier;
import common.Suppliers;

import drawable.AnimatedFactory;

import frames.AnimatedFrameCache;
import frames.AnimatedFrameLoader;

import image.AnimatedCloseableImage;
import image.CloseableImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import options.ImageOptions;

/**
 * Creates drawables for animated closeable images.
 *
 */
public class AnimatedDrawableFactory implements AnimatedFactory {

    /**
     * Read as an Integer in createFrameRenderer, where 1, 2 and 3 select a renderer and any other
     * value selects the no-op one.
     */
    public final Supplier animationBackendType;
    public final ScheduledExecutorService scheduledExecutor;
    public final ExecutorService executor;
    /**
     * The time source passed to ScheduledAnimationBackend.create; it is a NanoTimeSource, not a
     * pool.
     */
    public final NanoTimeSource bitmapPool;
    /**
     * Passed as the first argument to the i_2 instance, to the c_2 frame preparer and to
     * BitmapAnimationBackend.
     */
    public final PlatformBitmapFactory cacheSupplier;
    /**
     * Shared by every c_2 frame source built in createAnimatedFrameSource.
     */
    public final m_2 bitmapFrameCache;
    public final b_2 animationBackend;
    /**
     * Integer count; a value above zero adds the d_2 strategy and a frame preparer to each
     * backend.
     */
    public final Supplier preloadFrames;
    public final Supplier retainPreparedFrames;
    public final Supplier useCacheInMemory;
    /**
     * Read three times per backend: for the frame loader, to decide whether FrameLoaderStrategy is
     * used, and for BitmapAnimationBackend.
     */
    public final Supplier preparationEnabled;
    public final Supplier frameLoadParallelism;
    /**
     * The constructor does not set this field, and it alone decides whether createDrawable returns
     * AnimatedDrawable2 or AnimatedDrawable.
     */
    public final Supplier useFrameRendering = Suppliers.DEFAULT_BOOLEAN;
    /**
     * Stores each argument in a field; retainCachedFrames goes into retainPreparedFrames and
     * bitmapCacheGetter into bitmapFrameCache.
     */
    public AnimatedDrawableFactory(
            b_2 animatedImageFactory,
            ScheduledExecutorService scheduledExecutorService,
            ExecutorService executorService,
            NanoTimeSource nanoTimeSource,
            PlatformBitmapFactory bitmapFactory,
            m_2 bitmapCacheGetter,
            Supplier animationBackendType,
            Supplier preloadFrames,
            Supplier useCacheInMemory,
            Supplier preparationEnabled,
            Supplier retainCachedFrames,
            Supplier frameLoadParallelism) {
        this.animationBackend = animatedImageFactory;
        scheduledExecutor = scheduledExecutorService;
        executor = executorService;
        bitmapPool = nanoTimeSource;
        this.cacheSupplier = bitmapFactory;
        bitmapFrameCache = bitmapCacheGetter;
        this.animationBackendType = animationBackendType;
        this.preloadFrames = preloadFrames;
        this.useCacheInMemory = useCacheInMemory;
        this.preparationEnabled = preparationEnabled;
        this.frameLoadParallelism = frameLoadParallelism;
        this.retainPreparedFrames = retainCachedFrames;
    }

    /**
     * Only AnimatedCloseableImage instances pass, and createDrawable casts without testing, so it
     * depends on this check having passed first.
     */
    @Override
    public boolean canHandle(CloseableImage closeableImage) {
        return closeableImage instanceof AnimatedCloseableImage;
    }

    @Override
    public Drawable createDrawable(CloseableImage closeableImage) {
        final AnimatedCloseableImage closeablePlatformImage = (AnimatedCloseableImage) closeableImage;
        final AnimatedImageInfo tag = closeablePlatformImage.getImageInfo();
        // When the image info is missing, the bitmap config is null, and createFramePreparer later
        // replaces it with ARGB_8888.
        final AnimationBackend animationBackend = createAnimationBackend(
                (AnimatedImage) Preconditions.checkNotNull(closeablePlatformImage.getAnimatedImage()),
                tag != null ? tag.getBitmapConfig() : null,
                null);
        if ((Boolean) useFrameRendering.get()) {
            return new AnimatedDrawable2(animationBackend);
        }
        return new AnimatedDrawable(animationBackend);
    }

    /**
     * The provider covers the whole image; for example, a 200x100 image gives Rect(0, 0, 200,
     * 100).
     */
    public final FrameProvider createFrameProvider(AnimatedImage image) {
        final AnimatedImageInfo animatedImageInfo = image.getImageInfo();
        final Rect rect = new Rect(0, 0, animatedImageInfo.getWidth(), animatedImageInfo.getHeight());
        return animationBackend.a(image, rect);
    }

    /**
     * Keys the cache parameters by the image's hashCode, so repeated calls for the same image
     * share a key; the in-memory flag is read from useCacheInMemory at each call.
     */
    public final com.facebook.imagepipeline.animated.impl.c_2 createAnimatedFrameSource(AnimatedImage image) {
        final FrameCacheOptions bitmapCacheParams = new FrameCacheOptions(
                image.hashCode(),
                (Boolean) useCacheInMemory.get());

        return new com.facebook.imagepipeline.animated.impl.c_2(bitmapCacheParams, bitmapFrameCache);
    }

    /**
     * Creates an AnimationBackend from the given {@link AnimatedImage} and bitmap config.
     */
    public final AnimationBackend createAnimationBackend(
            AnimatedImage animatedImage,
            Bitmap.Config bitmapConfig,
            ImageOptions imageOptions) {
        // The strategy stays null unless set below; when preparationEnabled is true,
        // FrameLoaderStrategy replaces any d_2 chosen for preloading, while the preparer is kept.
        com.facebook.fresco.animation.bitmap.preparation.a_2 frameLoadingStrategy = null;
        final FrameProvider frameProvider = createFrameProvider(animatedImage);
        final AnimatedFrameCache frameCache = new AnimatedFrameCache(frameProvider);
        final com.facebook.fresco.animation.bitmap.a_2 frameDecoder = createFrameRenderer(animatedImage);
        final AnimatedFrameLoader frameLoader = new AnimatedFrameLoader(
                frameDecoder,
                frameProvider,
                (Boolean) preparationEnabled.get());
        final com.facebook.fresco.animation.bitmap.preparation.b_2 bitmapPreparationBackend;
        final int preloadFramesCount = (Integer) preloadFrames.get();
        // For example, if preloadFrames supplies 3, the code creates d_2(3) and a preparer; 0 or a
        // negative value leaves the preparer null.
        if (preloadFramesCount > 0) {
            frameLoadingStrategy = new com.facebook.fresco.animation.bitmap.preparation.d_2(preloadFramesCount);
            bitmapPreparationBackend = createFramePreparer(frameLoader, bitmapConfig);
        } else {
            bitmapPreparationBackend = null;
        }

        // Set up frame loading strategy
        if ((Boolean) preparationEnabled.get())
            frameLoadingStrategy = new FrameLoaderStrategy(
                    animatedImage.getSource(),
                    frameCache,
                    frameLoader,
                    new i_2(
                            cacheSupplier,
                            (Integer) frameLoadParallelism.get()),
                    (Boolean) retainPreparedFrames.get());
        // Create animation backend
        final BitmapAnimationBackend bitmapAnimationBackend = new BitmapAnimationBackend(
                cacheSupplier,
                frameDecoder,
                frameCache,
                frameLoader,
                (Boolean) preparationEnabled.get(), frameLoadingStrategy, bitmapPreparationBackend,
                null);
        // Wraps the bitmap backend so it is driven by bitmapPool as its time source and by
        // scheduledExecutor.
        return ScheduledAnimationBackend.create(
                bitmapAnimationBackend, bitmapPool, scheduledExecutor);
    }

    public final com.facebook.fresco.animation.bitmap.a_2 createFrameRenderer(AnimatedImage animatedImage) {
        // Unboxes the supplied value, so a null from the Supplier throws NullPointerException. For
        // example, 1 and 2 both give an LruBitmapCache over a new frame source and differ only in
        // the boolean flag, 3 gives a SingleBitmapCache, and 0 or 7 give NoOpBitmapCache.
        switch ((Integer) animationBackendType.get()) {
            case 1:
                return new LruBitmapCache(createAnimatedFrameSource(animatedImage), true);
            case 2:
                return new LruBitmapCache(createAnimatedFrameSource(animatedImage), false);
            case 3:
                return new SingleBitmapCache();
            default:
                return new NoOpBitmapCache();
        }
    }

    /**
     * Builds the c_2 preparer on the plain executor and uses ARGB_8888 when no bitmap config is
     * known.
     */
    public final com.facebook.fresco.animation.bitmap.preparation.b_2 createFramePreparer(
            com.facebook.fresco.animation.bitmap.b_2 bitmapFrameCache,
            Bitmap.Config bitmapConfig) {
        return new com.facebook.fresco.animation.bitmap.preparation.c_2(
                cacheSupplier,
                bitmapFrameCache,
                bitmapConfig != null ? bitmapConfig : Bitmap.Config.ARGB_8888,
                executor);
    }
}

/*
 * Keeps media-picker settings in one shared SelectionSpec held by SelectionSpecHolder.
 * getDefaultInstance returns that object as it is. createDefault resets the same object and then
 * returns it, so all callers share these fields and a reset discards any earlier settings. The
 * query methods derive mime-type and layout answers from the public fields.
 */
package app.picker.config;

import com.zhihu.matisse.MimeType;

import java.util.List;
import java.util.Set;

import engine.ImageLoader;

import loader.DefaultImageEngine;

import com.vallenix.horizon.R;

/** A singleton class to hold media selection settings. */
public final class SelectionSpec {

    private SelectionSpec() {}

    public static SelectionSpec getDefaultInstance() {
        return SelectionSpecHolder.getInstance();
    }

    public static SelectionSpec createDefault() {
        final SelectionSpec instance = getDefaultInstance();
        instance.reset();
        return instance;
    }

    /** The set of selectable {@link MimeType}s. */
    public Set<MimeType> mimeTypes;

    public boolean showPreview;

    /** Whether the mime type checks use {@link #mimeTypes}. */
    public boolean mimeTypeEnabled;
    /** Theme style resource. */
    public int themeResId;
    /** Mode of choice; -1 is not a valid mode. */
    public int countMode;
    public boolean disableCrop;
    public int spanCount;
    public int columnMode;
    public int rowMode;

    public List filters;
    public boolean showCameraButton;
    public int gridSize;
    public int requestedOrientation;

    public float thumbnailScale;
    /**
     * Engine to load media images.
     */
    public ImageLoader imageEngine;

    public boolean countable;

    public boolean allowReselect;
    public boolean allowZoom;
    /**
     * Maximum selectable media.
     */
    public int maxSelectable;

    /**
     * Whether to auto-play video items.
     */

    public boolean autoPlayVideo;

    /**
     * True after reset, because reset sets countMode to 0.
     */
    public boolean hasValidCountMode() {
        return countMode != -1;
    }

    /**
     * False when mimeTypeEnabled is off. When it is on, mimeTypes must be non-null, and the result
     * is true if every type in it is an image type.
     */
    public boolean isImageOnly() {
        return mimeTypeEnabled ? MimeType.ofImage().containsAll(mimeTypes) : false;
    }

    public boolean isVideoOnly() {
        return mimeTypeEnabled ? MimeType.ofVideo().containsAll(mimeTypes) : false;
    }

    /**
     * Uses equals rather than containsAll, so the result is true only when the set matches the GIF
     * types exactly.
     */
    public boolean isGifOnly() {
        return mimeTypeEnabled ? MimeType.ofGif().equals(mimeTypes) : false;
    }

    /**
     * disableCrop overrides the other fields. For example, spanCount 1 gives true, spanCount 3
     * with columnMode 1 and rowMode 1 gives true, and spanCount 3 with rowMode 0 gives false.
     */
    public boolean isSingleSpanLayout() {
        if (disableCrop) {
            return false;
        }

        return this.spanCount == 1 || this.columnMode == 1 && this.rowMode == 1;
    }

    /**
     * Resets every field on this shared object instead of building a new one, and creates a new
     * DefaultImageEngine each time.
     */
    public final void reset() {
        mimeTypes = null;
        showPreview = true;
        mimeTypeEnabled = false;
        themeResId = R.style.Matisse_Zhihu;
        countMode = 0;
        disableCrop = false;
        spanCount = 1;
        columnMode = 0;
        rowMode = 0;
        filters = null;
        showCameraButton = false;
        gridSize = 3;
        requestedOrientation = 0;
        thumbnailScale = 0.5f;
        imageEngine = new DefaultImageEngine();
        countable = true;
        allowReselect = false;
        allowZoom = false;
        maxSelectable = Integer.MAX_VALUE;
        autoPlayVideo = true;
    }

    public abstract static class SelectionSpecHolder {
        public static final SelectionSpec instance = new SelectionSpec();

        public static SelectionSpec getInstance() {
            return instance;
        }
    }
}

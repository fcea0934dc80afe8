/*
 * Holds the inputs for a LogUploader and builds one from them. The inputs are resources, image and
 * animation sources, an executor, a listener, a drawable list and an optional prefetch flag
 * supplier. init must run before buildDataSource, because building reads these fields and any
 * unset field is passed on as null.
 */
package app.datasource;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.cache.w_2;

import java.util.concurrent.Executor;

import app.animation.AnimationSource;
import app.image.ImageSource;
import app.supplier.ValueSupplier;

public class DataSourceSupplier {

    public Resources resources;

    public ImageSource imageSource;

    public AnimationSource animationSource;

    public Executor executor;

    public w_2 listener;

    public ImmutableList drawables;

    public ValueSupplier prefetchFlag;

    public void init(Resources resources, ImageSource imageSource, AnimationSource animationSource, Executor executor, w_2 listener, ImmutableList drawables, ValueSupplier prefetchFlag) {
        this.resources = resources;
        this.imageSource = imageSource;
        this.animationSource = animationSource;
        this.executor = executor;
        this.listener = listener;
        this.drawables = drawables;
        this.prefetchFlag = prefetchFlag;
    }

    /**
     * Kept apart from buildDataSource so the construction step can be overridden while the
     * prefetch flag is still applied afterwards.
     */
    public LogUploader createDataSource(Resources resources, ImageSource imageSource, AnimationSource animationSource, Executor executor, w_2 listener, ImmutableList drawables) {
        return new LogUploader(resources, imageSource, animationSource, executor, listener, drawables);
    }

    public LogUploader buildDataSource() {
        final LogUploader dataSource = createDataSource(resources, imageSource, animationSource, executor, listener, drawables);

        ValueSupplier flag = prefetchFlag;
        // With no supplier, setPrefetchFlag is never called and the new LogUploader keeps its own
        // default.
        if (flag != null) {
            // The supplier is queried on each build, so a value it reports after init affects
            // later builds.
            dataSource.setPrefetchFlag((Boolean) flag.get());
        }

        return dataSource;
    }
}

/*
 * Lets a delegate ModelLoader load Uris: each Uri becomes a GlideUrl built from its string form,
 * and the request goes to the delegate with the same size and options. handles accepts only Uris
 * whose scheme is in ALLOWED_SCHEMES. The factory builds the delegate for GlideUrl to InputStream.
 */
package app.uri.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.Options;

/** Loads http and https {@link Uri}s through a loader for {@link GlideUrl}. */
public class UriLoader implements ModelLoader {

    public static final Set ALLOWED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader modelLoader;

    public UriLoader(ModelLoader modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildUriLoadData((Uri) model, width, height, options);
    }

    public LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        GlideUrl glideUrl = new GlideUrl(uri.toString());
        return modelLoader.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return hasAllowedScheme((Uri) model);
    }

    /**
     * Matching is exact and case-sensitive, so HTTP is rejected, and a Uri with no scheme gives
     * null, which the set does not contain.
     */
    public boolean hasAllowedScheme(Uri uri) {
        String scheme = uri.getScheme();
        return ALLOWED_SCHEMES.contains(scheme);
    }

    /** Factory for {@link UriLoader}. */
    public static class UriLoaderFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }
}

/*
 * Stand-in for the Matisse picker (com.zhihu.android:matisse, its Matisse and SelectionCreator), which is not
 * served here; the app names it app.gallery.GalleryPicker. It hands the choice on to the system's document
 * picker (ACTION_GET_CONTENT), which lists and shows the images itself, so the grid, orientation, thumbnail,
 * image-loader and theme settings have nothing to set. getSelectedPaths copies each picked image into the
 * app's cache and returns those files' paths, as Matisse returns file paths. Only the members the app calls.
 */
package app.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import nb.ImageLoader;

public final class GalleryPicker {

    private static Context appContext;

    private final Activity activity;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxSelectable = 1;

    private GalleryPicker(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static GalleryPicker from(Activity activity) {
        return new GalleryPicker(activity);
    }

    public GalleryPicker choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public GalleryPicker maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public GalleryPicker spanCount(int spanCount) {
        return this;
    }

    public GalleryPicker orientation(int orientation) {
        return this;
    }

    public GalleryPicker thumbnailScale(float thumbnailScale) {
        return this;
    }

    public GalleryPicker imageLoader(ImageLoader imageLoader) {
        return this;
    }

    public GalleryPicker theme(int theme) {
        return this;
    }

    /** Opens the picker; its result reaches the launcher's callback. */
    public void forResult(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(pickIntent());
    }

    /** Opens the picker; its result reaches the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        // Unlike Matisse, which opens its own picker and caps the selection at maxSelectable, this
        // opens the system picker, which only allows one or many, with no upper bound.
        activity.startActivityForResult(pickIntent(), requestCode);
    }

    private Intent pickIntent() {
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            types.add(type.toString());
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        return intent;
    }

    /** The picked images as files: a file uri as it is, any other one copied into the cache. */
    public static List<String> getSelectedPaths(Intent data) {
        if (data == null) {
            return Collections.emptyList();
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            File file = new File(appContext.getCacheDir(), "gallery_pick_" + i);
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getPath());
            } catch (IOException e) {
                // an image that can't be read is left out, as the picker lists only readable ones
            }
        }
        return paths;
    }
}

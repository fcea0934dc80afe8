/*
 * Declares a chaining builder: setUri and setController return the builder so the calls can be
 * chained before build yields the DraweeController.
 */
package app.drawee.builder;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

/**
 * Builder for DraweeController
 *
 */
public interface DraweeControllerBuilder {
    DraweeControllerBuilder setUri(Uri uri);
    DraweeControllerBuilder setController(DraweeController oldController);
    DraweeController build();
}

/*
 * Supplies a single Android View through getView.
 */
package app.video.player;

import android.view.View;

public interface PlayerViewProvider {

    View getView();
}

/*
 * Declares a video player's contract: options, listener and render view setup, a source with a
 * start offset in milliseconds, play, pause, seek, speed, position and duration queries, and
 * destroy.
 */
package app.video.player;

import android.view.View;

import com.vallenix.engine.playerv2.YLPlayerOptions;

public interface VideoPlayer {
    void setOptions(YLPlayerOptions options);

    void setListener(PlayerListener playerListener);

    void setRenderView(View renderView);

    void setSource(String videoUrl, long startMs);

    void play();

    void pause();

    void seekTo(long timeMs);

    void setSpeed(float speed);

    long getCurrentPosition();

    long getDuration();

    void destroy();
}

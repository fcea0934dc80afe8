/*
 * Declares the callbacks a player reports: preparation, seek, buffering end, info, errors with
 * position, start, pause, completion, progress and loading-state changes.
 */
package app.video.player;

public interface PlayerListener {

    void onPrepared();

    void onSeekComplete(int position);

    void onBufferingEnd();

    void onInfo(int what, int extra, String why);

    void onError(int error, int position);

    void onCompleted();

    void onStarted();

    void onPaused();

    void onProgressUpdate(int positionS);

    void onStateChanged(int loadingState);
}

// Stand-in for cocos2d-x's Cocos2dxHelper (the cocos2d-x engine is not served): keeps the
// activity and the listener the engine would call back on.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

    public interface Cocos2dxHelperListener {
        void runOnGLThread(Runnable runnable);

        void showDialog(String title, String content);
    }

    private static Activity activity;
    private static Cocos2dxHelperListener listener;

    /**
     * In this stub both arguments are only stored, unlike cocos2d-x, whose init also sets up the
     * engine's asset manager, sound and file paths.
     */
    public static void init(Activity activity, Cocos2dxHelperListener listener) {
        Cocos2dxHelper.activity = activity;
        Cocos2dxHelper.listener = listener;
    }
}

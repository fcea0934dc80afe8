/*
 * Mirrors style ids from R.style as static int fields copied at class initialization, for places
 * where Android takes a style or theme id, such as Activity.setTheme or a Dialog theme argument.
 */
package app.resources;

import com.vallenix.horizon.R;

/**
 * style id class
 *
 * [tag]: 无论在哪里使用，首先想到dp_common_ui_前缀的资源（搜索功能），当然，有特殊需求的可以灵活处理
 *
 */
public abstract class StyleRes {

    public static int DpCommonUi_Animation_ActivityTransition =
            R.style.DpCommonUi_Animation_ActivityTransition;
    public static int DpCommonUi_Theme_AppCompat_Common =
            R.style.DpCommonUi_Theme_AppCompat_Common;
    public static int DpCommonUi_Theme_Dialog =
            R.style.DpCommonUi_Theme_Dialog;
    /**
     * A separate style from DpCommonUi_Theme_Dialog above, with its own id.
     */
    public static int DpCommonUi_Theme_Dialog_HalfBlackBackground =
            R.style.DpCommonUi_Theme_Dialog_HalfBlackBackground;
    public static int DpCommonUiAlertDialogFragmentStyle =
            R.style.DpCommonUiAlertDialogFragmentStyle;
    public static int DpCommonUiBarTitle =
            R.style.DpCommonUiBarTitle;
    public static int DpCommonUiWindowAnimation =
            R.style.DpCommonUiWindowAnimation;
}

/*
 * Mirrors layout resource ids from R.layout as static int fields, copied at class initialization,
 * for code that inflates shared views and dialogs. Each value is an id to pass to something like
 * LayoutInflater.inflate, not a view.
 */
package app.resources;

import com.vallenix.horizon.R;

/**
 * layout资源id文件
 *
 * 命名规范：dp_common_ui_xxx_xxx_xxx.xml
 *
 * [tag]: 无论在哪里使用，首先想到dp_common_ui_前缀的资源（搜索功能），当然，有特殊需求的可以灵活处理
 */

public abstract class LayoutRes {
    public static int dp_common_ui_view_progress =
            R.layout.dp_common_ui_view_progress;
    public static int dp_common_ui_view_state =
            R.layout.dp_common_ui_view_state;
    public static int dp_common_ui_item_state =
            R.layout.dp_common_ui_item_state;
    /**
     * The state view layouts come in plain, item and anim forms, plus the open_anim form below,
     * and each one has its own id.
     */
    public static int dp_common_ui_view_anim_state =
            R.layout.dp_common_ui_view_anim_state;
    public static int dp_common_ui_base_dialog_alert =
            R.layout.dp_common_ui_base_dialog_alert;
    public static int dp_common_ui_common_share =
            R.layout.dp_common_ui_common_share;
    public static int dp_common_ui_view_progress_dialog =
            R.layout.dp_common_ui_view_progress_dialog;
    /**
     * Shares its name with DrawableRes2.dp_common_ui_dialog_progress, but R.layout and R.drawable
     * are separate id spaces, so the two ints are unrelated and cannot stand in for each other.
     */
    public static int dp_common_ui_dialog_progress =
            R.layout.dp_common_ui_dialog_progress;
    public static int dp_common_ui_base_simple_dialog_alert =
            R.layout.dp_common_ui_base_simple_dialog_alert;
    public static int dp_common_ui_pull_to_refresh_header =
            R.layout.dp_common_ui_pull_to_refresh_header;
    public static int dp_common_ui_title_bar =
            R.layout.dp_common_ui_title_bar;
    public static int dp_common_ui_horizon_pull_to_refresh_header =
            R.layout.dp_common_ui_horizon_pull_to_refresh_header;
    public static int dp_common_ui_view_state_open_anim =
            R.layout.dp_common_ui_view_state_open_anim;
    public static int dp_common_ui_view_result_list_loadmore =
            R.layout.dp_common_ui_view_result_list_loadmore;
    public static int dp_common_ui_view_recyclerview =
            R.layout.dp_common_ui_view_recyclerview;
}

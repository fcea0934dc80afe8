/*
 * Mirrors view ids from R.id as static int fields, grouped loosely by use, for code that finds
 * views or sets layout relations by id. Each field copies its R value when the class initializes
 * and is not a compile-time constant, so it cannot appear as a switch case label.
 */
package app.resources;

import com.vallenix.horizon.R;

/**
 * Abstract, so it cannot be instantiated directly; all of its members are static fields.
 */
public abstract class IdRes2 {
    /**
     * R.id names are shared across all layouts: every layout declaring an id named line gets this
     * same int. So findViewById on a view tree that holds several such views returns only the
     * first match it finds.
     */
    public static int line =
            R.id.line;
    // double sides
    public static int left =
            R.id.left;
    /**
     * Generic names such as left and right are the likeliest to repeat across layouts; start the
     * lookup from the nearest parent view so that the intended child is the one found.
     */
    public static int right =
            R.id.right;
    // 3 sides
    public static int center_left =
            R.id.center_left;
    public static int center_right =
            R.id.center_right;

    // 4 sides
    public static int top =
            R.id.top;
    public static int center =
            R.id.center;
    public static int bottom =
            R.id.bottom;

    /**
     * Both guideline ids are plain view ids here; how a layout places them is defined in its XML,
     * not by this class.
     */
    public static int guideline_mid_top =
            R.id.guideline_mid_top;
    public static int guideline_mid_bottom =
            R.id.guideline_mid_bottom;

    public static int title_tv =
            R.id.title_tv;
    public static int cancel_tv =
            R.id.cancel_tv;
    public static int clear_history =
            R.id.clear_history;

    // 无意义的id
    public static int fl_content =
            R.id.fl_content;
    /**
     * Positive and negative pairs exist three ways, as btn_, iv_ and tv_ fields. Each pair has its
     * own ids, so looking up btn_positive never returns the view tagged tv_positive.
     */
    public static int btn_positive =
            R.id.btn_positive;
    public static int btn_negative =
            R.id.btn_negative;
    public static int space_vertical_button =
            R.id.space_vertical_button;
    public static int ll_container =
            R.id.ll_container;
    public static int iv_title =
            R.id.iv_title;
    public static int layout_open_anim =
            R.id.layout_open_anim;
    public static int tv_loading_dot =
            R.id.tv_loading_dot;
    public static int tv_loading_text =
            R.id.tv_loading_text;
    public static int lottie_content =
            R.id.lottie_content;
    public static int iv_loading_shadow =
            R.id.iv_loading_shadow;
    public static int ll_loading_container =
            R.id.ll_loading_container;
    public static int ll_content_style_2 =
            R.id.ll_content_style_2;
    public static int ll_content_style_1 =
            R.id.ll_content_style_1;
    public static int checked_left =
            R.id.checked_left;
    public static int checked_right =
            R.id.checked_right;
    public static int checked_left_view =
            R.id.checked_left_view;
    public static int checked_right_view =
            R.id.checked_right_view;
   /**
    * progress_bar and progress_view are separate ids even though their names overlap.
    */
   public static int progress_bar =
            R.id.progress_bar;
    public static int progress_view =
            R.id.progress_view;
    public static int status_bar_replacer =
            R.id.status_bar_replacer;
    public static int state_view =
            R.id.state_view;
    public static int state_image =
            R.id.state_image;
    public static int state_text =
            R.id.state_text;
    public static int text_description =
            R.id.text_description;
    public static int text_title =
            R.id.text_title;
    public static int state_title =
            R.id.state_title;
    public static int text_title_style_1 =
            R.id.text_title_style_1;
    public static int text_title_style_2 =
            R.id.text_title_style_2;
    public static int state_webp_image =
            R.id.state_webp_image;
    public static int state_back =
            R.id.state_back;
    public static int state_btn =
            R.id.state_btn;
    public static int loading_img =
            R.id.loading_img;
    public static int tv_dialog_msg =
            R.id.tv_dialog_msg;
    public static int dialog_text_message =
            R.id.dialog_text_message;
    public static int round_rect =
            R.id.round_rect;
    public static int circle =
            R.id.circle;
    /**
     * The pull_to_refresh_header_ ids and pull_refresh_state_view are separate entries; the state
     * one drops the _to_ segment, so a prefix search for pull_to_refresh misses it.
     */
    public static int pull_to_refresh_header_time =
            R.id.pull_to_refresh_header_time;
    public static int pull_to_refresh_header_text =
            R.id.pull_to_refresh_header_text;
    public static int pull_to_refresh_last_update_time_text =
            R.id.pull_to_refresh_last_update_time_text;
    public static int pull_to_refresh_header_hint_textview =
            R.id.pull_to_refresh_header_hint_textview;
    public static int pull_refresh_state_view =
            R.id.pull_refresh_state_view;
    public static int pull_to_refresh_header_arrow =
            R.id.pull_to_refresh_header_arrow;
    public static int iv_positive =
            R.id.iv_positive;
    public static int iv_negative =
            R.id.iv_negative;
    public static int container_info =
            R.id.container_info;
    public static int share_channel_container =
            R.id.share_channel_container;
    public static int container_root =
            R.id.container_root;
    public static int iv_back =
            R.id.iv_back;
    public static int tv_positive =
            R.id.tv_positive;
    public static int tv_negative =
            R.id.tv_negative;
    public static int iv_content =
            R.id.iv_content;
    public static int pull_to_refresh_header_content =
            R.id.pull_to_refresh_header_content;
    /**
     * A new id is valid only once some resource declares that exact name; otherwise R.id lacks the
     * member and compilation fails.
     */
    public static int title_bar_bottom_divider =
            R.id.title_bar_bottom_divider;
}

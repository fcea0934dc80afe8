/*
 * Mirrors drawable resource ids from R.drawable as static int fields so callers can reach shared
 * drawables through one class. Each field copies its R value once when the class initializes, and
 * because it is non-final it is not a compile-time constant. The fields hold ids only; a Drawable
 * is obtained by resolving the id through a Context or Resources, for example
 * context.getDrawable(DrawableRes2.dp_common_ui_icon_loading).
 */
package app.resources;

import com.vallenix.horizon.R;

/**
 * drawable资源id文件
 *
 * 命名规范：dp_common_ui_xxx_xxx_xxx.png
 *
 * [tag]: 无论在哪里使用，首先想到dp_common_ui_前缀的资源（搜索功能），当然，有特殊需求的可以灵活处理
 */
public abstract class DrawableRes2 {
    public static int dp_common_ui_icon_loading =
            R.drawable.dp_common_ui_icon_loading;
    /**
     * The loading shape variants are separate resources with their own ids; choosing one changes
     * only which resource is loaded, not any code path.
     */
    public static int dp_common_ui_icon_loading_shape_orange =
            R.drawable.dp_common_ui_icon_loading_shape_orange;
    public static int dp_common_ui_icon_loading_shape_purple =
            R.drawable.dp_common_ui_icon_loading_shape_purple;
    public static int dp_common_ui_icon_loading_shape_white =
            R.drawable.dp_common_ui_icon_loading_shape_white;
    public static int dp_common_ui_icon_loading_shape_white_dialog =
            R.drawable.dp_common_ui_icon_loading_shape_white_dialog;
    /**
     * Not the same resource as dp_common_ui_arrow_left_black further down: the names differ by the
     * icon segment, so each field resolves to its own id, and swapping them may change what is
     * drawn.
     */
    public static int dp_common_ui_icon_arrow_left_black =
            R.drawable.dp_common_ui_icon_arrow_left_black;
    public static int dp_common_ui_icon_arrow_left_white =
            R.drawable.dp_common_ui_icon_arrow_left_white;
    public static int dp_common_ui_icon_place_holder =
            R.drawable.dp_common_ui_icon_place_holder;
    /**
     * Several button backgrounds share the ff7300 segment and add variants such as _shadow and
     * _alpha_30. Each variant is a distinct resource, so replacing one id with another changes
     * what is shown; it is not a rename.
     */
    public static int dp_common_ui_bg_button_ff7300 =
            R.drawable.dp_common_ui_bg_button_ff7300;
    public static int dp_common_ui_default_ptr_rotate =
            R.drawable.dp_common_ui_default_ptr_rotate;
    public static int dp_common_ui_arrow_left_black =
            R.drawable.dp_common_ui_arrow_left_black;
    public static int dp_common_ui_bg_button_ff7300_shadow =
            R.drawable.dp_common_ui_bg_button_ff7300_shadow;
    public static int dp_common_ui_bg_button_ff7300_alpha_30 =
            R.drawable.dp_common_ui_bg_button_ff7300_alpha_30;
    public static int dp_common_ui_bg_white_corner_26 =
            R.drawable.dp_common_ui_bg_white_corner_26;
    public static int dp_common_ui_shadow_18_bg =
            R.drawable.dp_common_ui_shadow_18_bg;
    public static int dp_common_ui_bg_white_corner_20 =
            R.drawable.dp_common_ui_bg_white_corner_20;
    public static int dp_common_ui_bg_white_corner_18 =
            R.drawable.dp_common_ui_bg_white_corner_18;
    public static int dp_common_ui_bg_white_corner_15 =
            R.drawable.dp_common_ui_bg_white_corner_15;
    public static int dp_common_ui_shadow_12_bg =
            R.drawable.dp_common_ui_shadow_12_bg;
    public static int dp_common_ui_loading_shadow =
            R.drawable.dp_common_ui_loading_shadow;
    public static int dp_common_ui_icon_empty_image =
            R.drawable.dp_common_ui_icon_empty_image;
    public static int dp_common_ui_icon_loading_failed =
            R.drawable.dp_common_ui_icon_loading_failed;
    public static int dp_common_ui_arrow_left_white =
            R.drawable.dp_common_ui_arrow_left_white;
    public static int dp_common_ui_icon_error_image =
            R.drawable.dp_common_ui_icon_error_image;
    public static int dp_common_ui_background_standard_image_white =
            R.drawable.dp_common_ui_background_standard_image_white;
    public static int dp_common_ui_background_standard_image_black =
            R.drawable.dp_common_ui_background_standard_image_black;
    /**
     * Lacks the ui segment found in dp_common_ui_background_standard_image_black just above; both
     * fields exist, and each maps to a different resource name.
     */
    public static int dp_common_background_standard_image_black =
            R.drawable.dp_common_background_standard_image_black;
    public static int dp_common_ui_common_share_background =
            R.drawable.dp_common_ui_common_share_background;
    /**
     * Resolve this only as a drawable; the layout of the same name in LayoutRes has a different
     * id.
     */
    public static int dp_common_ui_dialog_progress =
            R.drawable.dp_common_ui_dialog_progress;
    public static int dp_common_ui_bg_button_blue =
            R.drawable.dp_common_ui_bg_button_blue;
    public static int dp_common_ui_bg_button_orange =
            R.drawable.dp_common_ui_bg_button_orange;
    public static int dp_common_ui_bg_button_negative =
            R.drawable.dp_common_ui_bg_button_negative;
    public static int dp_common_ui_bg_button_blue_purple =
            R.drawable.dp_common_ui_bg_button_blue_purple;
    /**
     * The fields from here through the share icons use a different prefix from the dp_common_ui_
     * convention in the class comment, so a search by that prefix alone misses them.
     */
    public static int aries_base_loading_shadow =
            R.drawable.aries_base_loading_shadow;
    public static int aries_base_common_icon_weibo_circle =
            R.drawable.aries_base_common_icon_weibo_circle;
    public static int aries_base_ic_share_computer =
            R.drawable.aries_base_ic_share_computer;
    public static int aries_base_ic_share_download =
            R.drawable.aries_base_ic_share_download;
    public static int aries_base_ic_share_qq =
            R.drawable.aries_base_ic_share_qq;
    public static int aries_base_ic_share_qq_zone =
            R.drawable.aries_base_ic_share_qq_zone;
    public static int aries_base_ic_share_weixin =
            R.drawable.aries_base_ic_share_weixin;
    public static int aries_base_ic_share_weixin_friend =
            R.drawable.aries_base_ic_share_weixin_friend;
    /**
     * These are distinct from the _bg_selected and _bg_normal thumb and track ids further down;
     * each field names its own resource.
     */
    public static int dp_common_ui_switch_thumb_selector =
            R.drawable.dp_common_ui_switch_thumb_selector;
    public static int dp_common_ui_switch_track_selector =
            R.drawable.dp_common_ui_switch_track_selector;
    public static int dp_common_ui_icon_error_net_image =
            R.drawable.dp_common_ui_icon_error_net_image;
    public static int dp_common_ui_state_view_selector_button_purple_bg =
            R.drawable.dp_common_ui_state_view_selector_button_purple_bg;
    public static int dp_common_ui_icon_state_view_open_anim_back =
            R.drawable.dp_common_ui_icon_state_view_open_anim_back;
    public static int dp_common_ui_state_anim_default =
            R.drawable.dp_common_ui_state_anim_default;
    public static int dp_common_ui_selector_bg_button_ff7300 =
            R.drawable.dp_common_ui_selector_bg_button_ff7300;
    public static int dp_common_ui_selector_bar_back =
            R.drawable.dp_common_ui_selector_bar_back;
    public static int dp_common_ui_title_bar_back_icon_pressed =
            R.drawable.dp_common_ui_title_bar_back_icon_pressed;
    public static int dp_common_ui_title_bar_back_icon =
            R.drawable.dp_common_ui_title_bar_back_icon;
    public static int dp_common_ui_switch_thumb_bg_selected =
            R.drawable.dp_common_ui_switch_thumb_bg_selected;
    public static int dp_common_ui_switch_thumb_bg_normal =
            R.drawable.dp_common_ui_switch_thumb_bg_normal;
    public static int dp_common_ui_switch_track_bg_selected =
            R.drawable.dp_common_ui_switch_track_bg_selected;
    public static int dp_common_ui_switch_track_bg_normal =
            R.drawable.dp_common_ui_switch_track_bg_normal;
    public static int dp_common_ui_selector_button_purple_bg =
            R.drawable.dp_common_ui_selector_button_purple_bg;
    /**
     * A new field needs a drawable resource of exactly that name, or R.drawable lacks the member
     * and compilation fails.
     */
    public static int dp_common_ui_shape_progress_view_bg =
            R.drawable.dp_common_ui_shape_progress_view_bg;
}

/*
 * Supplies integer identifiers as public static int fields, with one value per field and no
 * methods, so the class works only as a static lookup table. It is abstract, so it is not
 * instantiated directly. The fields are not final, so any code can reassign one at run time and
 * every later reader sees the new value. Its values do not overlap the ranges used by the other
 * classes in this package.
 */
package app.init2;

public abstract class LiveDrawableRes {
    /**
     * From here through horizon_live_teacher_dialog_pause_timeout the values rise by exactly one
     * per field, in name order: 2131165518 minus 2131165474 is 44, which gives 45 consecutive
     * values for these 45 fields.
     */
    public static int horizon_live_adjust_brightness = 2131165474;
    public static int horizon_live_adjust_panel_bkg = 2131165475;
    public static int horizon_live_arrow_left_black = 2131165476;
    public static int horizon_live_bg_black_corner = 2131165477;
    public static int horizon_live_bg_class_break = 2131165478;
    public static int horizon_live_bg_colon_circle = 2131165479;
    public static int horizon_live_bg_common_light = 2131165480;
    public static int horizon_live_bg_confirm_clear_all_bubble = 2131165481;
    public static int horizon_live_bg_confirm_submit_bubble = 2131165482;
    public static int horizon_live_bg_eraser_hint_bubble = 2131165483;
    public static int horizon_live_bg_handwriting_operate = 2131165484;
    public static int horizon_live_bg_progress_gradient = 2131165485;
    public static int horizon_live_bg_scroll_hint = 2131165486;
    public static int horizon_live_bg_standard_image_black = 2131165487;
    public static int horizon_live_bg_stroke_pad_tab_badge = 2131165488;
    public static int horizon_live_bg_video_play_time_progress = 2131165489;
    public static int horizon_live_brightness_control_adjust_panel = 2131165490;
    public static int horizon_live_class_over_top_img = 2131165491;
    public static int horizon_live_hand_writing_scroll_thumb = 2131165492;
    public static int horizon_live_handwriting_bg_safe_area = 2131165493;
    public static int horizon_live_handwriting_scroll_bottom_mask = 2131165494;
    public static int horizon_live_handwriting_scroll_top_mask = 2131165495;
    public static int horizon_live_handwriting_stroke_pad_edge = 2131165496;
    public static int horizon_live_ic_handwriting_clear = 2131165497;
    public static int horizon_live_ic_handwriting_clear_selected = 2131165498;
    public static int horizon_live_ic_handwriting_eraser = 2131165499;
    public static int horizon_live_ic_handwriting_eraser_selected = 2131165500;
    public static int horizon_live_ic_handwriting_next = 2131165501;
    public static int horizon_live_ic_handwriting_submit = 2131165502;
    public static int horizon_live_ic_scroll_hint = 2131165503;
    public static int horizon_live_icon_break_finished = 2131165504;
    public static int horizon_live_icon_class_over = 2131165505;
    public static int horizon_live_icon_eraser_close = 2131165506;
    public static int horizon_live_icon_eraser_point = 2131165507;
    public static int horizon_live_icon_video_pause = 2131165508;
    public static int horizon_live_icon_video_play = 2131165509;
    public static int horizon_live_icon_video_play_mask_down = 2131165510;
    public static int horizon_live_icon_video_play_mask_up = 2131165511;
    public static int horizon_live_icon_video_volume_close = 2131165512;
    public static int horizon_live_icon_video_volume_progress = 2131165513;
    public static int horizon_live_shadow_handwriting_board = 2131165514;
    public static int horizon_live_teacher_dialog_back = 2131165515;
    public static int horizon_live_teacher_dialog_disconnect = 2131165516;
    public static int horizon_live_teacher_dialog_pause = 2131165517;
    public static int horizon_live_teacher_dialog_pause_timeout = 2131165518;
    /**
     * live_eraser breaks that run at 2131165562, 44 above the previous value. The same name in
     * LiveIdRes holds 2131231306, so swapping the class prefix still compiles, because both are
     * int, but yields the other number.
     */
    public static int live_eraser = 2131165562;
}

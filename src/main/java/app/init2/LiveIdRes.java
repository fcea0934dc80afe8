/*
 * Maps view identifier names to public static int values that are read as plain fields, with no
 * methods or instances involved. The values strictly increase down the list but are not
 * contiguous, so no value can be derived from its neighbour. Because the fields are non-final, any
 * code in the program can overwrite one at run time.
 */
package app.init2;

public abstract class LiveIdRes {
    /**
     * adjust_icon and adjust_percent differ by one (2131230810 and 2131230811), yet
     * answer_area_container jumps to 2131230827, a gap of 16, so being adjacent in the list does
     * not mean having adjacent values.
     */
    public static int adjust_icon = 2131230810;
    public static int adjust_percent = 2131230811;
    public static int answer_area_container = 2131230827;
    public static int answer_area_hint = 2131230828;
    public static int area_badge = 2131230835;
    public static int area_name = 2131230836;
    public static int btn_clear = 2131230871;
    public static int btn_disable = 2131230875;
    public static int btn_eraser = 2131230876;
    public static int btn_pen = 2131230889;
    public static int btn_redo = 2131230892;
    public static int btn_resample = 2131230894;
    public static int btn_reset = 2131230895;
    public static int btn_undo = 2131230900;
    public static int classroom_root = 2131230943;
    public static int cocos2dxContainer = 2131230952;
    public static int container = 2131230979;
    public static int control_panel = 2131230990;
    public static int creatorWebView = 2131231000;
    public static int fl_video_layer_container = 2131231138;
    public static int fl_video_player_container = 2131231139;
    public static int h5WebView = 2131231173;
    /**
     * The names mix camel case and underscores, and the list sorts by character code:
     * handWritingView ('W') comes before hand_writing_area_container ('_'), and its value,
     * 2131231176, is one below that field's.
     */
    public static int handWritingView = 2131231176;
    public static int hand_writing_area_container = 2131231177;
    public static int iv_back = 2131231230;
    public static int iv_center_play = 2131231232;
    public static int layout_break_dialog_1 = 2131231275;
    public static int layout_break_dialog_2 = 2131231276;
    public static int layout_colon = 2131231277;
    public static int live_adjust_panel = 2131231304;
    public static int live_div = 2131231305;
    /**
     * This live_eraser is 2131231306, unlike LiveDrawableRes.live_eraser at 2131165562; the two
     * share only a name.
     */
    public static int live_eraser = 2131231306;
    public static int live_fast_foreword_container = 2131231307;
    public static int live_handwriting_stroke_pad = 2131231308;
    public static int live_shape_stroke_pad = 2131231309;
    public static int live_start_time = 2131231310;
    public static int live_target_time = 2131231311;
    public static int live_ward_wrapper = 2131231312;
    public static int ll_content = 2131231321;
    public static int loading_img = 2131231343;
    public static int mask_container = 2131231368;
    public static int pag_break_finished = 2131231512;
    public static int pag_scan = 2131231513;
    public static int pag_teacher_avatar = 2131231514;
    public static int pb_live_time = 2131231528;
    public static int question_area_container = 2131231557;
    public static int scan = 2131231617;
    public static int script_board = 2131231620;
    public static int scroll_bottom_mask = 2131231625;
    public static int scroll_hint_text = 2131231626;
    public static int scroll_top_mask = 2131231627;
    public static int scroll_view = 2131231628;
    public static int state_view = 2131231700;
    public static int stroke_pad_container = 2131231709;
    public static int stroke_pad_content = 2131231710;
    public static int stroke_pad_scrollable_hint_stub = 2131231711;
    public static int tips_img = 2131231770;
    public static int tips_layout = 2131231771;
    public static int tips_text = 2131231772;
    public static int top_bar_horizontal = 2131231787;
    public static int top_layer = 2131231788;
    public static int tv_break_finished_hint = 2131231820;
    public static int tv_continue = 2131231827;
    public static int tv_countdown_minute = 2131231828;
    public static int tv_countdown_second = 2131231829;
    public static int tv_hint = 2131231851;
    public static int tv_status = 2131231900;
    public static int tv_video_title = 2131231924;
    public static int v_loading = 2131231945;
    public static int videoView = 2131231952;
    public static int view_bg = 2131231956;
    public static int view_gesture = 2131231958;
    public static int view_gesture_panel = 2131231959;
    /**
     * web closes the range at 2131231980. The span back to adjust_icon is 1170, while the class
     * has 74 fields, so most values in between belong to no field here.
     */
    public static int web = 2131231980;
}

/*
 * Lists layout identifiers as mutable public static int fields in an abstract class that has no
 * other members.
 */
package app.init2;

public abstract class LiveLayoutRes {
    /**
     * The first 19 fields take consecutive values 2131427554 to 2131427572, one per field in name
     * order.
     */
    public static int horizon_live_activity_demo_classroom = 2131427554;
    public static int horizon_live_activity_test_cocos_creator = 2131427555;
    public static int horizon_live_demo_hand_write_activity = 2131427556;
    public static int horizon_live_demo_stroke_activity_layout = 2131427557;
    public static int horizon_live_dialog_classroom_break = 2131427558;
    public static int horizon_live_layout_adjust_panel = 2131427559;
    public static int horizon_live_layout_break_dialog_1 = 2131427560;
    public static int horizon_live_layout_break_dialog_2 = 2131427561;
    public static int horizon_live_view_colon = 2131427562;
    public static int horizon_live_view_expandable_stroke_pad = 2131427563;
    public static int horizon_live_view_hand_writing = 2131427564;
    public static int horizon_live_view_hand_writing_scrollable_hint = 2131427565;
    public static int horizon_live_view_layer_gesture_panel = 2131427566;
    public static int horizon_live_view_replay_ward = 2131427567;
    public static int horizon_live_view_stroke_pad_tab = 2131427568;
    public static int horizon_live_view_video_layer_gesture = 2131427569;
    public static int horizon_live_view_video_layer_state = 2131427570;
    public static int horizon_live_view_video_layout = 2131427571;
    public static int horizon_live_view_video_play_controller = 2131427572;
    /**
     * The sequence skips the five values 2131427573 to 2131427577 and resumes at 2131427578 and
     * 2131427579, so these last two fields are not contiguous with the run above.
     */
    public static int live_layout_gl_drawable_stroke_pad = 2131427578;
    public static int live_layout_gl_stroke_pad = 2131427579;
}

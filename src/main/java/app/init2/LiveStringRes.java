/*
 * Provides string identifiers as public static int fields, used by reading a field rather than by
 * calling anything. All 30 fields run contiguously in name order from 2131820966 to 2131820995,
 * because a difference of 29 plus one equals the field count. The fields are not final, so any
 * class can change their values at run time.
 */
package app.init2;

public abstract class LiveStringRes {
    public static int horizon_live_class_loading = 2131820966;
    public static int horizon_live_class_over_desc = 2131820967;
    public static int horizon_live_class_over_title = 2131820968;
    public static int horizon_live_continue_study = 2131820969;
    public static int horizon_live_enter_room_fail_desc = 2131820970;
    public static int horizon_live_enter_room_fail_title = 2131820971;
    public static int horizon_live_enter_room_lesson_in_use_confirm = 2131820972;
    public static int horizon_live_enter_room_lesson_in_use_desc = 2131820973;
    public static int horizon_live_enter_room_lesson_in_use_title = 2131820974;
    public static int horizon_live_error_state_desc = 2131820975;
    public static int horizon_live_error_state_title = 2131820976;
    public static int horizon_live_handwriting_answer_area_hint = 2131820977;
    /**
     * Sits one above horizon_live_handwriting_answer_area_hint (2131820978 against 2131820977);
     * the two are separate identifiers, so code choosing between them must reference each by name.
     */
    public static int horizon_live_handwriting_answer_area_hint_with_name = 2131820978;
    public static int horizon_live_handwriting_close_eraser_hint = 2131820979;
    public static int horizon_live_handwriting_confirm_clear_all = 2131820980;
    public static int horizon_live_handwriting_next_question = 2131820981;
    public static int horizon_live_handwriting_question_not_answer_dialog_back_to_answer = 2131820982;
    public static int horizon_live_handwriting_question_not_answer_dialog_confirm_submit = 2131820983;
    public static int horizon_live_handwriting_question_not_answer_dialog_title_multiple = 2131820984;
    public static int horizon_live_handwriting_question_not_answer_dialog_title_single = 2131820985;
    public static int horizon_live_handwriting_scroll_hint = 2131820986;
    public static int horizon_live_handwriting_submit = 2131820987;
    public static int horizon_live_kick_by_change_device_desc = 2131820988;
    public static int horizon_live_kick_by_change_device_title = 2131820989;
    public static int horizon_live_leave_class_confirm_dialog_desc = 2131820990;
    public static int horizon_live_leave_class_confirm_dialog_title = 2131820991;
    public static int horizon_live_leave_room = 2131820992;
    /**
     * A separate identifier from horizon_live_leave_room, one value higher at 2131820993.
     */
    public static int horizon_live_leave_room_with_seconds = 2131820993;
    public static int horizon_live_reconnected = 2131820994;
    public static int horizon_live_reconnecting = 2131820995;
}

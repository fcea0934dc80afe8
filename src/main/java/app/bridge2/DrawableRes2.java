/*
 * Holds named int values as public, non-final static fields of a never-instantiated class. They
 * are declared in strictly increasing numeric order from 2131165226 to 2131165737. Callers read a
 * field by name. Any code may also overwrite one at runtime, and later reads see the new value
 * because nothing here copies it.
 */
package app.bridge2;

/**
 * Abstract with only static members, so no instance is created. The fields are not final, so they
 * are not compile-time constants. They cannot be switch case labels or annotation arguments, and
 * each read is a live field access.
 */
public abstract class DrawableRes2 {
    public static int abc_ab_share_pack_mtrl_alpha = 2131165226;
    public static int abc_action_bar_item_background_material = 2131165227;
    public static int abc_btn_borderless_material = 2131165228;
    /**
     * Numbering skips 2131165230 between this field and the next, so the values are not a dense
     * sequence. Counting up by one from the first value reaches numbers with no field.
     */
    public static int abc_btn_check_material = 2131165229;
    public static int abc_btn_check_to_on_mtrl_000 = 2131165231;
    public static int abc_btn_check_to_on_mtrl_015 = 2131165232;
    public static int abc_btn_colored_material = 2131165233;
    public static int abc_btn_default_mtrl_shape = 2131165234;
    /**
     * The same skip happens here with 2131165236, so adjacent fields can differ by two.
     */
    public static int abc_btn_radio_material = 2131165235;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131165237;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131165238;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131165239;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131165240;
    public static int abc_cab_background_internal_bg = 2131165241;
    public static int abc_cab_background_top_material = 2131165242;
    public static int abc_cab_background_top_mtrl_alpha = 2131165243;
    public static int abc_control_background_material = 2131165244;
    public static int abc_dialog_material_background = 2131165245;
    public static int abc_edit_text_material = 2131165246;
    public static int abc_ic_ab_back_material = 2131165247;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131165248;
    public static int abc_ic_clear_material = 2131165249;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131165250;
    public static int abc_ic_go_search_api_material = 2131165251;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131165252;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131165253;
    public static int abc_ic_menu_overflow_material = 2131165254;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131165255;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131165256;
    public static int abc_ic_menu_share_mtrl_alpha = 2131165257;
    public static int abc_ic_search_api_material = 2131165258;
    public static int abc_ic_voice_search_api_material = 2131165259;
    public static int abc_item_background_holo_dark = 2131165260;
    public static int abc_item_background_holo_light = 2131165261;
    public static int abc_list_divider_material = 2131165262;
    public static int abc_list_divider_mtrl_alpha = 2131165263;
    public static int abc_list_focused_holo = 2131165264;
    public static int abc_list_longpressed_holo = 2131165265;
    public static int abc_list_pressed_holo_dark = 2131165266;
    public static int abc_list_pressed_holo_light = 2131165267;
    public static int abc_list_selector_background_transition_holo_dark = 2131165268;
    public static int abc_list_selector_background_transition_holo_light = 2131165269;
    public static int abc_list_selector_disabled_holo_dark = 2131165270;
    public static int abc_list_selector_disabled_holo_light = 2131165271;
    public static int abc_list_selector_holo_dark = 2131165272;
    public static int abc_list_selector_holo_light = 2131165273;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131165274;
    public static int abc_popup_background_mtrl_mult = 2131165275;
    public static int abc_ratingbar_indicator_material = 2131165276;
    public static int abc_ratingbar_material = 2131165277;
    public static int abc_ratingbar_small_material = 2131165278;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131165279;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165280;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165281;
    public static int abc_scrubber_primary_mtrl_alpha = 2131165282;
    public static int abc_scrubber_track_mtrl_alpha = 2131165283;
    public static int abc_seekbar_thumb_material = 2131165284;
    public static int abc_seekbar_tick_mark_material = 2131165285;
    public static int abc_seekbar_track_material = 2131165286;
    public static int abc_spinner_mtrl_am_alpha = 2131165287;
    public static int abc_spinner_textfield_background_material = 2131165288;
    /**
     * The jump from 2131165288 to 2131165291 leaves two values without a field. The later jump
     * from 2131165295 to 2131165299 leaves three.
     */
    public static int abc_switch_thumb_material = 2131165291;
    public static int abc_switch_track_mtrl_alpha = 2131165292;
    public static int abc_tab_indicator_material = 2131165293;
    public static int abc_tab_indicator_mtrl_alpha = 2131165294;
    public static int abc_text_cursor_material = 2131165295;
    public static int abc_textfield_activated_mtrl_alpha = 2131165299;
    public static int abc_textfield_default_mtrl_alpha = 2131165300;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131165301;
    public static int abc_textfield_search_default_mtrl_alpha = 2131165302;
    public static int abc_textfield_search_material = 2131165303;
    /**
     * Largest of the abc_ block. The next field jumps to 2131165622, so the 317 numbers in between
     * have no field in this class.
     */
    public static int abc_vector_test = 2131165304;
    public static int notification_action_background = 2131165622;
    public static int notification_bg = 2131165623;
    public static int notification_bg_low = 2131165624;
    public static int notification_bg_low_normal = 2131165625;
    public static int notification_bg_low_pressed = 2131165626;
    public static int notification_bg_normal = 2131165627;
    public static int notification_bg_normal_pressed = 2131165628;
    public static int notification_icon_background = 2131165629;
    /**
     * 2131165630 has no field, so the notification_ run breaks between
     * notification_icon_background (2131165629) and this entry.
     */
    public static int notification_template_icon_bg = 2131165631;
    public static int notification_template_icon_low_bg = 2131165632;
    public static int notification_tile_bg = 2131165633;
    public static int notify_panel_notification_icon_bg = 2131165634;
    /**
     * The tooltip_frame_ pair is consecutive, dark at 2131165648 and light at 2131165649,
     * following the dark-then-light order seen in ColorRes.
     */
    public static int tooltip_frame_dark = 2131165648;
    public static int tooltip_frame_light = 2131165649;
    public static int vgo_webapp_background_standard_image_black = 2131165714;
    public static int vgo_webapp_selector_bar_back = 2131165715;
    public static int vgo_webapp_selector_title_right_text_color = 2131165716;
    /**
     * From here to the end, 21 fields take the consecutive values 2131165717 to 2131165737 with no
     * gaps, so this group is dense, unlike the earlier blocks.
     */
    public static int ytkimagecrop_crop_close = 2131165717;
    public static int ytkimagecrop_crop_close_for_tutor = 2131165718;
    public static int ytkimagecrop_crop_confirm = 2131165719;
    public static int ytkimagecrop_crop_confirm_for_tutor = 2131165720;
    public static int ytkimagecrop_crop_retake = 2131165721;
    public static int ytkimagecrop_crop_rotate = 2131165722;
    public static int ytkimagecrop_crop_rotate_for_tutor = 2131165723;
    /**
     * Each normal entry is one below its press entry, as in 2131165724 and 2131165725. The same
     * holds for every normal/press pair that follows.
     */
    public static int ytkimagecrop_icon_close_for_tutor_normal = 2131165724;
    public static int ytkimagecrop_icon_close_for_tutor_press = 2131165725;
    public static int ytkimagecrop_icon_close_normal = 2131165726;
    public static int ytkimagecrop_icon_close_press = 2131165727;
    public static int ytkimagecrop_icon_crop_for_tutor_normal = 2131165728;
    public static int ytkimagecrop_icon_crop_for_tutor_press = 2131165729;
    public static int ytkimagecrop_icon_crop_normal = 2131165730;
    public static int ytkimagecrop_icon_crop_press = 2131165731;
    public static int ytkimagecrop_icon_retake_normal = 2131165732;
    public static int ytkimagecrop_icon_retake_press = 2131165733;
    public static int ytkimagecrop_icon_rotate_for_tutor_normal = 2131165734;
    public static int ytkimagecrop_icon_rotate_for_tutor_press = 2131165735;
    public static int ytkimagecrop_icon_rotate_normal = 2131165736;
    /**
     * Highest value in the class. The value ranges of ColorRes, IdRes2 and LayoutRes do not
     * overlap this class's range of 2131165226 to 2131165737.
     */
    public static int ytkimagecrop_icon_rotate_press = 2131165737;
}

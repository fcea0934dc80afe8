/*
 * Holds named int values as public, non-final static fields of a never-instantiated class, in
 * increasing order from 2131427328 to 2131427692. Code reads them by name and may reassign them,
 * because none is final.
 */
package app.bridge2;

/**
 * The fields are not compile-time constants, so they cannot be switch case labels, and each read
 * sees the current value.
 */
public abstract class LayoutRes {
    /**
     * The 28 abc_ fields run without gaps from 2131427328 to 2131427355.
     */
    public static int abc_action_bar_title_item = 2131427328;
    public static int abc_action_bar_up_container = 2131427329;
    public static int abc_action_menu_item_layout = 2131427330;
    public static int abc_action_menu_layout = 2131427331;
    public static int abc_action_mode_bar = 2131427332;
    public static int abc_action_mode_close_item_material = 2131427333;
    public static int abc_activity_chooser_view = 2131427334;
    public static int abc_activity_chooser_view_list_item = 2131427335;
    public static int abc_alert_dialog_button_bar_material = 2131427336;
    public static int abc_alert_dialog_material = 2131427337;
    public static int abc_alert_dialog_title_material = 2131427338;
    public static int abc_cascading_menu_item_layout = 2131427339;
    public static int abc_dialog_title_material = 2131427340;
    public static int abc_expanded_menu_layout = 2131427341;
    public static int abc_list_menu_item_checkbox = 2131427342;
    public static int abc_list_menu_item_icon = 2131427343;
    public static int abc_list_menu_item_layout = 2131427344;
    public static int abc_list_menu_item_radio = 2131427345;
    public static int abc_popup_menu_header_item_layout = 2131427346;
    public static int abc_popup_menu_item_layout = 2131427347;
    public static int abc_screen_content_include = 2131427348;
    public static int abc_screen_simple = 2131427349;
    public static int abc_screen_simple_overlay_action_mode = 2131427350;
    public static int abc_screen_toolbar = 2131427351;
    public static int abc_search_dropdown_item_icons_2line = 2131427352;
    public static int abc_search_view = 2131427353;
    public static int abc_select_dialog_material = 2131427354;
    public static int abc_tooltip = 2131427355;
    /**
     * The notification_ run is also dense, from 2131427633 to 2131427647. 2131427648, just before
     * select_dialog_item_material, has no field.
     */
    public static int notification_action = 2131427633;
    public static int notification_action_tombstone = 2131427634;
    public static int notification_media_action = 2131427635;
    public static int notification_media_cancel_action = 2131427636;
    public static int notification_template_big_media = 2131427637;
    public static int notification_template_big_media_custom = 2131427638;
    public static int notification_template_big_media_narrow = 2131427639;
    public static int notification_template_big_media_narrow_custom = 2131427640;
    public static int notification_template_custom_big = 2131427641;
    public static int notification_template_icon_group = 2131427642;
    public static int notification_template_lines_media = 2131427643;
    public static int notification_template_media = 2131427644;
    public static int notification_template_media_custom = 2131427645;
    public static int notification_template_part_chronometer = 2131427646;
    public static int notification_template_part_time = 2131427647;
    public static int select_dialog_item_material = 2131427649;
    public static int select_dialog_multichoice_material = 2131427650;
    public static int select_dialog_singlechoice_material = 2131427651;
    public static int support_simple_spinner_dropdown_item = 2131427652;
    /**
     * Only two vgo_webapp_ fields exist here, at the consecutive values 2131427680 and 2131427681.
     */
    public static int vgo_webapp_activity_general_share_web_app = 2131427680;
    public static int vgo_webapp_view_title_bar = 2131427681;
    /**
     * Shares its name with a field in IdRes2 that holds 2131232003, so the class name, not the
     * field name alone, determines the value.
     */
    public static int ytkimagecrop_crop_image_view = 2131427690;
    public static int ytkimagecrop_fragment_crop_image = 2131427691;
    /**
     * Highest value in the class. The for_tutor layout is one above the plain fragment layout,
     * 2131427692 against 2131427691.
     */
    public static int ytkimagecrop_fragment_crop_image_for_tutor = 2131427692;
}

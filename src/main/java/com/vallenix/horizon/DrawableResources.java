/*
 * Holds one public static int field per name, each set to a fixed number. The fields are not
 * final, so reads are not folded in at compile time, switch labels cannot use them, and any code
 * may reassign them. Names are in alphabetical order and the values strictly increase with them,
 * so no two fields share a value.
 */
package com.vallenix.horizon;

public abstract class DrawableResources {
    /**
     * The bg_ values are consecutive from 2131165315 up to bg_edit_user_info at 2131165326, then
     * skip to 2131165328 and 2131165331.
     */
    public static int bg_18dp_white_top = 2131165315;
    public static int bg_22dp_ccffffff = 2131165316;
    public static int bg_28dp_stroke_80ffffff = 2131165317;
    public static int bg_30dp_ccffffff_66ffffff_stroke_1 = 2131165318;
    public static int bg_30dp_ff9944_52ffb144 = 2131165319;
    public static int bg_30dp_white_top = 2131165320;
    public static int bg_class_list_content_item_shadow = 2131165321;
    public static int bg_class_list_introduction_item_shadow = 2131165322;
    public static int bg_class_list_ticket_item_button = 2131165323;
    public static int bg_corner_25dp_white = 2131165324;
    public static int bg_corner_50dp_f5f5f5_alpha_80 = 2131165325;
    public static int bg_edit_user_info = 2131165326;
    public static int bg_home = 2131165328;
    public static int bg_upgrade_dialog = 2131165329;
    public static int bg_user_center = 2131165331;
    public static int edit_user_info_ic_arrow_right = 2131165460;
    public static int edit_user_info_ic_clear_text = 2131165461;
    public static int edit_user_info_ic_edit = 2131165462;
    public static int ic_class_list_ticket_item = 2131165528;
    /**
     * The icon_ fields hold consecutive values, 2131165550 to 2131165560.
     */
    public static int icon_checkbox_checked = 2131165550;
    public static int icon_checkbox_unchecked = 2131165551;
    public static int icon_class_list_completed = 2131165552;
    public static int icon_class_list_introduction_item_teacher_half = 2131165553;
    public static int icon_clear_text = 2131165554;
    public static int icon_close_white = 2131165555;
    public static int icon_logo = 2131165556;
    public static int icon_number_clear = 2131165557;
    public static int icon_password_invisible = 2131165558;
    public static int icon_password_visible = 2131165559;
    public static int icon_upload_log = 2131165560;
    /**
     * From selector_bg_button_ff7300_29000000 through splash_theme_bg the values run without gaps,
     * 2131165636 to 2131165646.
     */
    public static int selector_bg_button_ff7300_29000000 = 2131165636;
    public static int selector_change_host_btn_bg = 2131165637;
    public static int selector_checkbox = 2131165638;
    public static int selector_password_visible = 2131165639;
    public static int shape_composition_search_cursor = 2131165640;
    public static int shape_input_code_edittext_background = 2131165641;
    public static int shape_line_b7bcd2 = 2131165642;
    public static int shape_rect_blue_radius_10 = 2131165643;
    public static int shape_white_bottom_corner_24_bg = 2131165644;
    public static int splash_image_title = 2131165645;
    public static int splash_theme_bg = 2131165646;
    /**
     * The two user_center_ fields hold the highest values here, 2131165709 and 2131165710.
     */
    public static int user_center_ic_edit = 2131165709;
    public static int user_center_ic_take_picture = 2131165710;
}

/*
 * Holds one public static int field per name with a fixed number. The fields are not final, so
 * they cannot serve as switch case labels and may be reassigned. Names are alphabetical and values
 * rise with them; the view_ fields at the end are consecutive, 2131427682 to 2131427689.
 */
package com.vallenix.horizon;

public abstract class LayoutResources {
    public static int activity_configure_test = 2131427356;
    public static int activity_environment_config = 2131427357;
    public static int activity_home = 2131427358;
    public static int activity_login = 2131427360;
    public static int activity_router = 2131427363;
    public static int activity_splash = 2131427364;
    public static int activity_web = 2131427366;
    public static int dialog_agreement_auto_agree = 2131427384;
    public static int fragment_class_list = 2131427545;
    public static int fragment_input_captcha = 2131427546;
    public static int fragment_login_input_phone = 2131427547;
    public static int layout_login_input_item = 2131427576;
    public static int view_class_list_booking_item = 2131427682;
    public static int view_class_list_bottom_logo_item = 2131427683;
    public static int view_class_list_introduction_item = 2131427684;
    public static int view_class_list_login_register = 2131427685;
    public static int view_class_list_ticket_item = 2131427686;
    public static int view_class_list_week_name_item = 2131427687;
    public static int view_config_input_item = 2131427688;
    public static int view_upgrade_dialog = 2131427689;
}

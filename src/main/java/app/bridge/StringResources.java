/*
 * Holds a name-to-int table of non-final public static fields, so reads see the current value and
 * the fields are not compile-time constants. Values rise with the names in character order and lie
 * between 2131820544 and 2131821323, apart from the other tables' ranges.
 */
package app.bridge;

/**
 * Abstract with only static fields, so values are read as StringResources.name.
 */
public abstract class StringResources {

    /**
     * The 27 abc_ fields run unbroken from 2131820544 to 2131820570; app_name then skips two
     * values to reach 2131820573.
     */
    public static int abc_action_bar_home_description = 2131820544;
    public static int abc_action_bar_up_description = 2131820545;
    public static int abc_action_menu_overflow_description = 2131820546;
    public static int abc_action_mode_done = 2131820547;
    public static int abc_activity_chooser_view_see_all = 2131820548;
    public static int abc_activitychooserview_choose_application = 2131820549;
    public static int abc_capital_off = 2131820550;
    public static int abc_capital_on = 2131820551;
    public static int abc_menu_alt_shortcut_label = 2131820552;
    public static int abc_menu_ctrl_shortcut_label = 2131820553;
    public static int abc_menu_delete_shortcut_label = 2131820554;
    public static int abc_menu_enter_shortcut_label = 2131820555;
    public static int abc_menu_function_shortcut_label = 2131820556;
    public static int abc_menu_meta_shortcut_label = 2131820557;
    public static int abc_menu_shift_shortcut_label = 2131820558;
    public static int abc_menu_space_shortcut_label = 2131820559;
    public static int abc_menu_sym_shortcut_label = 2131820560;
    public static int abc_prepend_shortcut_label = 2131820561;
    public static int abc_search_hint = 2131820562;
    public static int abc_searchview_description_clear = 2131820563;
    public static int abc_searchview_description_query = 2131820564;
    public static int abc_searchview_description_search = 2131820565;
    public static int abc_searchview_description_submit = 2131820566;
    public static int abc_searchview_description_voice = 2131820567;
    public static int abc_shareactionprovider_share_with = 2131820568;
    public static int abc_shareactionprovider_share_with_application = 2131820569;
    public static int abc_toolbar_collapse_description = 2131820570;
    public static int app_name = 2131820573;
    /**
     * A jump of 629 separates app_name from search_menu_title.
     */
    public static int search_menu_title = 2131821202;
    public static int status_bar_notification_info_overflow = 2131821214;
    public static int tutor_file_provider_authority = 2131821270;
    /**
     * The tutor_qq_ fields take the consecutive values 2131821282 to 2131821284, and the two
     * tutor_wx_ fields take 2131821292 and 2131821293.
     */
    public static int tutor_qq_not_installed = 2131821282;
    public static int tutor_qq_pay_failed = 2131821283;
    public static int tutor_qq_wallet_not_support_to_pay = 2131821284;
    public static int tutor_wx_not_installed = 2131821292;
    public static int tutor_wx_version_old = 2131821293;
    /**
     * Highest value in this table, 30 above tutor_wx_version_old.
     */
    public static int vgo_commonwebapi_loading = 2131821323;
}

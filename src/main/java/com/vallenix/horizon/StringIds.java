/*
 * Publishes integer ids for text entries as public static fields of an abstract class, which
 * callers read without creating an instance. The fields are not final, so Java does not inline
 * their values into callers the way it inlines static final constants. Each read fetches the
 * current value, and an assignment anywhere changes it for every reader. Related ids are often
 * numerically adjacent even when declared far apart, so declaration order says nothing about value
 * order.
 */
package com.vallenix.horizon;

public abstract class StringIds {
    /**
     * edit_user_info_choose_gender through edit_user_info_save_success run consecutively from
     * 2131820924 to 2131820934. The next field, edit_user_info_title, is 2131820937, because
     * 2131820935 and 2131820936 belong to the two show_district fields declared further down.
     */
    public static int edit_user_info_choose_gender = 2131820924;

    public static int edit_user_info_choose_grade = 2131820925;

    public static int edit_user_info_exit_confirm_desc = 2131820926;

    public static int edit_user_info_exit_confirm_title = 2131820927;

    public static int edit_user_info_nickname_edit_hint = 2131820928;

    public static int edit_user_info_nickname_empty_hint = 2131820929;

    public static int edit_user_info_nickname_invalid_toast = 2131820930;

    public static int edit_user_info_save = 2131820931;

    public static int edit_user_info_save_fail = 2131820932;

    public static int edit_user_info_save_ing = 2131820933;

    public static int edit_user_info_save_success = 2131820934;

    public static int edit_user_info_title = 2131820937;

    /**
     * The login fields and logout_success_toast run consecutively from 2131821021 to 2131821029,
     * in declaration order.
     */
    public static int login_action_get_captcha = 2131821021;

    public static int login_action_login = 2131821022;

    public static int login_no_agreement_confirm_captcha = 2131821023;

    public static int login_no_agreement_confirm_password = 2131821024;

    public static int login_no_agreement_dialog_desc = 2131821025;

    public static int login_no_agreement_dialog_title = 2131821026;

    public static int login_title_captcha = 2131821027;

    public static int login_title_password = 2131821028;

    public static int logout_success_toast = 2131821029;

    /**
     * user_center_logout is 2131821303, and user_center_settings, declared much later, is
     * 2131821304. The user_info fields continue from 2131821305, and the user_privacy_agreement
     * fields continue from 2131821311.
     */
    public static int user_center_logout = 2131821303;

    /**
     * These two fields hold int ids of entries, not the app id or key text itself.
     */
    public static int aries_quick_login_app_id = 2131820578;

    public static int aries_quick_login_app_key = 2131820579;

    /**
     * no_favorite_tip (2131821190) pairs with no_favorite_tip_detail (2131821191), which is
     * declared further down.
     */
    public static int no_favorite_tip = 2131821190;

    public static int change_to_captcha_login = 2131820604;

    public static int change_to_password_login = 2131820605;

    public static int class_list_login_register = 2131820610;

    public static int user_center_settings = 2131821304;

    public static int user_privacy_agreement_dialog_agree = 2131821311;

    public static int user_privacy_agreement_dialog_content_line1 = 2131821312;

    public static int user_privacy_agreement_dialog_content_line2 = 2131821313;

    public static int user_privacy_agreement_dialog_content_line3 = 2131821314;

    public static int user_privacy_agreement_dialog_reject = 2131821315;

    public static int user_privacy_agreement_dialog_title = 2131821316;

    public static int user_privacy_agreement_dialog_use_basic_function = 2131821317;

    public static int app_name = 2131820573;

    public static int cancel = 2131820603;

    public static int class_list_login_register_detail = 2131820611;

    public static int edit_user_info_change_avatar_by_take_photo = 2131820921;

    public static int edit_user_info_change_avatar_from_album = 2131820922;

    public static int edit_user_info_choose_district = 2131820923;

    public static int edit_user_info_show_district_fail = 2131820935;

    public static int edit_user_info_show_district_ing = 2131820936;

    public static int edit_user_info_update_avatar = 2131820938;

    public static int edit_user_info_upload_avatar_fail = 2131820939;

    public static int edit_user_info_upload_avatar_ing = 2131820940;

    public static int horizon_default_nickname = 2131820965;

    /**
     * load_more and loading take the adjacent values 2131821010 and 2131821011.
     */
    public static int load_more = 2131821010;

    public static int loading = 2131821011;

    public static int no_favorite_tip_detail = 2131821191;

    public static int ok = 2131821193;

    public static int text_cancel = 2131821218;

    /**
     * From tip_account_empty at 2131821219 to tip_veri_code_outdate at 2131821255, 37 fields
     * follow in name order, each exactly one more than the one before.
     */
    public static int tip_account_empty = 2131821219;

    public static int tip_account_invalid = 2131821220;

    public static int tip_download_cancel = 2131821221;

    public static int tip_download_confirm = 2131821222;

    public static int tip_download_failed = 2131821223;

    public static int tip_download_finished = 2131821224;

    public static int tip_email_conflict = 2131821225;

    public static int tip_email_empty = 2131821226;

    public static int tip_email_invalid = 2131821227;

    public static int tip_fetch_verify_code_to_many_times = 2131821228;

    public static int tip_install_failed = 2131821229;

    public static int tip_load_failed_network_error = 2131821230;

    public static int tip_load_failed_server_error = 2131821231;

    public static int tip_mobile_conflict = 2131821232;

    public static int tip_mobile_download = 2131821233;

    public static int tip_mobile_empty = 2131821234;

    public static int tip_mobile_invalid = 2131821235;

    public static int tip_net_error = 2131821236;

    public static int tip_nick_available = 2131821237;

    public static int tip_nick_conflict = 2131821238;

    public static int tip_nick_empty = 2131821239;

    public static int tip_nick_format_invalid = 2131821240;

    public static int tip_nick_length_invalid = 2131821241;

    public static int tip_no_browser = 2131821242;

    public static int tip_no_net = 2131821243;

    public static int tip_no_register = 2131821244;

    public static int tip_password_confirm_empty = 2131821245;

    public static int tip_password_different = 2131821246;

    public static int tip_password_empty = 2131821247;

    public static int tip_password_error = 2131821248;

    public static int tip_password_too_long = 2131821249;

    public static int tip_password_too_short = 2131821250;

    public static int tip_server_error = 2131821251;

    public static int tip_ssl_hand_shake_error = 2131821252;

    public static int tip_veri_code_empty = 2131821253;

    public static int tip_veri_code_error = 2131821254;

    public static int tip_veri_code_outdate = 2131821255;

    public static int user_info_account = 2131821305;

    public static int user_info_district = 2131821306;

    public static int user_info_gender = 2131821307;

    public static int user_info_grade = 2131821308;

    public static int user_info_nickname = 2131821309;

    public static int user_info_not_set = 2131821310;
    /**
     * xiaomi_app_key (2131821328) is declared before xiaomi_app_id yet holds the larger value, so
     * do not assume the id field sorts first.
     */
    public static int xiaomi_app_key = 2131821328;
    public static int xiaomi_app_id = 2131821327;

    /**
     * network_not_available is 2131821189, one above network_error_with_status_code (2131821188),
     * which is declared near the end of the class.
     */
    public static int network_not_available = 2131821189;

    public static int server_maintain = 2131821207;

    public static int application_error_exit = 2131820577;

    public static int authentication_failed = 2131820580;

    public static int choose_district_current_district_prefix = 2131820609;

    public static int network_error_with_status_code = 2131821188;

    /**
     * app_scheme (2131820574) sits one above app_name (2131820573) and below
     * application_error_exit (2131820577).
     */
    public static int app_scheme = 2131820574;
}

/*
 * Holds one public static int field per name, each set to a fixed number. The fields are not
 * final, so they are not compile-time constants: switch statements cannot use them as case labels,
 * each read fetches the current value, and any code may reassign them. Names are in alphabetical
 * order and the values strictly increase down the list, so no two fields share a value.
 */
package com.vallenix.horizon;

public abstract class IdResources {
    /**
     * Values rise with the names but leave gaps, as from app_bar_layout at 2131230831 to blur_view
     * at 2131230858.
     */
    public static int app_bar_layout = 2131230831;
    public static int blur_view = 2131230858;
    public static int bottom = 2131230859;
    public static int btn_clear_config = 2131230872;
    /**
     * The three btn_host_ fields hold consecutive values, 2131230879 to 2131230881.
     */
    public static int btn_host_online = 2131230879;
    public static int btn_host_staging = 2131230880;
    public static int btn_host_test = 2131230881;
    public static int btn_qr_scan = 2131230891;
    public static int btn_select_config = 2131230897;
    public static int btn_show_apk_info = 2131230898;
    public static int cancel_btn = 2131230910;
    public static int captcha = 2131230913;
    public static int center = 2131230917;
    public static int center_left = 2131230922;
    public static int center_right = 2131230923;
    public static int change_host_confirm = 2131230928;
    public static int cl_input_container = 2131230941;
    public static int class_list_recyclerview = 2131230942;
    public static int collapsing_toolbar_layout = 2131230955;
    public static int compose_container = 2131230959;
    /**
     * The six config_ fields run consecutively from 2131230962 to 2131230967.
     */
    public static int config_2dx_common = 2131230962;
    public static int config_2dx_template = 2131230963;
    public static int config_creator_offline = 2131230964;
    public static int config_creator_online = 2131230965;
    public static int config_venv_host = 2131230966;
    public static int config_web_url = 2131230967;
    public static int content_container = 2131230986;
    public static int content_tv = 2131230987;
    public static int creator_preview = 2131231001;
    public static int debug_class_title = 2131231014;
    public static int dialog_img = 2131231034;
    public static int error_state_configure_test_entrance = 2131231105;
    public static int et_input = 2131231108;
    public static int fetch_captcha_btn = 2131231113;
    public static int fl_bg_container = 2131231127;
    public static int fl_container = 2131231133;
    public static int input_url = 2131231219;
    /**
     * The iv_ entries are not contiguous: iv_back at 2131231230 is followed by iv_clear at
     * 2131231233.
     */
    public static int iv_agreements = 2131231228;
    public static int iv_avatar = 2131231229;
    public static int iv_back = 2131231230;
    public static int iv_clear = 2131231233;
    public static int iv_clear_input_url = 2131231234;
    public static int iv_close = 2131231235;
    public static int iv_logo = 2131231243;
    public static int iv_right_icon = 2131231248;
    public static int iv_teacher_avatar = 2131231250;
    public static int layout_bottom_logo = 2131231274;
    public static int layout_description = 2131231278;
    public static int left = 2131231286;
    public static int ll_change_host = 2131231318;
    public static int ll_container = 2131231320;
    public static int ll_input_container = 2131231324;
    public static int ll_introduction_container = 2131231325;
    /**
     * login, login_register_btn, login_register_container and logout hold four consecutive values,
     * 2131231353 to 2131231356.
     */
    public static int login = 2131231353;
    public static int login_register_btn = 2131231354;
    public static int login_register_container = 2131231355;
    public static int logout = 2131231356;
    public static int main = 2131231363;
    public static int mock_activity_confirm = 2131231408;
    public static int pag_teacher_avatar = 2131231514;
    public static int right = 2131231579;
    public static int rl_right_container = 2131231595;
    public static int root_layout = 2131231599;
    public static int rv_content = 2131231607;
    /**
     * state_view and state_view_container are adjacent, 2131231700 and 2131231701.
     */
    public static int state_view = 2131231700;
    public static int state_view_container = 2131231701;
    public static int status_bar_replacer = 2131231706;
    public static int sv_container = 2131231716;
    public static int switch_demo_lesson_debug = 2131231718;
    public static int switch_enable = 2131231719;
    public static int title_bar = 2131231775;
    public static int title_tv = 2131231778;
    public static int top = 2131231783;
    /**
     * The tv_ fields form the longest run of entries, from tv_agreements at 2131231818 to tv_title
     * at 2131231916, still in name order.
     */
    public static int tv_agreements = 2131231818;
    public static int tv_change_login_type = 2131231822;
    public static int tv_clear_smart_lesson = 2131231823;
    public static int tv_cmcc_agreement = 2131231824;
    public static int tv_confirm = 2131231825;
    public static int tv_create_qrcode = 2131231832;
    public static int tv_current_config = 2131231834;
    public static int tv_desc = 2131231836;
    public static int tv_description = 2131231837;
    public static int tv_error_hint = 2131231840;
    public static int tv_get_deviceinfo = 2131231846;
    public static int tv_get_oaid = 2131231847;
    public static int tv_label = 2131231856;
    public static int tv_login_title = 2131231862;
    public static int tv_open_cocos = 2131231874;
    public static int tv_open_debug_tools = 2131231875;
    public static int tv_push_mqtt = 2131231883;
    public static int tv_qr_scan = 2131231884;
    public static int tv_register_tip = 2131231886;
    public static int tv_right_text = 2131231891;
    public static int tv_router_x5_debug = 2131231892;
    public static int tv_show_cocos_content = 2131231894;
    public static int tv_start_btn = 2131231899;
    public static int tv_switch_config = 2131231905;
    /**
     * The five tv_test_ fields are consecutive, 2131231908 to 2131231912.
     */
    public static int tv_test_anr = 2131231908;
    public static int tv_test_crash = 2131231909;
    public static int tv_test_log_upload = 2131231910;
    public static int tv_test_native_crash = 2131231911;
    public static int tv_test_vibrate = 2131231912;
    public static int tv_tip = 2131231914;
    public static int tv_title = 2131231916;
    public static int upgrade_btn = 2131231936;
    public static int user_avatar = 2131231939;
    public static int vgo_basewebapi_tag_baseapiconfig = 2131231951;
    public static int view_bg = 2131231956;
    public static int view_input_password = 2131231960;
    public static int view_input_phone_number = 2131231961;
    public static int view_simple_margin = 2131231966;
    /**
     * web_view comes last by name and holds the highest value, 2131231982.
     */
    public static int web_view = 2131231982;
}

/*
 * Holds another name-to-int table, one non-final public static field per name, so reads see the
 * current value and no field can act as a compile-time constant such as a switch case label.
 * Values rise with the names in case-sensitive character order. Every value lies between
 * 2131230784 and 2131232007, a range that overlaps none of the ranges in ColorResources,
 * LayoutResources or StringResources. Names can repeat across those tables with different values,
 * so the class qualifier decides which value is read.
 */
package app.bridge;

/**
 * Abstract with only static fields, so reads go through IdResources.name and new IdResources()
 * does not compile.
 */
public abstract class IdResources {

    /**
     * First and lowest value. action0 sorts before action_bar because the character 0 comes before
     * an underscore.
     */
    public static int action0 = 2131230784;
    public static int action_bar = 2131230788;
    public static int action_bar_activity_content = 2131230789;
    public static int action_bar_container = 2131230790;
    public static int action_bar_root = 2131230791;
    public static int action_bar_spinner = 2131230792;
    public static int action_bar_subtitle = 2131230793;
    public static int action_bar_title = 2131230794;
    public static int action_container = 2131230795;
    public static int action_context_bar = 2131230796;
    public static int action_divider = 2131230797;
    public static int action_image = 2131230798;
    public static int action_menu_divider = 2131230799;
    public static int action_menu_presenter = 2131230800;
    public static int action_mode_bar = 2131230801;
    public static int action_mode_bar_stub = 2131230802;
    public static int action_mode_close_button = 2131230803;
    public static int action_text = 2131230804;
    /**
     * actions follows action_text because the underscore sorts before a lowercase s, so a shorter
     * name does not always come first.
     */
    public static int actions = 2131230805;
    public static int activity_chooser_view_content = 2131230807;
    public static int add = 2131230808;
    public static int alertTitle = 2131230815;
    public static int async = 2131230839;
    public static int blocking = 2131230857;
    public static int bottom = 2131230859;
    public static int btn_camera = 2131230868;
    public static int btn_cancel = 2131230869;
    public static int btn_gallery = 2131230878;
    public static int buttonPanel = 2131230902;
    public static int cancel_action = 2131230909;
    /**
     * center, centerCrop and centerInside take the consecutive values 2131230917 to 2131230919; a
     * name that is a prefix of another sorts first.
     */
    public static int center = 2131230917;
    public static int centerCrop = 2131230918;
    public static int centerInside = 2131230919;
    public static int checkbox = 2131230930;
    public static int chronometer = 2131230937;
    public static int container_root = 2131230981;
    public static int content = 2131230982;
    public static int contentPanel = 2131230984;
    public static int custom = 2131231003;
    public static int customPanel = 2131231004;
    public static int decor_content_parent = 2131231020;
    public static int default_activity_button = 2131231021;
    public static int edit_query = 2131231087;
    public static int end = 2131231096;
    public static int end_padder = 2131231098;
    public static int expand_activities_button = 2131231110;
    public static int expanded_menu = 2131231111;
    public static int fitCenter = 2131231120;
    public static int forever = 2131231149;
    public static int group_divider = 2131231165;
    public static int home = 2131231187;
    public static int icon = 2131231196;
    public static int icon_group = 2131231197;
    public static int image = 2131231203;
    public static int info = 2131231215;
    public static int italic = 2131231224;
    public static int left = 2131231286;
    public static int left_view = 2131231290;
    /**
     * line1 and line3 hold the consecutive values 2131231293 and 2131231294, so adjacent values do
     * not imply that every name in a numbered series exists.
     */
    public static int line1 = 2131231293;
    public static int line3 = 2131231294;
    /**
     * listMode (2131231302) precedes list_item (2131231303) because an uppercase M sorts before an
     * underscore. Ordering is by character code, not alphabetical ignoring case.
     */
    public static int listMode = 2131231302;
    public static int list_item = 2131231303;
    public static int media_actions = 2131231397;
    public static int message = 2131231404;
    public static int multiply = 2131231446;
    public static int none = 2131231477;
    public static int normal = 2131231478;
    /**
     * notification_background through notification_main_column_container run from 2131231480 to
     * 2131231482. off then takes 2131231483, and 2131231484 is skipped before on.
     */
    public static int notification_background = 2131231480;
    public static int notification_main_column = 2131231481;
    public static int notification_main_column_container = 2131231482;
    public static int off = 2131231483;
    public static int on = 2131231485;
    public static int onTouch = 2131231489;
    public static int oval = 2131231509;
    public static int parentPanel = 2131231521;
    public static int popup_bg = 2131231535;
    public static int popup_item_container = 2131231536;
    public static int progress_circular = 2131231545;
    public static int progress_horizontal = 2131231547;
    public static int radio = 2131231559;
    public static int rectangle = 2131231566;
    public static int right = 2131231579;
    public static int right_icon = 2131231583;
    public static int right_side = 2131231584;
    public static int right_view = 2131231586;
    public static int screen = 2131231619;
    public static int scrollIndicatorDown = 2131231622;
    public static int scrollIndicatorUp = 2131231623;
    public static int scrollView = 2131231624;
    /**
     * The ten search_ fields take the unbroken run 2131231630 to 2131231639.
     */
    public static int search_badge = 2131231630;
    public static int search_bar = 2131231631;
    public static int search_button = 2131231632;
    public static int search_close_btn = 2131231633;
    public static int search_edit_frame = 2131231634;
    public static int search_go_btn = 2131231635;
    public static int search_mag_icon = 2131231636;
    public static int search_plate = 2131231637;
    public static int search_src_text = 2131231638;
    public static int search_voice_btn = 2131231639;
    public static int select_dialog_listview = 2131231643;
    public static int shortcut = 2131231652;
    public static int spacer = 2131231673;
    public static int split_action_bar = 2131231678;
    public static int src_atop = 2131231683;
    public static int src_in = 2131231684;
    public static int src_over = 2131231685;
    public static int start = 2131231687;
    public static int status_bar_latest_event_content = 2131231705;
    public static int submenuarrow = 2131231712;
    public static int submit_area = 2131231713;
    public static int tabMode = 2131231721;
    public static int tag_transition_group = 2131231737;
    public static int tag_unhandled_key_event_manager = 2131231738;
    public static int tag_unhandled_key_listeners = 2131231739;
    /**
     * text2 comes after text and before textSpacerNoButtons because the digit 2 sorts before an
     * uppercase S.
     */
    public static int text = 2131231741;
    public static int text2 = 2131231742;
    public static int textSpacerNoButtons = 2131231744;
    public static int textSpacerNoTitle = 2131231745;
    public static int time = 2131231767;
    /**
     * title_template follows titleDividerNoCustom because an uppercase D sorts before an
     * underscore. Their values, 2131231774 and 2131231777, leave two unused between them.
     */
    public static int title = 2131231773;
    public static int titleDividerNoCustom = 2131231774;
    public static int title_template = 2131231777;
    public static int top = 2131231783;
    public static int topPanel = 2131231784;
    public static int tv_dialog_msg = 2131231838;
    public static int uniform = 2131231931;
    public static int up = 2131231933;
    public static int wrap_content = 2131231989;
    /**
     * The ten ytkimagecrop_ fields run from 2131231998 to 2131232007 without gaps.
     * ytkimagecrop_crop_image_view here is 2131232003, not the 2131427690 held under the same name
     * in LayoutResources.
     */
    public static int ytkimagecrop_bottom_bar = 2131231998;
    public static int ytkimagecrop_btn_close = 2131231999;
    public static int ytkimagecrop_btn_crop = 2131232000;
    public static int ytkimagecrop_btn_retake = 2131232001;
    public static int ytkimagecrop_btn_rotate = 2131232002;
    public static int ytkimagecrop_crop_image_view = 2131232003;
    public static int ytkimagecrop_crop_overlay_view = 2131232004;
    public static int ytkimagecrop_crop_progress_bar = 2131232005;
    public static int ytkimagecrop_image = 2131232006;
    public static int ytkimagecrop_tips = 2131232007;
}

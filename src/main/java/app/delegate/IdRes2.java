/*
 * Mirrors entries of the app's generated R.id class as public static int fields, each under the
 * same name and copied when IdRes2 is first initialized. Every initializer names R.id directly, so
 * removing or renaming an id resource stops this class from compiling until the matching field is
 * changed or dropped. The fields are not final, so any code can overwrite a value here; the new
 * value is seen by all later readers of IdRes2 but never reaches R.id.
 */
package app.delegate;

import com.vallenix.horizon.R;

/**
 * id 定义
 */
public abstract class IdRes2 {
    /**
     * Fields are listed by name in character-code order, with digits and capitals sorting before
     * the underscore, e.g. action0 before action_bar and listMode before list_item.
     */
    public static int action0 = R.id.action0;
    public static int action_bar = R.id.action_bar;
    public static int action_bar_activity_content = R.id.action_bar_activity_content;
    public static int action_bar_container = R.id.action_bar_container;
    public static int action_bar_root = R.id.action_bar_root;
    public static int action_bar_spinner = R.id.action_bar_spinner;
    public static int action_bar_subtitle = R.id.action_bar_subtitle;
    public static int action_bar_title = R.id.action_bar_title;
    public static int action_container = R.id.action_container;
    public static int action_context_bar = R.id.action_context_bar;
    public static int action_divider = R.id.action_divider;
    public static int action_image = R.id.action_image;
    public static int action_menu_divider = R.id.action_menu_divider;
    public static int action_menu_presenter = R.id.action_menu_presenter;
    public static int action_mode_bar = R.id.action_mode_bar;
    public static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static int action_mode_close_button = R.id.action_mode_close_button;
    public static int action_text = R.id.action_text;
    public static int actions = R.id.actions;
    public static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static int add = R.id.add;
    public static int alertTitle = R.id.alertTitle;
    public static int async = R.id.async;
    public static int blocking = R.id.blocking;
    public static int bottom = R.id.bottom;
    /**
     * A field keeps the value R.id held when this class was initialized; reading R.id directly and
     * reading this field give the same number unless the field was reassigned.
     */
    public static int btn_camera = R.id.btn_camera;
    public static int btn_cancel = R.id.btn_cancel;
    public static int btn_gallery = R.id.btn_gallery;
    public static int buttonPanel = R.id.buttonPanel;
    public static int cancel_action = R.id.cancel_action;
    public static int center = R.id.center;
    public static int centerCrop = R.id.centerCrop;
    public static int centerInside = R.id.centerInside;
    public static int checkbox = R.id.checkbox;
    public static int chronometer = R.id.chronometer;
    public static int container_root = R.id.container_root;
    public static int content = R.id.content;
    public static int contentPanel = R.id.contentPanel;
    public static int custom = R.id.custom;
    public static int customPanel = R.id.customPanel;
    public static int decor_content_parent = R.id.decor_content_parent;
    public static int default_activity_button = R.id.default_activity_button;
    public static int edit_query = R.id.edit_query;
    public static int end = R.id.end;
    public static int end_padder = R.id.end_padder;
    public static int expand_activities_button = R.id.expand_activities_button;
    public static int expanded_menu = R.id.expanded_menu;
    public static int fitCenter = R.id.fitCenter;
    public static int forever = R.id.forever;
    public static int group_divider = R.id.group_divider;
    public static int home = R.id.home;
    public static int icon = R.id.icon;
    public static int icon_group = R.id.icon_group;
    public static int image = R.id.image;
    public static int info = R.id.info;
    public static int italic = R.id.italic;
    public static int left = R.id.left;
    public static int left_view = R.id.left_view;
    public static int line1 = R.id.line1;
    public static int line3 = R.id.line3;
    public static int listMode = R.id.listMode;
    public static int list_item = R.id.list_item;
    public static int media_actions = R.id.media_actions;
    public static int message = R.id.message;
    public static int multiply = R.id.multiply;
    public static int none = R.id.none;
    public static int normal = R.id.normal;
    public static int notification_background = R.id.notification_background;
    public static int notification_main_column = R.id.notification_main_column;
    public static int notification_main_column_container = R.id.notification_main_column_container;
    public static int off = R.id.off;
    public static int on = R.id.on;
    public static int onTouch = R.id.onTouch;
    public static int oval = R.id.oval;
    public static int parentPanel = R.id.parentPanel;
    public static int popup_bg = R.id.popup_bg;
    public static int popup_item_container = R.id.popup_item_container;
    public static int progress_circular = R.id.progress_circular;
    public static int progress_horizontal = R.id.progress_horizontal;
    public static int radio = R.id.radio;
    public static int rectangle = R.id.rectangle;
    public static int right = R.id.right;
    public static int right_icon = R.id.right_icon;
    public static int right_side = R.id.right_side;
    public static int right_view = R.id.right_view;
    public static int screen = R.id.screen;
    public static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static int scrollView = R.id.scrollView;
    public static int search_badge = R.id.search_badge;
    public static int search_bar = R.id.search_bar;
    public static int search_button = R.id.search_button;
    public static int search_close_btn = R.id.search_close_btn;
    public static int search_edit_frame = R.id.search_edit_frame;
    public static int search_go_btn = R.id.search_go_btn;
    public static int search_mag_icon = R.id.search_mag_icon;
    public static int search_plate = R.id.search_plate;
    public static int search_src_text = R.id.search_src_text;
    public static int search_voice_btn = R.id.search_voice_btn;
    public static int select_dialog_listview = R.id.select_dialog_listview;
    public static int shortcut = R.id.shortcut;
    public static int spacer = R.id.spacer;
    public static int split_action_bar = R.id.split_action_bar;
    public static int src_atop = R.id.src_atop;
    public static int src_in = R.id.src_in;
    public static int src_over = R.id.src_over;
    public static int start = R.id.start;
    public static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static int submenuarrow = R.id.submenuarrow;
    public static int submit_area = R.id.submit_area;
    public static int tabMode = R.id.tabMode;
    public static int tag_transition_group = R.id.tag_transition_group;
    public static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static int text = R.id.text;
    public static int text2 = R.id.text2;
    public static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static int time = R.id.time;
    public static int title = R.id.title;
    public static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static int title_template = R.id.title_template;
    public static int top = R.id.top;
    public static int topPanel = R.id.topPanel;
    public static int tv_dialog_msg = R.id.tv_dialog_msg;
    public static int uniform = R.id.uniform;
    public static int up = R.id.up;
    /**
     * Names keep the resource's own spelling, including prefixes and mixed case, so a search for
     * the R.id name also finds this alias.
     */
    public static int vgo_basewebapi_tag_baseapiconfig = R.id.vgo_basewebapi_tag_baseapiconfig;
    public static int wrap_content = R.id.wrap_content;
    /**
     * The prefixed ytkimagecrop_ entries close the list; like every other entry, each is a plain
     * copy with no lookup or fallback.
     */
    public static int ytkimagecrop_bottom_bar = R.id.ytkimagecrop_bottom_bar;
    public static int ytkimagecrop_btn_close = R.id.ytkimagecrop_btn_close;
    public static int ytkimagecrop_btn_crop = R.id.ytkimagecrop_btn_crop;
    public static int ytkimagecrop_btn_retake = R.id.ytkimagecrop_btn_retake;
    public static int ytkimagecrop_btn_rotate = R.id.ytkimagecrop_btn_rotate;
    public static int ytkimagecrop_crop_image_view = R.id.ytkimagecrop_crop_image_view;
    public static int ytkimagecrop_crop_overlay_view = R.id.ytkimagecrop_crop_overlay_view;
    public static int ytkimagecrop_crop_progress_bar = R.id.ytkimagecrop_crop_progress_bar;
    public static int ytkimagecrop_image = R.id.ytkimagecrop_image;
    public static int ytkimagecrop_tips = R.id.ytkimagecrop_tips;
}

/*
 * Maps view names to int ids through public static fields, so other code can refer to a view id by
 * field name rather than a bare number. Each field is a non-final static int, so a reader gets
 * whatever value was last assigned. The class is abstract and declares nothing but these fields.
 */
package com.zensazo.android.common.imagecrop;

public abstract class IdResources {
    /**
     * Field values rise in the same order as the declarations.
     */
    public static int action0 = 2131230784;
    public static int action_container = 2131230795;
    public static int action_divider = 2131230797;
    public static int action_image = 2131230798;
    public static int action_text = 2131230804;
    public static int actions = 2131230805;
    public static int async = 2131230839;
    public static int blocking = 2131230857;
    public static int bottom = 2131230859;
    public static int cancel_action = 2131230909;
    public static int center = 2131230917;
    public static int centerCrop = 2131230918;
    public static int centerInside = 2131230919;
    public static int chronometer = 2131230937;
    public static int end = 2131231096;
    public static int end_padder = 2131231098;
    public static int fitCenter = 2131231120;
    public static int forever = 2131231149;
    public static int icon = 2131231196;
    public static int icon_group = 2131231197;
    public static int info = 2131231215;
    public static int italic = 2131231224;
    public static int left = 2131231286;
    public static int line1 = 2131231293;
    public static int line3 = 2131231294;
    public static int media_actions = 2131231397;
    public static int none = 2131231477;
    public static int normal = 2131231478;
    public static int notification_background = 2131231480;
    public static int notification_main_column = 2131231481;
    public static int notification_main_column_container = 2131231482;
    public static int off = 2131231483;
    public static int on = 2131231485;
    public static int onTouch = 2131231489;
    public static int oval = 2131231509;
    public static int rectangle = 2131231566;
    public static int right = 2131231579;
    public static int right_icon = 2131231583;
    public static int right_side = 2131231584;
    public static int start = 2131231687;
    public static int status_bar_latest_event_content = 2131231705;
    public static int tag_transition_group = 2131231737;
    public static int tag_unhandled_key_event_manager = 2131231738;
    public static int tag_unhandled_key_listeners = 2131231739;
    public static int text = 2131231741;
    public static int text2 = 2131231742;
    public static int time = 2131231767;
    public static int title = 2131231773;
    public static int top = 2131231783;
    /**
     * The fields with the ytkimagecrop_ prefix form one run of consecutive values from 2131231998
     * to 2131232007.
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

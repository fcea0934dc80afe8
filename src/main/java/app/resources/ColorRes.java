/*
 * Mirrors color resource ids from R.color as static int fields of one class, each copied when the
 * class first initializes. The fields are not final, so they are not compile-time constants and
 * cannot be used as switch case labels or annotation arguments.
 */
package app.resources;

import com.vallenix.horizon.R;

/**
 * 设计稿通用的颜色色值
 */
public abstract class ColorRes {
    public static int dp_common_ui_text_bar =
            R.color.dp_common_ui_text_bar;
    public static int dp_common_ui_color_page_bg =
            R.color.dp_common_ui_color_page_bg;
    /**
     * Holds a resource id, not a color: resolve it first, for example with
     * context.getColor(ColorRes.white). A method such as setBackgroundColor would otherwise read
     * the id's bits as a color.
     */
    public static int white =
            R.color.white;
    /**
     * The suffix is only part of the resource name; the color itself is defined in the resource
     * files and can change without this field changing.
     */
    public static int dp_common_ui_color_656A7B =
            R.color.dp_common_ui_color_656A7B;
    public static int dp_common_ui_color_909090 =
            R.color.dp_common_ui_color_909090;
    public static int dp_common_ui_color_B2B2B2 =
            R.color.dp_common_ui_color_B2B2B2;
    public static int dp_common_ui_color_D7D7D7 =
            R.color.dp_common_ui_color_D7D7D7;
    public static int dp_common_ui_color_FA5151 =
            R.color.dp_common_ui_color_FA5151;
    public static int dp_common_ui_color_FF7300 =
            R.color.dp_common_ui_color_FF7300;
    public static int dp_common_ui_color_54FF7300 =
            R.color.dp_common_ui_color_54FF7300;
    public static int dp_common_ui_color_8072ff =
            R.color.dp_common_ui_color_8072ff;
    public static int dp_common_ui_color_946BFF =
            R.color.dp_common_ui_color_946BFF;
    public static int dp_common_ui_color_637CFF =
            R.color.dp_common_ui_color_637CFF;
    public static int dp_common_ui_color_33000000 =
            R.color.dp_common_ui_color_33000000;
    public static int dp_common_ui_color_99000000 =
            R.color.dp_common_ui_color_99000000;
    public static int dp_common_ui_color_9094a3 =
            R.color.dp_common_ui_color_9094a3;
    public static int dp_common_ui_000000 =
            R.color.dp_common_ui_000000;
    public static int dp_common_ui_FFFFFF =
            R.color.dp_common_ui_FFFFFF;
    public static int dp_common_ui_color_7F7F7F =
            R.color.dp_common_ui_color_7F7F7F;
    public static int dp_common_ui_color_19D152 =
            R.color.dp_common_ui_color_19D152;
    public static int dp_common_ui_color_FFBA00 =
            R.color.dp_common_ui_color_FFBA00;
    public static int dp_common_ui_color_E9E9E9 =
            R.color.dp_common_ui_color_E9E9E9;
    public static int dp_common_ui_color_dcdcdc =
            R.color.dp_common_ui_color_dcdcdc;
    public static int dp_common_ui_color_F7F7F7 =
            R.color.dp_common_ui_color_F7F7F7;
    public static int dp_common_ui_color_f6f6f6 =
            R.color.dp_common_ui_color_f6f6f6;
    public static int dp_common_ui_color_d0d2d8 =
            R.color.dp_common_ui_color_d0d2d8;
    public static int dp_common_ui_color_e9ebf0 =
            R.color.dp_common_ui_color_e9ebf0;
    public static int dp_common_ui_color_f4f6fd =
            R.color.dp_common_ui_color_f4f6fd;
    /**
     * Adding a field requires a color resource of exactly that name; otherwise R.color has no such
     * member and the class does not compile.
     */
    public static int dp_common_ui_color_191919 =
            R.color.dp_common_ui_color_191919;
}

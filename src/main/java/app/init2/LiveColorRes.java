/*
 * Holds four public static int values, consecutive from 2131034329 to 2131034332, exposed as
 * fields.
 */
package app.init2;

public abstract class LiveColorRes {
    public static int horizon_live_handwriting_background = 2131034329;
    public static int horizon_live_stroke_pad_tab_text = 2131034330;
    public static int live_stroke_purple = 2131034331;
    public static int live_support_engine_color_lasso = 2131034332;
}

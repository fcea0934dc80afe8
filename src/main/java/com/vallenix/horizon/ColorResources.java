/*
 * Six public static int fields holding fixed numbers. They are not final, so code may reassign
 * them and switch statements cannot use them as case labels.
 */
package com.vallenix.horizon;

public abstract class ColorResources {
    public static int black = 2131034151;
    public static int black_30 = 2131034152;
    public static int selector_captcha_color = 2131035009;
    public static int selector_question_tag = 2131035010;
    public static int transparent = 2131035022;
    public static int white = 2131035122;
}

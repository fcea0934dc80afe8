/*
 * Holds mutable static int ids for styles and themes, read only through the abstract class's
 * static fields.
 */
package com.vallenix.horizon;

public abstract class StyleIds {

    public static int CollapsedTitleStyle = 2131886373;

    public static int ExpandedTitleStyle = 2131886419;

    public static int Theme_Horizonandroid = 2131886754;

    /**
     * Theme_Dialog, its two suffixed variants and Theme_Horizonandroid take the consecutive values
     * 2131886751 to 2131886754, despite their scattered declarations.
     */
    public static int Theme_Dialog = 2131886751;

    public static int WindowAnimation = 2131887336;

    public static int Theme_Dialog_HalfBlackBackground = 2131886752;

    public static int Base_Theme_Horizonandroid = 2131886170;

    public static int Theme_Dialog_NoAnimation = 2131886753;

    public static int Theme_Bg_Splash = 2131886744;

    public static int BottomItemDialogStyle = 2131886369;
}

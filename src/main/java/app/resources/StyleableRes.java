/*
 * Mirrors styleable entries from R.styleable for custom views that read their XML attributes. Each
 * group pairs an int[] of attribute ids, which is passed to obtainStyledAttributes, with int
 * fields that are positions in the TypedArray it returns. The fields copy R values at class
 * initialization, and the arrays share R's array objects because Java assigns only the reference.
 */
package app.resources;

import com.vallenix.horizon.R;

/**
 * Abstract, so it cannot be instantiated directly; every member is static.
 */
public abstract class StyleableRes {
    /**
     * This is an index, not an attribute id. After TypedArray ta =
     * context.obtainStyledAttributes(attrs, StyleableRes.AriesRoundedRectangleImageView), read it
     * with the TypedArray getter that matches the attribute's declared format, then call
     * ta.recycle().
     */
    public static int AriesRoundedRectangleImageView_aries_roundBottomLeftRadius =
            R.styleable.AriesRoundedRectangleImageView_aries_roundBottomLeftRadius;
    public static int AriesRoundedRectangleImageView_aries_roundBottomRightRadius =
            R.styleable.AriesRoundedRectangleImageView_aries_roundBottomRightRadius;
    public static int AriesRoundedRectangleImageView_aries_roundRadius =
            R.styleable.AriesRoundedRectangleImageView_aries_roundRadius;
    public static int AriesRoundedRectangleImageView_aries_roundTopLeftRadius =
            R.styleable.AriesRoundedRectangleImageView_aries_roundTopLeftRadius;
    public static int AriesRoundedRectangleImageView_aries_roundTopRightRadius =
            R.styleable.AriesRoundedRectangleImageView_aries_roundTopRightRadius;
    /**
     * The assignment copies only the reference, so writing into
     * StyleableRes.AriesRoundedRectangleImageView also changes R.styleable's array; treat it as
     * read-only.
     */
    public static int[] AriesRoundedRectangleImageView =
            R.styleable.AriesRoundedRectangleImageView;

    /**
     * An index is valid only with the TypedArray obtained from its own group's array. Using this
     * index on a TypedArray from DpCommonUiFbFlowLayout reads whatever attribute sits at that
     * position there.
     */
    public static int DpCommonUiAutoSplitTextView_dp_common_ui_isLettersCanBeSplit =
            R.styleable.DpCommonUiAutoSplitTextView_dp_common_ui_isLettersCanBeSplit;
    public static int DpCommonUiAutoSplitTextView_dp_common_ui_isNumbersCanBeSplit =
            R.styleable.DpCommonUiAutoSplitTextView_dp_common_ui_isNumbersCanBeSplit;
    public static int[] DpCommonUiAutoSplitTextView =
            R.styleable.DpCommonUiAutoSplitTextView;


    /**
     * DpCommonUiFbFlowLayout and DpCommonUiFbFlowLayout_LayoutParams are two separate arrays.
     * Horizontal spacing appears in both, as dp_common_ui_horizontal_spacing here and
     * dp_common_ui_layout_horizontal_spacing below, and the two indices are not interchangeable.
     */
    public static int DpCommonUiFbFlowLayout_dp_common_ui_horizontal_spacing =
            R.styleable.DpCommonUiFbFlowLayout_dp_common_ui_horizontal_spacing;
    public static int DpCommonUiFbFlowLayout_dp_common_ui_item_align =
            R.styleable.DpCommonUiFbFlowLayout_dp_common_ui_item_align;
    public static int DpCommonUiFbFlowLayout_dp_common_ui_item_gravity =
            R.styleable.DpCommonUiFbFlowLayout_dp_common_ui_item_gravity;
    public static int DpCommonUiFbFlowLayout_dp_common_ui_vertical_spacing =
            R.styleable.DpCommonUiFbFlowLayout_dp_common_ui_vertical_spacing;
    public static int[] DpCommonUiFbFlowLayout =
            R.styleable.DpCommonUiFbFlowLayout;


    /**
     * Indices in this group address the TypedArray obtained from
     * DpCommonUiFbFlowLayout_LayoutParams, not the one from DpCommonUiFbFlowLayout.
     */
    public static int DpCommonUiFbFlowLayout_LayoutParams_dp_common_ui_layout_break_line =
            R.styleable.DpCommonUiFbFlowLayout_LayoutParams_dp_common_ui_layout_break_line;
    public static int DpCommonUiFbFlowLayout_LayoutParams_dp_common_ui_layout_horizontal_spacing =
            R.styleable.DpCommonUiFbFlowLayout_LayoutParams_dp_common_ui_layout_horizontal_spacing;
    public static int[] DpCommonUiFbFlowLayout_LayoutParams =
            R.styleable.DpCommonUiFbFlowLayout_LayoutParams;


    /**
     * Each of the six NavigationBar indices addresses one attribute; an attribute missing from the
     * XML yields the default value passed to the TypedArray getter.
     */
    public static int DpCommonUiNavigationBar_dp_common_ui_leftVisible =
            R.styleable.DpCommonUiNavigationBar_dp_common_ui_leftVisible;
    public static int DpCommonUiNavigationBar_dp_common_ui_naviLeft =
            R.styleable.DpCommonUiNavigationBar_dp_common_ui_naviLeft;
    public static int DpCommonUiNavigationBar_dp_common_ui_naviRight =
            R.styleable.DpCommonUiNavigationBar_dp_common_ui_naviRight;
    public static int DpCommonUiNavigationBar_dp_common_ui_naviTitle =
            R.styleable.DpCommonUiNavigationBar_dp_common_ui_naviTitle;
    public static int DpCommonUiNavigationBar_dp_common_ui_rightVisible =
            R.styleable.DpCommonUiNavigationBar_dp_common_ui_rightVisible;
    public static int DpCommonUiNavigationBar_dp_common_ui_titleVisible =
            R.styleable.DpCommonUiNavigationBar_dp_common_ui_titleVisible;
    public static int[] DpCommonUiNavigationBar =
            R.styleable.DpCommonUiNavigationBar;


    /**
     * There are nine RCAttrs entries: a general round_corner index, one per corner, and stroke and
     * clip settings. This class supplies only the indices; the code that reads them decides which
     * one takes precedence.
     */
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_clip_background =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_clip_background;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_as_circle =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_as_circle;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_bottom_left =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_bottom_left;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_bottom_right =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_bottom_right;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_top_left =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_top_left;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_top_right =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_round_corner_top_right;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_stroke_color =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_stroke_color;
    public static int DpCommonUiRCAttrs_dp_common_ui_rc_layout_stroke_width =
            R.styleable.DpCommonUiRCAttrs_dp_common_ui_rc_layout_stroke_width;
    public static int[] DpCommonUiRCAttrs =
            R.styleable.DpCommonUiRCAttrs;


    /**
     * ShapedImageView and StrokeTextView each have their own stroke color and width indices, and
     * each index must be used with its own group's array.
     */
    public static int DpCommonUiShapedImageView_dp_common_ui_shape_mode =
            R.styleable.DpCommonUiShapedImageView_dp_common_ui_shape_mode;
    public static int DpCommonUiShapedImageView_dp_common_ui_stroke_color =
            R.styleable.DpCommonUiShapedImageView_dp_common_ui_stroke_color;
    public static int DpCommonUiShapedImageView_dp_common_ui_stroke_width =
            R.styleable.DpCommonUiShapedImageView_dp_common_ui_stroke_width;
    public static int DpCommonUiShapedImageView_dp_common_ui_round_radius =
            R.styleable.DpCommonUiShapedImageView_dp_common_ui_round_radius;
    public static int[] DpCommonUiShapedImageView =
            R.styleable.DpCommonUiShapedImageView;


    public static int DpCommonUiStrokeTextView_dp_common_ui_stroke_text_color =
            R.styleable.DpCommonUiStrokeTextView_dp_common_ui_stroke_text_color;
    public static int DpCommonUiStrokeTextView_dp_common_ui_stroke_text_width =
            R.styleable.DpCommonUiStrokeTextView_dp_common_ui_stroke_text_width;
    public static int[] DpCommonUiStrokeTextView =
            R.styleable.DpCommonUiStrokeTextView;


    /**
     * TitleBar is distinct from NavigationBar above: both carry left, right and title attributes,
     * but each group's indices fit only its own array.
     */
    public static int DpCommonUiTitleBar_dp_common_ui_barLeftDrawable =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_barLeftDrawable;
    public static int DpCommonUiTitleBar_dp_common_ui_barRightDrawable =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_barRightDrawable;
    public static int DpCommonUiTitleBar_dp_common_ui_barTitleText =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_barTitleText;
    public static int DpCommonUiTitleBar_dp_common_ui_isRightText =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_isRightText;
    public static int DpCommonUiTitleBar_dp_common_ui_leftTextColor =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_leftTextColor;
    public static int DpCommonUiTitleBar_dp_common_ui_rightText =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_rightText;
    public static int DpCommonUiTitleBar_dp_common_ui_rightTextColor =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_rightTextColor;
    public static int DpCommonUiTitleBar_dp_common_ui_titleTextColor =
            R.styleable.DpCommonUiTitleBar_dp_common_ui_titleTextColor;
    /**
     * Adding an entry requires the matching declare-styleable attribute in resources; otherwise
     * R.styleable lacks the member and the class fails to compile.
     */
    public static int[] DpCommonUiTitleBar =
            R.styleable.DpCommonUiTitleBar;
}

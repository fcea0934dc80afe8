/*
 * Pairs arrays of attribute ids with int index constants. A field named Name_attr gives the
 * position of that attribute inside the array named Name, so an index must change whenever its
 * array gains, loses or reorders entries. Every inline array lists its ids in ascending order, and
 * the indices follow a character-code sort of the attribute names. All fields are public, static
 * and non-final, and the arrays are mutable, so any write changes them for every reader.
 */
package com.vallenix.horizon;

public abstract class StyleableIds {

    /**
     * Index 1 of the four-entry FbFlowLayout array. horizontal_spacing is 0, item_gravity is 2 and
     * vertical_spacing is 3.
     */
    public static int FbFlowLayout_item_align = 1;

    /**
     * Nine entries, so InputCodeLayout_ indices run 0 to 8. For example, icl_count = 1 selects
     * the icl_count attribute, and icl_width = 8 selects the last entry. The attributes' ids are
     * aapt's (public.xml pins no attr), so the array is the built R's.
     */
    public static int[] InputCodeLayout = R.styleable.InputCodeLayout;

    public static int LoginInputItemLayout_login_inputHint = 0;

    public static int RoundedRectangleImageView_roundBottomRightRadius = 1;

    public static int RichInputCell_RICDivider = 0;

    public static int RichInputCell_iconDel = 3;

    public static int InputCodeLayout_icl_normalBackground = 5;

    public static int NavigationBar_naviTitle = 3;

    public static int InputCodeLayout_icl_count = 1;

    public static int ClearableEditText_clearIconPressed = 1;

    public static int InputCodeLayout_icl_errorBackground = 3;

    public static int[] FbFlowLayout = new int[]{
    2130903753,
    2130903830,
    2130903831,
    2130904563
  };

    public static int FbFlowLayout_item_gravity = 2;

    public static int ClearableEditText_clearIcon = 0;

    public static int InputCodeLayout_icl_checkedBackground = 0;

    public static int RichInputCell_RICTitle = 2;

    public static int LoginInputItemLayout_login_rightText = 6;

    /**
     * Five entries, read through indices 0 (roundBottomLeftRadius), 1 (roundBottomRightRadius), 2
     * (roundRadius), 3 (roundTopLeftRadius) and 4 (roundTopRightRadius).
     */
    public static int[] RoundedRectangleImageView = new int[]{
    2130904211,
    2130904213,
    2130904216,
    2130904219,
    2130904221
  };

    public static int RichInputCell_inputHint = 4;

    public static int NavigationBar_naviLeft = 1;

    public static int InputCodeLayout_icl_divideWidth = 2;

    public static int NavigationBar_naviRight = 2;

    public static int LoginInputItemLayout_login_rightImageRes = 5;

    public static int FbFlowLayout_vertical_spacing = 3;

    /**
     * The capitalised RIC names take indices 0 to 2, ahead of iconDel 3, inputHint 4 and inputType
     * 5, because uppercase letters sort before lowercase.
     */
    public static int[] RichInputCell = new int[]{
    2130903040,
    2130903041,
    2130903042,
    2130903765,
    2130903790,
    2130903791
  };

    public static int LoginInputItemLayout_login_inputMaxLength = 1;

    public static int NavigationBar_rightVisible = 4;

    /**
     * Index 1 of the two-entry FbFlowLayout_LayoutParams array, not of FbFlowLayout, where
     * horizontal_spacing is index 0. Passing it to the wrong array reads a different attribute.
     */
    public static int FbFlowLayout_LayoutParams_layout_horizontal_spacing = 1;

    public static int CountDownTextLayout_default_count_down_text_style = 0;

    public static int InputCodeLayout_icl_textColor = 6;

    public static int CircleProgressView_progressColor = 2;

    /**
     * Four entries, read through CircleProgressView indices 0 (bgColor) to 3 (progressWidth).
     */
    public static int[] CircleProgressView = new int[]{
    2130903181,
    2130903182,
    2130904176,
    2130904177
  };

    public static int InputCodeLayout_icl_width = 8;

    public static int InputCodeLayout_icl_height = 4;

    /**
     * Six entries, matching NavigationBar indices 0 (leftVisible) through 5 (titleVisible).
     */
    public static int[] NavigationBar = new int[]{
    2130903917,
    2130904098,
    2130904099,
    2130904100,
    2130904204,
    2130904495
  };

    public static int CircleProgressView_bgColor = 0;

    /**
     * Seven consecutive ids, 2130903940 to 2130903946, matching indices 0 (login_inputHint)
     * through 6 (login_rightText).
     */
    public static int[] LoginInputItemLayout = new int[]{
    2130903940,
    2130903941,
    2130903942,
    2130903943,
    2130903944,
    2130903945,
    2130903946
  };

    public static int NavigationBar_leftVisible = 0;

    public static int[] CountDownTextLayout = new int[]{
    2130903452,
    2130903453
  };

    public static int LoginInputItemLayout_login_inputType = 4;

    public static int InputCodeLayout_icl_textSize = 7;

    public static int[] FbFlowLayout_LayoutParams = new int[]{
    2130903849,
    2130903908
  };

    public static int RoundedRectangleImageView_roundTopRightRadius = 4;

    public static int RichInputCell_RICIcon = 1;

    public static int CountDownTextLayout_default_get_text = 1;

    public static int CircleProgressView_progressWidth = 3;

    public static int RichInputCell_inputType = 5;

    public static int RoundedRectangleImageView_roundTopLeftRadius = 3;

    public static int NavigationBar_titleVisible = 5;

    public static int RoundedRectangleImageView_roundBottomLeftRadius = 0;

    public static int FbFlowLayout_horizontal_spacing = 0;

    public static int CircleProgressView_bgWidth = 1;

    public static int[] ClearableEditText = new int[]{
    2130903290,
    2130903291
  };

    public static int RoundedRectangleImageView_roundRadius = 2;

    public static int LoginInputItemLayout_login_inputPaddingEnd = 2;

    public static int LoginInputItemLayout_login_inputTextBold = 3;

    public static int FbFlowLayout_LayoutParams_layout_break_line = 0;
}

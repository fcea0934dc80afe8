/*
 * Models a text badge with a type string and turns lists of badges into one styled CharSequence
 * that can prefix a title. Each label's raw type string is parsed into Type on every getType call.
 * formatLabels walks the list and draws each recognised label as text over a drawable background
 * in a chosen text colour. It separates labels with spaces and pads the whole block only when
 * something was drawn. hasToppedFlag reuses the same type parsing to test for a pinned marker
 * without drawing anything.
 */
package com.bramenia.tutor.model.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import textformat.TextFormat;

import textspan.ImageBackgroundSpan;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.android.common.util.AppGlobals;
import com.bramenia.android.common.util.CollectionUtils;
import com.bramenia.android.common.util.ResourceUtils;

import java.util.List;

import com.vallenix.horizon.R;

public class DisplayLabel extends BaseData {
    private String text;
    private String displayLabelType;

    /**
     * Known label kinds, keyed by their wire string. SUBJECT and CORE_OTHER share one look, and so
     * do SYSTEMATIC and BUNDLE_ONLY.
     */
    public enum Type {
        UNKNOWN(""),
        BUNDLE_ONLY("bundleOnly"),
        CORE_OTHER("coreOther"),
        SUBJECT("subject"),
        SYSTEMATIC("systematic"),
        TOPPED("topped"),
        GIFT_LESSON("giftOrder"),
        CONAN("conan");

        Type(String value) {
            this.value = value;
        }

        /**
         * Compares the string case-insensitively against each constant's string. A null or
         * unmatched string yields UNKNOWN, so callers never get null.
         */
        public static Type fromString(String s) {
            for (Type type : values()) {
                if (type.value.equalsIgnoreCase(s)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        private String value;
    }

    /**
     * Returns true as soon as one label parses to the given type; a list that CollectionUtils
     * reports empty gives false.
     */
    private static boolean hasFlag(List<DisplayLabel> displayLabels, Type type) {
        if (!CollectionUtils.isEmpty(displayLabels)) {
            for (DisplayLabel displayLabel : displayLabels) {
                if (displayLabel.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasToppedFlag(@Nullable List<DisplayLabel> displayLabels) {
        return hasFlag(displayLabels, Type.TOPPED);
    }

    public String getText() {
        return text;
    }

    public Type getType() {
        return Type.fromString(displayLabelType);
    }

    /**
     * Appends the icon text and covers it with an ImageBackgroundSpan that paints the drawable
     * behind it and colours the text. The colour resource id is resolved through ResourceUtils
     * before the span is built.
     */
    private static void addImageBackgroundLabelToTitle(
            Context context,
            TextFormat titleFormat,
            CharSequence icon,
            @ColorRes int textColorResId,
            int imageResId
    ) {
        titleFormat
                .append(icon)
                .setSpan(new ImageBackgroundSpan(context, imageResId, ResourceUtils.getColor3(textColorResId), 2, true)
                );
    }

    /**
     * Uses the default spacing: a topSpacing of -1 inserts no top line space, with 3 between
     * labels and 4 after the block.
     */
    public static CharSequence formatLabels(List<DisplayLabel> displayLabels) {
        return formatLabels(displayLabels, -1, 3, 4);
    }

    /**
     * 格式化标签，参数如下
     *
     * @param displayLabels          标签列表
     * @param topSpacing             顶部间距
     * @param horizontalLabelSpacing 标签间的横向间距
     * @param bottomSpacing          底部间距
     * @return 格式化后的标签
     */
    @NonNull
    public static CharSequence formatLabels(List<DisplayLabel> displayLabels, int topSpacing,
                                            int horizontalLabelSpacing, int bottomSpacing) {
        TextFormat titleFormat = TextFormat.create();
        Application app = AppGlobals.getApplication();

        // An empty list returns the build of a fresh TextFormat, with no spacing added at all.
        if (CollectionUtils.isEmpty(displayLabels)) {
            return titleFormat.build();
        }

        // 添加标签
        for (DisplayLabel displayLabel : displayLabels) {
            // TOPPED and UNKNOWN have no case and are skipped, so a list holding only those
            // produces no visible text and no padding.
            switch (displayLabel.getType()) {
                // 科目
                case SUBJECT:
                case CORE_OTHER: {
                    final int color = R.color.tutor_color_FD6250;
                    final int shape = R.drawable.tutor_shape_subject_flag_background;
                    addImageBackgroundLabelToTitle(app, titleFormat, displayLabel.getText(), color, shape);
                    titleFormat.appendSpace(horizontalLabelSpacing, true);
                    break;
                }
                // 系统课
                case SYSTEMATIC:
                case BUNDLE_ONLY: {
                    final int color = R.color.tutor_color_std_White_01;
                    final int shape = R.drawable.tutor_shape_flag_systemic;
                    addImageBackgroundLabelToTitle(app, titleFormat, displayLabel.getText(), color, shape);
                    titleFormat.appendSpace(horizontalLabelSpacing, true);
                    break;
                }
                // 赠课
                case GIFT_LESSON: {
                    final int color = R.color.tutor_color_std_White_01;
                    final int shape = R.drawable.tutor_shape_flag_gift_lesson;
                    addImageBackgroundLabelToTitle(app, titleFormat, displayLabel.getText(), color, shape);
                    titleFormat.appendSpace(horizontalLabelSpacing, true);
                    break;
                }
                // 柯南
                case CONAN: {
                    final int color = R.color.tutor_color_std_White_01;
                    final int shape = R.drawable.tutor_shape_flag_conan;
                    addImageBackgroundLabelToTitle(app, titleFormat, displayLabel.getText(), color, shape);
                    titleFormat.appendSpace(horizontalLabelSpacing, true);
                    break;
                }
                default:
                    break;
            }
        }

        // Padding is added only when at least one label was drawn; the check builds the text so
        // far. A positive topSpacing inserts a line space at the very start, and bottomSpacing is
        // appended after the last label's own spacing. Example: formatLabels(list, -1, 3, 4) with
        // one SUBJECT label gives the label, then space 3, then space 4.
        if (!TextUtils.isEmpty(titleFormat.build())) {
            if (topSpacing > 0) {
                titleFormat.atStart().insertLineSpace(topSpacing, true);
            }
            titleFormat.appendSpace(bottomSpacing, true);
        }
        return titleFormat.build();
    }

    /**
     * Stores the type's wire string rather than the enum, so getType on the new label parses it
     * back through fromString.
     */
    public DisplayLabel(String text, Type type) {
        this.text = text;
        this.displayLabelType = type.value;
    }
}

/*
 * Describes a keypoint catalog whose string fields default to empty. Static helpers decide whether
 * a catalog is a zongfuxi one, meaning type syllabus with phase chuzhong or gaozhong, and which
 * localized label it gets.
 */
package com.bramenia.tutor.model.common.oneonone;

import android.text.TextUtils;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.android.common.util.ResourceUtils;

import com.vallenix.horizon.R;

@Deprecated
public class KeypointCatalog extends BaseData {

    public static final String SYLLABUS = "syllabus";
    public static final String CHUZHONG = "chuzhong";
    public static final String GAOZHONG = "gaozhong";

    public String id = "";
    public String name = "";
    public String region = "";
    public String suiteName = "";
    public String phase = "";
    public String type = "";

    /**
     * 获取总复习文本描述
     */
    public static String getZongfuxiDesc(KeypointCatalog keypointList) {
        // Returns empty for null or for any catalog failing isZongfuxi; otherwise the phase picks
        // the zhongkao label for chuzhong and the gaokao label for gaozhong.
        if (keypointList == null) {
            return "";
        }

        if (!isZongfuxi(keypointList)) {
            return "";
        }
        if (TextUtils.equals(keypointList.phase, CHUZHONG)) {
            return ResourceUtils.getString(R.string.tutor_zhongkao_zongfuxi);
        } else if (TextUtils.equals(keypointList.phase, GAOZHONG)) {
            return ResourceUtils.getString(R.string.tutor_gaokao_zongfuxi);
        } else {
            return "";
        }
    }

    /**
     * 是否包含 总复习
     */
    public static boolean isZongfuxi(KeypointCatalog keypointList) {
        if (keypointList == null) {
            return false;
        }

        // TextUtils.equals returns false when only one side is null, so a null type or phase
        // simply fails the match instead of throwing.
        return TextUtils.equals(keypointList.type, SYLLABUS)
                && (TextUtils.equals(keypointList.phase, CHUZHONG)
                || TextUtils.equals(keypointList.phase, GAOZHONG));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Base data model that is serialized to JSON from the object itself and is always valid unless a
 * subclass overrides isValid.
 */
package com.bramenia.android.vgo.data;

import com.zensazo.android.common.json.IJsonable;

import jsonutil.JsonHelper;

/**
 * 基础数据模型
 */
public class BaseData implements IJsonable {
    @Override
    public String writeJson() {
        return JsonHelper.serialize(this);
    }

    /**
     * 校验数据是否有效
     */
    public boolean isValid() {
        return true;
    }
}

/*
 * Base data type whose validity check always passes and which offers two JSON forms: one from
 * JsonHelper and one from the shared Gson instance.
 */
package com.zensazo.android.common.data;

import com.zensazo.android.common.json.IJsonable;

import jsonutil.JsonHelper;

import gsonutil.GsonProvider;

public class BaseData implements IJsonable {
    public boolean isValid() {
        return true;
    }

    @Override
    public String writeJson() {
        return JsonHelper.serialize(this);
    }

    public String printJson() {
        return GsonProvider.get().toJson(this);
    }
}

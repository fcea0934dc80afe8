/*
 * Gson TypeToken that keeps the generic type Map<String, Object> available at runtime despite
 * erasure.
 */
package com.bramenia.android.vgo.basewebapi.webapi;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class BaseWebAppApi$1 extends TypeToken<Map<String, Object>> {
    public BaseWebAppApi$1() {
    }
}

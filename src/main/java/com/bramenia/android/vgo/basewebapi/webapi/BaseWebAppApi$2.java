/*
 * Gson TypeToken that keeps the generic type Map<String, String> available at runtime despite
 * erasure.
 */
package com.bramenia.android.vgo.basewebapi.webapi;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class BaseWebAppApi$2 extends TypeToken<Map<String, String>> {
    public BaseWebAppApi$2() {
    }
}

package com.vallenix.android.aries.dp.net.lib;

public final class R {
    private R() {
        //never use to create an object
    }
}

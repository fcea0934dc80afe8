/*
 * Abstract WebAppLoadListener with empty load-start and load-finish handlers, so a subclass can
 * override either one alone.
 */
package com.vallenix.horizon.live.classroom.layer.web;

import com.bramenia.android.vgo.webappinterface.WebAppLoadListener;

public abstract class WebLayerLoadAdapter implements WebAppLoadListener {

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }
}

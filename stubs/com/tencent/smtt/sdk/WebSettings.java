// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebSettings (X5 is not served): hands each
// setting on to the android.webkit.WebSettings of the view underneath. The app cache that X5 still
// has is gone from android.webkit, so its two settings only keep their values.
package com.tencent.smtt.sdk;

public class WebSettings {

    private final android.webkit.WebSettings settings;
    private String appCachePath;
    private boolean appCacheEnabled;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }
    public boolean getJavaScriptEnabled() { return settings.getJavaScriptEnabled(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { settings.setJavaScriptCanOpenWindowsAutomatically(flag); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return settings.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }
    public boolean getBuiltInZoomControls() { return settings.getBuiltInZoomControls(); }
    public void setDatabaseEnabled(boolean flag) { settings.setDatabaseEnabled(flag); }
    public boolean getDatabaseEnabled() { return settings.getDatabaseEnabled(); }
    public void setTextZoom(int textZoom) { settings.setTextZoom(textZoom); }
    public int getTextZoom() { return settings.getTextZoom(); }
    public void setDomStorageEnabled(boolean flag) { settings.setDomStorageEnabled(flag); }
    public boolean getDomStorageEnabled() { return settings.getDomStorageEnabled(); }
    public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }
    public boolean getAllowFileAccess() { return settings.getAllowFileAccess(); }
    public void setAllowFileAccessFromFileURLs(boolean flag) { settings.setAllowFileAccessFromFileURLs(flag); }
    public boolean getAllowFileAccessFromFileURLs() { return settings.getAllowFileAccessFromFileURLs(); }
    public void setAllowUniversalAccessFromFileURLs(boolean flag) { settings.setAllowUniversalAccessFromFileURLs(flag); }
    public boolean getAllowUniversalAccessFromFileURLs() { return settings.getAllowUniversalAccessFromFileURLs(); }
    public void setUserAgentString(String ua) { settings.setUserAgentString(ua); }
    public String getUserAgentString() { return settings.getUserAgentString(); }
    public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
    public int getMixedContentMode() { return settings.getMixedContentMode(); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { settings.setMediaPlaybackRequiresUserGesture(require); }
    public boolean getMediaPlaybackRequiresUserGesture() { return settings.getMediaPlaybackRequiresUserGesture(); }
    /**
     * Stored only: nothing in this class reads appCachePath or appCacheEnabled back or hands them
     * to the android.webkit settings, so these two calls change nothing about how a page loads.
     */
    public void setAppCachePath(String path) { appCachePath = path; }
    public void setAppCacheEnabled(boolean flag) { appCacheEnabled = flag; }
}

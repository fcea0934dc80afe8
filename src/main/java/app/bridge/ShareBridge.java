/*
 * Declares the share operations a WebApp can trigger; each takes the WebApp plus a bean describing
 * that share.
 */
package app.bridge;

import com.bramenia.android.common.webview.bean.DoShareAsFileBean;
import com.bramenia.android.common.webview.bean.DoShareAsImageBean;
import com.bramenia.android.common.webview.bean.DoShareBean;
import com.bramenia.android.common.webview.bean.ShareAsImageBean;
import com.bramenia.android.common.webview.bean.ShowShareWindowBean;

import webapp.WebApp;

public interface ShareBridge {

	void doShareAsImage(WebApp webApp, DoShareAsImageBean doShareAsImageBean);

	void doShareAsFile(WebApp webApp, DoShareAsFileBean doShareAsFileBean);

	void showShareWindow(WebApp webApp, ShowShareWindowBean showShareWindowBean);

	void doShare(WebApp webApp, DoShareBean doShareBean);

	/**
	 * This is separate from doShareAsImage: it takes a ShareAsImageBean rather than a
	 * DoShareAsImageBean, so the two cannot be swapped.
	 */
	void shareAsImage(WebApp webApp, ShareAsImageBean shareAsImageBean);
}

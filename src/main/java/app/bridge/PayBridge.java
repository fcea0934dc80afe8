/*
 * Declares two payment calls taking an order string, a return URL and a bridge bean, plus static
 * helpers that apply defaults and then delegate.
 */
package app.bridge;

import com.bramenia.android.common.webview.base.JsBridgeBean;

public interface PayBridge {

	void payByAlipay(String orderInfo, String returnUrl, JsBridgeBean payBean);

	void payByWechat(String orderInfo, String returnUrl, JsBridgeBean payBean);


	/**
	 * Each helper reads bitmask i: bit 2 replaces returnUrl with an empty string, bit 4 sets
	 * payBean to null, and orderInfo always passes through unchanged; e.g. i = 6 applies both. A
	 * non-null o throws before any delegation.
	 */
	abstract class PayBridgeDefaults {

		static public void payByAlipay(PayBridge bridge, String orderInfo, String returnUrl, JsBridgeBean payBean,
									   int i, Object o) {
			if (o != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payByAlipay");
			}
			if ((i & 2) != 0)
				returnUrl = "";
			if ((i & 4) != 0) payBean = null;

			bridge.payByAlipay(orderInfo, returnUrl, payBean);
		}

		static public void payByWechat(PayBridge bridge, String orderInfo, String returnUrl, JsBridgeBean payBean,
									   int i, Object o) {
			if (o != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payByWechat");
			}
			if ((i & 2) != 0) returnUrl = "";
			if ((i & 4) != 0) payBean = null;

			bridge.payByWechat(orderInfo, returnUrl, payBean);
		}
	}
}

/*
 * Declares session queries and actions: initialization, login and trial state, user type, sign and
 * tokens, profile fields, and the login and authorization flows.
 */
package app.bridge;

import android.app.Activity;

import com.bramenia.android.common.webview.bean.LoginRequestBean;
import com.bramenia.android.vgo.commonwebapi.webapi.helper.ResultCallback;
import com.bramenia.android.vgo.commonwebapi.webapi.helper.UserType;

import java.util.Map;

public interface UserSession {

	boolean isInitialized();

	boolean isUserLogin();

	boolean isUserTrial();

	UserType getUserType();

	void startAuthorization(Activity activity, Map params);

	String getUserSign();

	String getUserToken();

	String getDeviceToken();

	/**
	 * Returns nothing; the outcome arrives only through resultCallback.
	 */
	void login(Activity activity, LoginRequestBean loginRequestBean, ResultCallback resultCallback);

	int getPlatformId();

	String getUserAvatarUrl();

	String getUserNickName();

	int getYtkUserId();
}

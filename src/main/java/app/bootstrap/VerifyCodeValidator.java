/*
 * Checks a verification code and returns the first problem as a localized message. validate turns
 * that message into a toast and a false result.
 */
package app.bootstrap;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils;
import com.vallenix.horizon.StringIds;

public abstract class VerifyCodeValidator {

    public static boolean validate(Context context, String code) {
        String error = checkCode(context, code);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(error);
            return false;
        }
        return true;
    }

    /**
     * Returns the stringId message when the length differs, else null; text must be non-null.
     */
    public static String checkLength(Context context, String text, int length, int stringId) {
        if (text.length() != length) {
            return context.getString(stringId);
        }
        return null;
    }

    /**
     * A null or empty code gives the empty-code message, and any length but six, such as five
     * digits, gives the error message.
     */
    public static String checkCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return context.getString(StringIds.tip_veri_code_empty);
        }
        String error = checkLength(context, code, 6, StringIds.tip_veri_code_error);

        if (!TextUtils.isEmpty(error)) {
            return error;
        }

        return null;

    }

}

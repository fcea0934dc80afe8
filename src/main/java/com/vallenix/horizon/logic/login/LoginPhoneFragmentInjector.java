/*
 * Writes the fragment's reviewModeLogic field directly, so that field must be non-private and
 * visible within this package.
 */
package com.vallenix.horizon.logic.login;

import com.vallenix.horizon.review_mode.ReviewModeLogic;

public abstract class LoginPhoneFragmentInjector {

    /** Injects the ReviewModeLogic into a LoginInputPhoneFragment. */
    public static void injectReviewModeLogic(LoginInputPhoneFragment instance, ReviewModeLogic reviewModeLogic) {
        instance.reviewModeLogic = reviewModeLogic;
    }
}

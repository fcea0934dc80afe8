/*
 * Login form snapshot; the defaults are empty text fields, agreement unchecked and password login
 * off.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class LoginUiState(
    val phoneNumber: String = "",
    val isAgreementSelect: Boolean = false,
    val isPasswordLogin: Boolean = false,
    val password: String = ""
): BaseData()

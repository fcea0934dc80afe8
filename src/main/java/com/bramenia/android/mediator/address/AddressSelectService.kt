/*
 * Tags where an address was picked, giving each entrance a fixed integer code.
 */
package com.bramenia.android.mediator.address

class AddressSelectService {

    /**
     * 在哪里选择的地址
     */
    enum class AddressEntrance(val type: Int) {

        FIRST_SET_FRAGMENT(1),

        RESET_HOME_DIALOG(2),

        RESET_USERCENTER_FRAGMENT(3)
    }
}

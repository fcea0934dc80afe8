/*
 * Bridge message bean holding four strings: a title, a description and two button labels.
 */
package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class ShowConfirmDialogMessageBean: HorizonJsBridgeBean() {

    var title: String = ""
    var desc: String = ""
    var confirmText: String = ""
    var cancelText: String = ""
}

/*
 * Reports whether an AriesState instance is also a LogUploader.
 */
package app.aries.state

import com.vallenix.android.aries.dp.common.ui.view.AriesState

fun AriesState.isDpState(): Boolean {
    return this is LogUploader
}

/*
 * Nests a RecyclerView view holder type, with a protected constructor, inside an otherwise empty
 * provider class.
 */
package com.vallenix.android.aries.dp.common.ui.multitype.provider

import android.view.View

class AriesStateViewProvider {

    class ViewHolder protected constructor(): androidx.recyclerview.widget.RecyclerView.ViewHolder(null as View)
}

/*
 * Compares an old and a new list of BaseData by position for DiffUtil. Both the identity check and
 * the content check use equals. So an item counts as the same only when fully equal, and an edited
 * item shows up as a removal plus an insertion rather than a change.
 */
package com.vallenix.horizon.classlist

import androidx.recyclerview.widget.DiffUtil
import com.vallenix.android.aries.dp.common.service.data.BaseData

class ClassListDiffCallback(
    private val mOldData: List<BaseData>,
    private val mNewData: List<BaseData>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = mOldData.size

    override fun getNewListSize() = mNewData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        mOldData[oldItemPosition] == mNewData[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        mOldData[oldItemPosition] == mNewData[newItemPosition]

}

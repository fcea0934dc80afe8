/*
 * Adapter base whose item getter returns a new empty mutable list on each call when the parent
 * gives null.
 */
package com.vallenix.android.aries.dp.common.ui.multitype

import app.multitype.MultiTypePool

/**
 * item 列表始终非空的adapter
 */
abstract class AbstractMultiTypeDataAdapter(
    pool: MultiTypePool
) : MultiTypeAdapter(pool) {

    override fun getItems(): MutableList<Any> {
        return super.getItems() ?: mutableListOf()
    }
}

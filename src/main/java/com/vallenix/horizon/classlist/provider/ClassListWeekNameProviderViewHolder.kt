package com.vallenix.horizon.classlist.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// No item view is supplied; the base holder receives null.
class ClassListWeekNameProviderViewHolder protected constructor() :
    RecyclerView.ViewHolder(View::class.java.cast(null))

/*
 * Holds the ConstraintLayout root for a view binding; getRoot returns whatever rootLayout
 * currently holds, null until something assigns it.
 */
package com.vallenix.horizon.cocoscreator.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestWebViewPageLayoutBinding implements ViewBinding {
    
    public ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

}

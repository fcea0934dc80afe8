/*
 * Stores the given view model in the page's viewModel field, without checks.
 */
package com.vallenix.horizon.live.classroom.debug;

public abstract class PageViewModelInjector {
    public static void injectViewModel(
            CocosCreatorPreviewPage activity,
            CocosCreatorPreviewViewModel viewModel
    ) {
        activity.viewModel = viewModel;
    }
}

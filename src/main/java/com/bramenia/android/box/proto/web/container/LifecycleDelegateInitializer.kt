/*
 * Creates a new anonymous WebLifecycleDelegate that overrides nothing, once per invocation, for
 * the given WebContainer.
 */
package com.bramenia.android.box.proto.web.container

import com.bramenia.android.box.proto.web.container.plugin.internal.WebLifecyclePlugin

class LifecycleDelegateInitializer(
    private val container: WebContainer
) : () -> WebLifecyclePlugin.WebLifecycleDelegate {
    override fun invoke() = object :
        WebLifecyclePlugin.WebLifecycleDelegate {


    }
}

/*
 * Abstract base plugin, built on DispatchingWebPlugin, that defines one hook per web lifecycle
 * message. Each hook takes the message and a nullable WebCallback and does nothing by default, so
 * a subclass overrides only the events it needs. The hooks are internal, so only subclasses in the
 * same module can override them; the function reference classes in this package call them through
 * a bound plugin instance, and virtual dispatch routes each call to the override.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.DispatchingWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebClose
import com.bramenia.android.tutor.box.proto.definition.WebEnd
import com.bramenia.android.tutor.box.proto.definition.WebFatalError
import com.bramenia.android.tutor.box.proto.definition.WebJsReady
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed
import com.bramenia.android.tutor.box.proto.definition.WebReady

/**
 * Web 生命周期插件
 * 专有功能：生命周期行为定义
 */
public abstract class WebLifecyclePlugin : DispatchingWebPlugin() {

    public interface WebLifecycleDelegate

    /**
     * Web: 当Web Ready时
     */
    internal open fun onWebReady(ready: WebReady, callback: BaseWebPlugin.WebCallback?) {
    }

    /**
     * Web: JS Ready时
     */
    internal open fun onWebJsReady(ready: WebJsReady, callback: BaseWebPlugin.WebCallback?) {
    }

    /**
     * Web: 请求关闭
     */
    internal open fun onWebClose(close: WebClose, callback: BaseWebPlugin.WebCallback?) {
    }

    /**
     * Web: 结束
     */
    internal open fun onWebEnd(end: WebEnd, callback: BaseWebPlugin.WebCallback?) {
    }

    /**
     * Web: 加载失败
     */
    internal open fun onWebLoadFailed(failed: WebLoadFailed, callback: BaseWebPlugin.WebCallback?) {
    }

    /**
     * Web: 发生致命错误
     */
    internal open fun onWebFatalError(e: WebFatalError, callback: BaseWebPlugin.WebCallback?) {
    }
}

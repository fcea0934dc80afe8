/*
 * Log category whose tag is "WebApp"; INSTANCE is shared, though the public constructor allows
 * more instances.
 */
package com.bramenia.android.uni.logger;

public final class WebAppCategory extends AbstractUniLogger {

    public static final WebAppCategory INSTANCE = new WebAppCategory();

    public WebAppCategory() {
        super();
    }

    @Override
    public String getTag() {
        return "WebApp";
    }
}

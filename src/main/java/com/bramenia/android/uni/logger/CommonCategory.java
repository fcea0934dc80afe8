/*
 * Log category whose tag is "Common"; INSTANCE is shared, though the public constructor allows
 * more instances.
 */
package com.bramenia.android.uni.logger;

public final class CommonCategory extends AbstractUniLogger {

    public static final CommonCategory INSTANCE = new CommonCategory();

    public CommonCategory() {
        super();
    }

    @Override
    public String getTag() {
        return "Common";
    }
}

/*
 * Log category whose tag is "Exp"; a shared INSTANCE exists, though the public constructor allows
 * more instances.
 */
package com.bramenia.android.uni.logger;

public final class ExpCategory extends AbstractUniLogger {

    public static final ExpCategory INSTANCE = new ExpCategory();

    public ExpCategory() {
        super();
    }

    @Override
    public String getTag() {
        return "Exp";
    }
}

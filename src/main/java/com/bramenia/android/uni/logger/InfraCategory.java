/*
 * Log category whose tag is "Infra"; INSTANCE is shared, though the public constructor allows more
 * instances.
 */
package com.bramenia.android.uni.logger;

public final class InfraCategory extends AbstractUniLogger {

    public static final InfraCategory INSTANCE = new InfraCategory();

    public InfraCategory() {
        super();
    }

    @Override
    public String getTag() {
        return "Infra";
    }
}

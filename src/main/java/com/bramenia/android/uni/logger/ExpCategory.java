package com.bramenia.android.uni.logger;

public final class ExpCategory extends AbstractUniLogger {

    public static final ExpCategory INSTANCE = new ExpCategory();

    public ExpCategory() {
        super(null);
    }

    @Override
    public String getTag() {
        return "Exp";
    }
}

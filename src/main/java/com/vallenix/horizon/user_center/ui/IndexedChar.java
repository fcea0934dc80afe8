package com.vallenix.horizon.user_center.ui;

/**
 * Holds a char together with an int.
 */
public final class IndexedChar {

    public final char symbol;
    public final int position;

    /**
     * Immutable pair. Both fields are public and final, so the getters are only a convenience.
     */
    public IndexedChar(char symbol, int position) {
        this.symbol = symbol;
        this.position = position;
    }

    /** Get symbol */
    public final char getSymbol() {
        return symbol;
    }

    /** Get position */
    public final int getPosition() {
        return position;
    }
}

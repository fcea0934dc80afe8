/*
 * Maps each product variant to a fixed integer id and back, with blackhole (id -1) as the fallback
 * for any id no other constant carries.
 */
package com.bramenia.android.common.model;

public enum ProductType {

    ape(111),

    solar(211),

    tutor(311),
    teacher(312),
    admin(313),

    assistant(319),
    mentor_assistant(316),

    tutorPad(341),

    zebraAI(513),
    tethys(1224),
    tethysPad(1254),

    collie(28000001),

    colliePad(28000002),

    husky(37000001),

    huskyPad(37000002),

    blackhole(-1)
    ;

    public final int productId;

    ProductType(int productId) {this.productId = productId;}

    /**
     * True gives tutorPad (341) and false gives tutor (311).
     */
    public static ProductType getTutorProductType(boolean supportTablet) {
        return supportTablet ? tutorPad : tutor;
    }

    // Unknown ids map to blackhole
    public static ProductType of(int productId) {
        // Linear scan in declaration order; the ids are all distinct, so the first match is the
        // only one, and of(-1) also lands on blackhole through the loop.
        for (ProductType type : values()) {
            if (type.productId == productId) {
                return type;
            }
        }
        return blackhole;
    }
}

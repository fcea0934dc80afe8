/*
 * One public static int field, not final, holding a fixed number.
 */
package com.vallenix.horizon;

public abstract class MipmapResources {
    public static int ic_launcher = 2131624041;
}

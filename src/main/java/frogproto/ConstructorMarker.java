/*
 * The private constructor means no instance exists, so null is the only value.
 */
package frogproto;

/**
 * Marks the public constructors of the frog proto messages apart from their private ones; callers
 * pass null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}

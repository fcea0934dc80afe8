/*
 * Single no-argument invalidate method for implementers to provide; it returns nothing.
 */
package app.shape;

public interface Invalidatable {
	void invalidate();
}

/*
 * Exposes a stroke's type and pen colour, both as int values.
 */
package app.shape;

public interface StrokeHeader {
	int getType();

	int getPenColor();
}

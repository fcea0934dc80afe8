/*
 * Receives stroke headers, single strokes and clear events through three methods.
 */
package app.shape;

public interface StrokeCallback {
	void onHeader(StrokeHeader header);

	void onStroke(Stroke2 stroke2);

	void onClear();
}

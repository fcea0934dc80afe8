/*
 * Draws onto a Canvas using a Paint, and reports stroke width and colour.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface StrokeRenderer {
	void draw(Canvas canvas, Paint paint);
	int getStrokeWidth();
	int getColor();
}

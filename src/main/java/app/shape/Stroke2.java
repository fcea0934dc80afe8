/*
 * An Iterable that additionally exposes a StrokePath through getPath.
 */
package app.shape;

import app.stroke.StrokePath;

public interface Stroke2 extends Iterable {
	StrokePath getPath();
}

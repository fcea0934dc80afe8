/*
 * Stroke backed by a replaceable list of points. Iteration walks whatever list is current,
 * setPoints swaps it without copying, and getPath always returns null, so path users must handle
 * null.
 */
package app.shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.stroke.StrokePath;

public class RealTimeStroke implements Stroke2 {
	public List points = new ArrayList<>();

	public void setPoints(List points) {
		this.points = points;
	}

	@Override
	public Iterator iterator() {
		return points.iterator();
	}

	@Override
	public StrokePath getPath() {
		return null;
	}

	@Override
	public String toString() {
		return "RealTimeStroke{" +
				"points=" + points +
				'}';
	}
}

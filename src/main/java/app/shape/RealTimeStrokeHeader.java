/*
 * Mutable stroke header holding page, user, pen colour and type as public ints. getType and
 * getPenColor return the last values set, or 0 if never set, and toString prints all four fields.
 */
package app.shape;

public class RealTimeStrokeHeader implements StrokeHeader {
	public int currentPageId;
	public int userId;
	public int penColor;

	public int type;

	@Override
	public int getType() {
		return type;
	}

	public void setPenColor(int penColor) {
		this.penColor = penColor;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public int getPenColor() {
		return penColor;
	}

	@Override
	public String toString() {
		return "RealTimeStrokeHeader{" +
				"currentPageId=" + currentPageId +
				", userId=" + userId +
				", penColor=" + penColor +
				", type=" + type +
				'}';
	}

}

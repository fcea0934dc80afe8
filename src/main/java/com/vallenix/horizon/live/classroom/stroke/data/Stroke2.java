/*
 * Mutable stroke record that implements IStroke through public fields and converts to and from the
 * StrokeProto message. readProto overwrites the type, pen, colour, id, page, points and related
 * ids from a proto, rebuilding every point as a WidthPoint. toProtoBuilder writes the same fields
 * back and gives plain points a width of 1. Neither conversion carries sub-strokes, offset, shape,
 * layer or pending points, so readProto leaves those fields as they were.
 */
package com.vallenix.horizon.live.classroom.stroke.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.whiteboard.shape.ShapeInfo;
import proto.horizon.bridge.common.PointProto;
import proto.horizon.bridge.common.StrokeProto;

/**
 * The data class of stroke.
 */
public class Stroke2 implements IStroke {

    /**
     * Defaults to UNKNOWN rather than null, so toProtoBuilder can call toInt on a fresh instance.
     */
    public StrokeType strokeType = StrokeType.UNKNOWN;
    /**
     * The value -1 matches no PEN_TYPE, so a fresh stroke with colour 0 gets PEN_NONE's colour
     * from getColor2.
     */
    public int penType = -1;
    /**
     * getColor2 treats 0 as unset, so any colour whose packed int is 0 is replaced by the pen-type
     * colour.
     */
    public int color = 0;
    public List<Point> points = new ArrayList<>();
    public List<WidthPoint> pendingPoints = new ArrayList<>();
    public long strokeId = 0;
    public int currentPageId;
    public List<? extends IStroke> subStrokes = new ArrayList<>();
    /**
     * Null until assigned, and getOffset returns it as is.
     */
    public Vector offset;
    public ShapeInfo shape;
    public List<Long> relatedStrokeIds = new ArrayList<>();
    public int layer;

    public StrokeType getStrokeType() {
        return this.strokeType;
    }

    @Override
    public Iterable<Point> getPoints() {
        // The returned view reads the points field each time iterator() is called, so a later
        // setPoints or readProto shows through to an iterable obtained earlier.
        return new Iterable<Point>() {
            @Override
            public Iterator<Point> iterator() {
                return points.iterator();
            }
        };
    }

    @Override
    public int getColor2() {
        // Falls back to the pen type's color when no explicit color is set.
        if (color == 0) {
            // Example: penType 3 maps to PEN_GREEN and Color.GREEN, while an unmapped penType such
            // as -1 yields PEN_NONE, which is also green.
            int penType = getPenType();
            return PEN_TYPE.fromInt(penType).getColor();
        }
        return color;
    }

    @Override
    public long getStrokeId() {
        return strokeId;
    }

    @Override
    public List<? extends IStroke> getSubStrokes() {
        return subStrokes;
    }

    @Override
    public Vector getOffset() {
        return getOffsetValue();
    }

    @Override
    public ShapeInfo getShape() {
        return shape;
    }

    @Override
    public List<Long> getRelatedStrokeIds() {
        return relatedStrokeIds;
    }

    public Vector getOffsetValue() {
        return offset;
    }

    public int getPenType() {
        return penType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setStrokeId(long strokeId) {
        this.strokeId = strokeId;
    }

    public void setStrokeType(StrokeType strokeType) {
        this.strokeType = strokeType;
    }

    public String toString() {
        // Only the type, id and page appear in the text; points and colour are left out.
        return "Stroke{strokeType = " + this.strokeType + ", strokeId = " + this.strokeId + ", currentPageId = " + this.currentPageId + "}";
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Takes the stroke stored by {@link #toProtoBuilder()}: type, pen, colour, id, page, the pen
     * points with their widths and the related stroke ids. An unknown type reads as UNKNOWN.
     */
    public void readProto(StrokeProto proto) {
        StrokeType type = StrokeType.fromInt(proto.getStrokeType());
        // fromInt returns null for a code with no constant, such as 42, so such a code becomes
        // UNKNOWN.
        strokeType = type == null ? StrokeType.UNKNOWN : type;
        penType = proto.getPenType();
        color = proto.getPenColor();
        strokeId = proto.getStrokeId();
        currentPageId = proto.getCurrentPageId();
        List<Point> list = new ArrayList<>();
        for (PointProto point : proto.getPenPointList()) {
            // Each point becomes a WidthPoint whose timestamp is the time of this read.
            list.add(new WidthPoint(point.getX(), point.getY(), point.getWidth()));
        }
        // The list is replaced rather than appended to, so earlier points are dropped.
        points = list;
        // Copied into a new ArrayList, so the ids can be edited without going through the proto's
        // list.
        relatedStrokeIds = new ArrayList<>(proto.getRelatedStrokeIdList());
    }

    /**
     * The stroke as a StrokeProto; a point without a width is stored with width 1.
     */
    public StrokeProto.Builder toProtoBuilder() {
        List<PointProto> penPoints = new ArrayList<>();
        for (Point point : points) {
            float width = point instanceof WidthPoint ? ((WidthPoint) point).getWidth() : 1f;
            penPoints.add(PointProto.newBuilder().setX(point.getX()).setY(point.getY()).setWidth(width).build());
        }
        // The pen type, colour and ids are written unchanged, including the -1 default pen type of
        // a fresh stroke.
        return StrokeProto.newBuilder()
                .setStrokeType(strokeType.toInt())
                .setPenType(penType)
                .setPenColor(color)
                .setStrokeId(strokeId)
                .setCurrentPageId(currentPageId)
                .addAllPenPoint(penPoints)
                .addAllRelatedStrokeId(relatedStrokeIds);
    }
}

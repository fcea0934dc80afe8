/*
 * Lists the shape kinds with the numbers they carry on the wire, starting at 1, and maps numbers
 * back to constants. The shape message's parser uses valueOf to turn an enum number it reads into
 * a constant, and drops numbers that map to no constant.
 */
package com.vallenix.horizon.live.classroom.common.proto;

import com.google.protobuf.Internal;

public enum CommonProto$ShapeType implements Internal.EnumLite {
    Line(0, 1),
    Rect(1, 2),
    Circle(2, 3),
    DottedLine(3, 4),
    Arrow(4, 5),
    Curve(5, 6),
    Axis(6, 7),
    Triangle(7, 8),
    Parallelogram(8, 9),
    Trapezium(9, 10),
    Oval(10, 11),
    Sector(11, 12),
    Star(12, 13);
    
    /**
     * Each of these equals the getNumber result of the enum constant with the same name, as a
     * compile-time int.
     */
    public static final int Arrow_VALUE = 5;
    public static final int Axis_VALUE = 7;
    public static final int Circle_VALUE = 3;
    public static final int Curve_VALUE = 6;
    public static final int DottedLine_VALUE = 4;
    public static final int Line_VALUE = 1;
    public static final int Oval_VALUE = 11;
    public static final int Parallelogram_VALUE = 9;
    public static final int Rect_VALUE = 2;
    public static final int Sector_VALUE = 12;
    public static final int Star_VALUE = 13;
    public static final int Trapezium_VALUE = 10;
    public static final int Triangle_VALUE = 8;
    /**
     * Lookup object returned by internalGetValueMap; it simply forwards to valueOf.
     */
    private static Internal.EnumLiteMap<CommonProto$ShapeType> internalValueMap = new Internal.EnumLiteMap<CommonProto$ShapeType>() {
        @Override
        public CommonProto$ShapeType findValueByNumber(int number) {
            return CommonProto$ShapeType.valueOf(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Internal.EnumLiteMap<CommonProto$ShapeType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Maps a wire number to its constant with a switch, so valueOf(5) gives Arrow. 0, negatives
     * and anything above 13 give null.
     */
    public static CommonProto$ShapeType valueOf(int number) {
        switch (number) {
            case 1:
                return Line;
            case 2:
                return Rect;
            case 3:
                return Circle;
            case 4:
                return DottedLine;
            case 5:
                return Arrow;
            case 6:
                return Curve;
            case 7:
                return Axis;
            case 8:
                return Triangle;
            case 9:
                return Parallelogram;
            case 10:
                return Trapezium;
            case 11:
                return Oval;
            case 12:
                return Sector;
            case 13:
                return Star;
            default:
                return null;
        }
    }

    /**
     * Only the second argument is stored, as the wire number, so Line(0, 1) has getNumber 1.
     */
    CommonProto$ShapeType(int index, int value) {
        this.value = value;
    }
}

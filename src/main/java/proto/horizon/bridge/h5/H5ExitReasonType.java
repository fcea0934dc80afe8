/*
 * Lists the three exit reasons as protobuf enum numbers 0 to 2 and looks up a constant from its
 * wire number.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.Internal;

public enum H5ExitReasonType
  implements Internal.EnumLite {
  UNKNOWN_EXIT(0, 0),
  DATA_EXCEPTION(1, 1),
  CLASS_OVER(2, 2),;

  public static final int UNKNOWN_EXIT_VALUE = 0;
  public static final int DATA_EXCEPTION_VALUE = 1;
  public static final int CLASS_OVER_VALUE = 2;

  public final int getNumber() {
    return value;
  }

  /**
   * Returns null for any number outside 0 to 2, so decoding code must handle null for values it
   * does not know.
   */
  public static H5ExitReasonType valueOf(int value) {
    switch (value) {
      case 0: return UNKNOWN_EXIT;
      case 1: return DATA_EXCEPTION;
      case 2: return CLASS_OVER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<H5ExitReasonType>
  internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lets the protobuf runtime turn wire numbers into constants through valueOf.
   */
  private static Internal.EnumLiteMap<H5ExitReasonType> internalValueMap =
    new Internal.EnumLiteMap<H5ExitReasonType>() {
      public H5ExitReasonType findValueByNumber(int number) {
        return H5ExitReasonType.valueOf(number);
      }
    };

  private final int value;

  private H5ExitReasonType(int index, int value) {
    this.value = value;
  }
}

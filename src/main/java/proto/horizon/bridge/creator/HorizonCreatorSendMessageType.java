/*
 * Lists the message's five type values with their wire numbers. valueOf maps a number back to a
 * constant and returns null for any other number; the message parser relies on that null to drop
 * unknown type values. internalGetValueMap exposes the same lookup through protobuf's lite
 * EnumLiteMap interface.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.Internal;

public enum HorizonCreatorSendMessageType implements Internal.EnumLite {
   MESSAGE_UNKNOWN(0, 0),
   MESSAGE_TO_NATIVE(1, 1),
   MESSAGE_TO_H5(2, 2),
   MESSAGE_TO_2DX(3, 3),
   MESSAGE_TO_SERVER(4, 4);

   public static final int MESSAGE_TO_2DX_VALUE = 3;
   public static final int MESSAGE_TO_H5_VALUE = 2;
   public static final int MESSAGE_TO_NATIVE_VALUE = 1;
   public static final int MESSAGE_TO_SERVER_VALUE = 4;
   public static final int MESSAGE_UNKNOWN_VALUE = 0;
   private static Internal.EnumLiteMap<HorizonCreatorSendMessageType> internalValueMap = new Internal.EnumLiteMap() {
      public HorizonCreatorSendMessageType findValueByNumber(int number) {
         return HorizonCreatorSendMessageType.valueOf(number);
      }
   };
   private final int value;

   /**
    * For example, 4 gives MESSAGE_TO_SERVER, while 5 or -1 gives null.
    */
   public static HorizonCreatorSendMessageType valueOf(int value) {
      switch (value) {
         case 0:
            return MESSAGE_UNKNOWN;
         case 1:
            return MESSAGE_TO_NATIVE;
         case 2:
            return MESSAGE_TO_H5;
         case 3:
            return MESSAGE_TO_2DX;
         case 4:
            return MESSAGE_TO_SERVER;
         default:
            return null;
      }
   }

   /**
    * index is accepted but not stored; only value is kept, and getNumber returns it.
    */
   HorizonCreatorSendMessageType(int index, int value) {
      this.value = value;
   }

   public static Internal.EnumLiteMap<HorizonCreatorSendMessageType> internalGetValueMap() {
      return internalValueMap;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}

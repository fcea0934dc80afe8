/*
 * A protocol-buffers lite message with five optional fields: a type enum, a text payload and three
 * int32 values. The private stream constructor reads it from the wire through PARSER, and writeTo
 * writes it back. Each field's presence is one bit of bitField0_ (1 type, 2 payload, 4 subType, 8
 * widgetId, 16 messageId), and only fields whose bit is set are sized and written. Builder keeps
 * its own values and presence bits, and buildPartial copies them into a new message through the
 * static setters. The payload is stored as either a String or a ByteString and is converted only
 * when a getter needs the other form.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class HorizonCreatorSendMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticMarker {
    }

   /**
    * Wire field numbers. A tag the parser matches is number << 3 | wire type: type (1, varint)
    * gives 8, payload (2, length-delimited) gives 18, and fields 3, 4 and 5 (varint) give 24, 32
    * and 40.
    */
   public static final int MESSAGE_ID_FIELD_NUMBER = 5;
   public static final int PAYLOAD_FIELD_NUMBER = 2;
   public static final int SUB_TYPE_FIELD_NUMBER = 3;
   public static final int TYPE_FIELD_NUMBER = 1;
   public static final int WIDGET_ID_FIELD_NUMBER = 4;
   private static final long serialVersionUID = 0L;
   /**
    * Every parseFrom and parseDelimitedFrom overload routes through this parser, and its
    * parsePartialFrom runs the stream-reading constructor.
    */
   public static Parser<HorizonCreatorSendMessage> PARSER = new AbstractParser() {
      @Override
      public HorizonCreatorSendMessage parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return new HorizonCreatorSendMessage(stream, lite, null);
      }
   };
   /**
    * Built with the constructor that sets nothing, so its fields stay at Java defaults until the
    * static block below fills them in.
    */
   private static final HorizonCreatorSendMessage defaultInstance = new HorizonCreatorSendMessage(true);
   /**
    * -1 means not yet computed; once computed it holds 1 for true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; the cache is filled by the first getSerializedSize call.
    */
   private int memoizedSerializedSize = -1;
   private int bitField0_;
   private int messageId_;
   /**
    * Holds either a String or a ByteString, depending on how it was last set or read.
    */
   private Object payload_;
   private int subType_;
   private HorizonCreatorSendMessageType type_;
   private int widgetId_;

   static {
      // Runs after defaultInstance exists, giving the shared empty message MESSAGE_UNKNOWN, an
      // empty payload and zeros, with no presence bits set.
      defaultInstance.initFields();
   }

   /**
    * The marker argument is ignored; PARSER passes null to reach the private parsing constructor.
    */
   public HorizonCreatorSendMessage(CodedInputStream stream, ExtensionRegistryLite lite, SyntheticMarker marker) throws InvalidProtocolBufferException {
      this(stream, lite);
   }

   public static Builder newBuilder() {
      return Builder.newInstance();
   }

   public static HorizonCreatorSendMessage parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(stream);
   }

   public static HorizonCreatorSendMessage parseFrom(ByteString string) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(string);
   }

   @Override
   public HorizonCreatorSendMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Lets Builder.buildPartial reach the private builder constructor; the marker is ignored.
    */
   public HorizonCreatorSendMessage(GeneratedMessageLite.Builder builder, SyntheticMarker marker) {
      this(builder);
   }

   public static Builder newBuilder(HorizonCreatorSendMessage message) {
      // Only fields whose presence bit is set in the given message are copied into the new
      // builder.
      return newBuilder().mergeMessage(message);
   }

   public static HorizonCreatorSendMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(stream, lite);
   }

   public static HorizonCreatorSendMessage parseFrom(ByteString string, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(string, lite);
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public Builder toBuilder() {
      return newBuilder(this);
   }

   private HorizonCreatorSendMessage(GeneratedMessageLite.Builder builder) {
      super(builder);
   }

   public static HorizonCreatorSendMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes);
   }

   private HorizonCreatorSendMessage(boolean isDefaultInstance) {
   }

   public static HorizonCreatorSendMessage parseFrom(byte[] bytes, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bytes, lite);
   }

   private HorizonCreatorSendMessage(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      try {
         try {
            // Defaults are set first, so any field absent from the input reads as its default.
            this.initFields();
            boolean isDone = false;

            while (!isDone) {
               try {
                  // readTag returns 0 at end of input, which ends the loop normally.
                  int tag = stream.readTag();
                  if (tag == 0) {
                     isDone = true;
                     continue;
                  }

                  if (tag == 8) {
                     // A number that valueOf does not know, such as 7, gives null; that value is
                     // consumed and dropped, and the type bit stays clear.
                     HorizonCreatorSendMessageType __value = HorizonCreatorSendMessageType.valueOf(stream.readEnum());
                     if (__value != null) {
                        this.bitField0_ = this.bitField0_ | 1;
                        this.type_ = __value;
                     }
                     continue;
                  }

                  // The payload is kept as raw bytes here and is decoded to a String only when
                  // getPayload is called.
                  if (tag == 18) {
                     this.bitField0_ |= 2;
                     this.payload_ = stream.readBytes();
                     continue;
                  }

                  // If a field appears more than once in the input, the last value read wins.
                  if (tag == 24) {
                     this.bitField0_ |= 4;
                     this.subType_ = stream.readInt32();
                     continue;
                  }

                  if (tag == 32) {
                     this.bitField0_ |= 8;
                     this.widgetId_ = stream.readInt32();
                     continue;
                  }

                  if (tag == 40) {
                     this.bitField0_ |= 16;
                     this.messageId_ = stream.readInt32();
                     continue;
                  }

                  // Unrecognized tags are skipped by parseUnknownField; when it returns false, the
                  // loop stops.
                  if (this.parseUnknownField(stream, lite, tag)) {
                     continue;
                  }

                  isDone = true;
               } catch (InvalidProtocolBufferException e) {
                  // The partly filled message is attached to the exception so that
                  // Builder.mergeFrom can still merge the fields read before the failure.
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
               }
            }
         } finally {
            // Runs on both success and failure.
            this.makeExtensionsImmutable();
         }
      } catch (Throwable thrown) {
         // The catch covers every Throwable, but sneakyThrow rethrows the same object, so an
         // InvalidProtocolBufferException reaches the caller unchanged.
         throw sneakyThrow(thrown);
      }
   }

   public static HorizonCreatorSendMessage parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(stream);
   }

   public static HorizonCreatorSendMessage parseFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(stream, lite);
   }

   public static HorizonCreatorSendMessage parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(stream);
   }

   public static HorizonCreatorSendMessage parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(stream, lite);
   }

   /**
    * Returns the stored String or ByteString with no conversion; Builder.mergeMessage uses it to
    * copy the payload in whatever form it has.
    */
   public static Object getRawPayload(HorizonCreatorSendMessage message) {
      return message.payload_;
   }

   /**
    * These static setters write fields directly and leave presence bits alone; buildPartial sets
    * bitField0_ separately, after all values.
    */
   public static void setBitField0(HorizonCreatorSendMessage message, int bitField0_) {
      message.bitField0_ = bitField0_;
   }

   public static void setMessageId(HorizonCreatorSendMessage message, int messageId_) {
      message.messageId_ = messageId_;
   }

   public static void setPayload(HorizonCreatorSendMessage message, Object payload_) {
      message.payload_ = payload_;
   }

   public static void setSubType(HorizonCreatorSendMessage message, int subType_) {
      message.subType_ = subType_;
   }

   public static void setType(HorizonCreatorSendMessage message, HorizonCreatorSendMessageType type_) {
      message.type_ = type_;
   }

   public static void setWidgetId(HorizonCreatorSendMessage message, int widgetId_) {
      message.widgetId_ = widgetId_;
   }

   public static HorizonCreatorSendMessage getDefaultInstance() {
      return defaultInstance;
   }

   private void initFields() {
      this.type_ = HorizonCreatorSendMessageType.MESSAGE_UNKNOWN;
      this.payload_ = "";
      this.subType_ = 0;
      this.widgetId_ = 0;
      this.messageId_ = 0;
   }

   public int getMessageId() {
      return this.messageId_;
   }

   @Override
   public Parser<HorizonCreatorSendMessage> getParserForType() {
      return PARSER;
   }

   /**
    * A stored ByteString is decoded as UTF-8, and the String replaces it only if the bytes are
    * valid UTF-8. Invalid bytes therefore stay stored as-is, and getPayloadBytes still returns the
    * original bytes rather than the lossy decoded text.
    */
   public String getPayload() {
      Object ref = this.payload_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.payload_ = s;
         }

         return s;
      }
   }

   /**
    * A stored String is encoded once and cached as a ByteString, so later serializations reuse the
    * bytes; this can flip the stored form that getPayload set.
    */
   public ByteString getPayloadBytes() {
      Object ref = this.payload_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.payload_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getPayloadBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.subType_);
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.widgetId_);
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.messageId_);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public int getSubType() {
      return this.subType_;
   }

   public HorizonCreatorSendMessageType getType() {
      return this.type_;
   }

   public int getWidgetId() {
      return this.widgetId_;
   }

   public boolean hasMessageId() {
      return (this.bitField0_ & 16) == 16;
   }

   public boolean hasPayload() {
      return (this.bitField0_ & 2) == 2;
   }

   public boolean hasSubType() {
      return (this.bitField0_ & 4) == 4;
   }

   public boolean hasType() {
      return (this.bitField0_ & 1) == 1;
   }

   public boolean hasWidgetId() {
      return (this.bitField0_ & 8) == 8;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   public void writeTo(CodedOutputStream stream) throws IOException {
      // Fills the size cache before writing. Fields are written in number order, 1 to 5, and only
      // those whose presence bit is set.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         stream.writeEnum(1, this.type_.getNumber());
      }

      if ((this.bitField0_ & 2) == 2) {
         stream.writeBytes(2, this.getPayloadBytes());
      }

      if ((this.bitField0_ & 4) == 4) {
         stream.writeInt32(3, this.subType_);
      }

      if ((this.bitField0_ & 8) == 8) {
         stream.writeInt32(4, this.widgetId_);
      }

      if ((this.bitField0_ & 16) == 16) {
         stream.writeInt32(5, this.messageId_);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      /**
       * Uses the same bit layout as the message's bitField0_.
       */
      public int builderBitField;
      /**
       * These start at the same defaults that initFields gives a message.
       */
      public Object payload = "";
      public int subType;
      public HorizonCreatorSendMessageType type = HorizonCreatorSendMessageType.MESSAGE_UNKNOWN;
      public int widgetId;
      public int messageId;

      public Builder() {
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * Message.isInitialized always returns true, so the exception branch is never reached.
       */
      public HorizonCreatorSendMessage build() {
         HorizonCreatorSendMessage message = this.buildPartial();
         if (message.isInitialized()) {
            return message;
         } else {
            throw newUninitializedMessageException(message);
         }
      }

      /**
       * All five values are copied whatever their bits, but only set bits carry over. An unset
       * field therefore holds the builder's default and reports has...() false. The builder is not
       * reset, so it can build again.
       */
      public HorizonCreatorSendMessage buildPartial() {
         HorizonCreatorSendMessage result = new HorizonCreatorSendMessage(this, null);
         int from_bitField0_ = this.builderBitField;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 1;
         }

         HorizonCreatorSendMessage.setType(result, this.type);
         if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
         }

         HorizonCreatorSendMessage.setPayload(result, this.payload);
         if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
         }

         HorizonCreatorSendMessage.setSubType(result, this.subType);
         if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
         }

         HorizonCreatorSendMessage.setWidgetId(result, this.widgetId);
         if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
         }

         HorizonCreatorSendMessage.setMessageId(result, this.messageId);
         HorizonCreatorSendMessage.setBitField0(result, to_bitField0_);
         return result;
      }

      public static Builder create() {
         return new Builder();
      }

      /**
       * Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8 and -17 is ~16.
       */
      public Builder clear() {
         super.clear();
         this.type = HorizonCreatorSendMessageType.MESSAGE_UNKNOWN;
         this.builderBitField &= -2;
         this.payload = "";
         this.builderBitField &= -3;
         this.subType = 0;
         this.builderBitField &= -5;
         this.widgetId = 0;
         this.builderBitField &= -9;
         this.messageId = 0;
         this.builderBitField &= -17;
         return this;
      }

      public Builder clone() {
         // Goes through buildPartial and mergeMessage, so only fields whose bits are set are
         // carried into the copy.
         return create().mergeMessage(this.buildPartial());
      }

      public HorizonCreatorSendMessage getDefaultInstanceForType() {
         return HorizonCreatorSendMessage.getDefaultInstance();
      }

      /**
       * On a parse failure, the finally block still merges the unfinished message's fields before
       * the exception propagates, so the builder keeps whatever was read.
       */
      public Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
         try {
            HorizonCreatorSendMessage parsedMessage = null;

            try {
               parsedMessage = (HorizonCreatorSendMessage)HorizonCreatorSendMessage.PARSER.parsePartialFrom(stream, lite);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (HorizonCreatorSendMessage)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeMessage(parsedMessage);
               }

            }

            return this;
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      public Builder mergeFrom(GeneratedMessageLite generated) {
         return this.mergeMessage((HorizonCreatorSendMessage)generated);
      }

      /**
       * The default instance has no bits set, so it is returned early as a no-op. Only fields
       * present in the message overwrite builder values. The payload is copied raw and its bit is
       * set directly, because Builder has no payload setter.
       */
      public Builder mergeMessage(HorizonCreatorSendMessage message) {
         if (message == HorizonCreatorSendMessage.getDefaultInstance()) {
            return this;
         } else {
            if (message.hasType()) {
               this.setType(message.getType());
            }

            if (message.hasPayload()) {
               this.builderBitField |= 2;
               this.payload = HorizonCreatorSendMessage.getRawPayload(message);
            }

            if (message.hasSubType()) {
               this.setSubType(message.getSubType());
            }

            if (message.hasWidgetId()) {
               this.setWidgetId(message.getWidgetId());
            }

            if (message.hasMessageId()) {
               this.setMessageId(message.getMessageId());
            }

            return this;
         }
      }

      /**
       * Each setter records the field as present by setting its bit, then stores the value.
       */
      public Builder setMessageId(int value) {
         this.builderBitField |= 16;
         this.messageId = value;
         return this;
      }

      public Builder setSubType(int value) {
         this.builderBitField |= 4;
         this.subType = value;
         return this;
      }

      public Builder setType(HorizonCreatorSendMessageType value) {
         if (value == null) {
            // Rejects null by throwing a NullPointerException.
            throw null;
         } else {
            this.builderBitField |= 1;
            this.type = value;
            return this;
         }
      }

      public Builder setWidgetId(int value) {
         this.builderBitField |= 8;
         this.widgetId = value;
         return this;
      }

      public static Builder newInstance() {
         return create();
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}

/*
 * Holds a protocol-buffer lite message with three optional fields: a media type enum (field 1), a
 * source string (field 2) and an int32 message id (field 3). Bytes go through the static PARSER
 * into the private stream constructor, which reads tag by tag and records which fields were seen
 * in bitField0. The Builder keeps its own values and presence bits, and buildPartial copies them
 * into a new message through the static set*Field helpers. Output writes only fields whose
 * presence bit is set, and the source is kept as a String or a ByteString and converted on demand.
 */
package proto.horizon.bridge.common;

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
import java.io.ObjectStreamException;
import java.io.InputStream;

public final class HorizonMediaLoadMessage extends GeneratedMessageLite implements MessageLiteOrBuilder{
    /** Only sets the forwarding constructors apart; never created. */
    static final class AccessMarker {
    }

   public static final int MESSAGE_ID_FIELD_NUMBER = 3;
   public static final int SRC_FIELD_NUMBER = 2;
   public static final int TYPE_FIELD_NUMBER = 1;
   /**
    * Built in the static block with default values and no presence bits set; mergeMessage compares
    * against it by identity and skips it.
    */
   private static final HorizonMediaLoadMessage defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Assigned once in the static block; every static parse method delegates to it.
    */
   public static Parser<HorizonMediaLoadMessage> PARSER;
   /**
    * Presence mask: bit 1 for type_, bit 2 for src_, bit 4 for messageId_; the has* methods,
    * getSerializedSize and writeTo all test these bits.
    */
   private int bitField0;
   private HorizonMediaType type_;
   /**
    * Holds either a String or a ByteString; getSrc and getSrcBytes swap one form for the other as
    * they are called.
    */
   private Object src_;
   private int messageId_;
   /**
    * -1 means not yet computed and 1 means initialized; nothing here stores any other value.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 means not yet computed; getSerializedSize fills it on its first call.
    */
   private int memoizedSerializedSize;

   // The marker parameter only tells this constructor apart from the private one.
   public HorizonMediaLoadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AccessMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return Builder.create();
   }

   public static HorizonMediaLoadMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static HorizonMediaLoadMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public HorizonMediaLoadMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Used by Builder.buildPartial, which passes a null marker and then fills the fields through
    * the static setters.
    */
   public HorizonMediaLoadMessage(GeneratedMessageLite.Builder builder, AccessMarker marker) {
      this(builder);
   }

   public static Builder newBuilder(HorizonMediaLoadMessage prototype) {
      // Copies only the fields the prototype marks as present; absent ones keep the builder
      // defaults.
      return newBuilder().mergeMessage(prototype);
   }

   public static HorizonMediaLoadMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static HorizonMediaLoadMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public Builder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Leaves the fields at their Java defaults (type_ and src_ null) until buildPartial sets them.
    */
   private HorizonMediaLoadMessage(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static HorizonMediaLoadMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   /**
    * Used only by the static block for the default instance; the flag is ignored.
    */
   private HorizonMediaLoadMessage(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static HorizonMediaLoadMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   // Reads fields tag by tag until the end of input; unknown fields are skipped.
   private HorizonMediaLoadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults go in first, so a field absent from the input still reads AUDIO, "" or 0, with
      // its presence bit clear.
      this.initFields();
      boolean done = false;

      try {
         while(!done) {
            // readTag returns 0 at the end of input, which reaches done = true.
            int tag = input.readTag();
            if (tag != 0) {
               // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
               if (tag != 8) {
                  // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2); the raw
                  // bytes are stored and decoded to text only when getSrc is called.
                  if (tag == 18) {
                     this.bitField0 |= 2;
                     this.src_ = input.readBytes();
                     continue;
                  }

                  // Tag 24 is field 3 with the varint wire type (3 << 3 | 0).
                  if (tag == 24) {
                     this.bitField0 |= 4;
                     this.messageId_ = input.readInt32();
                     continue;
                  }

                  // A false result, such as for an end-group tag, falls through and ends the loop.
                  if (this.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }
               } else {
                  // When valueOf yields null for the number read, the value is dropped and bit 1
                  // stays clear, so hasType stays false.
                  HorizonMediaType type = HorizonMediaType.valueOf(input.readEnum());
                  if (type != null) {
                     this.bitField0 |= 1;
                     this.type_ = type;
                  }
                  continue;
               }
            }

            done = true;
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching the partly filled message lets Builder.mergeFrom merge the fields read before
         // the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so the message is finished even when an exception
         // leaves the constructor.
         this.makeExtensionsImmutable();
      }
   }

   public static HorizonMediaLoadMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static HorizonMediaLoadMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static HorizonMediaLoadMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static HorizonMediaLoadMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * These static accessors let the Builder reach private fields; setBitField replaces the whole
    * mask rather than adding bits.
    */
   public static Object getRawSrc(HorizonMediaLoadMessage message) {
      return message.src_;
   }

   public static void setSrcField(HorizonMediaLoadMessage message, Object src) {
      message.src_ = src;
   }

   public static void setMessageIdField(HorizonMediaLoadMessage message, int messageId) {
      message.messageId_ = messageId;
   }

   public static void setBitField(HorizonMediaLoadMessage message, int bitField) {
      message.bitField0 = bitField;
   }

   public static void setTypeField(HorizonMediaLoadMessage message, HorizonMediaType type) {
      message.type_ = type;
   }

   public static HorizonMediaLoadMessage getDefaultInstance() {
      return defaultInstance;
   }

   private void initFields() {
      this.type_ = HorizonMediaType.AUDIO;
      this.src_ = "";
      this.messageId_ = 0;
   }

   public int getMessageId() {
      return this.messageId_;
   }

   public Parser<HorizonMediaLoadMessage> getParserForType() {
      return PARSER;
   }

   /**
    * The size is computed once and reused, so the fields must not change after the first call.
    * Example: type with number 1 gives 1 tag byte + 1 varint byte = 2, and messageId 300 gives 1 +
    * 2 = 3, for 5 in all.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getSrcBytes());
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.messageId_);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * The decoded text replaces the stored bytes only when they are valid UTF-8; invalid bytes stay
    * in src_, so getSrcBytes still returns them unchanged.
    */
   public String getSrc() {
      Object src = this.src_;
      if (src instanceof String) {
         return (String)src;
      } else {
         ByteString bytes = (ByteString)src;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.src_ = text;
         }

         return text;
      }
   }

   /**
    * Encodes a String to UTF-8 once and keeps the ByteString in place of the text, so repeated
    * sizing and writing reuse it.
    */
   public ByteString getSrcBytes() {
      Object src = this.src_;
      if (src instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)src);
         this.src_ = bytes;
         return bytes;
      } else {
         return (ByteString)src;
      }
   }

   public HorizonMediaType getType() {
      return this.type_;
   }

   public boolean hasMessageId() {
      return (this.bitField0 & 4) == 4;
   }

   public boolean hasSrc() {
      return (this.bitField0 & 2) == 2;
   }

   public boolean hasType() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * The message has no required fields, so the first call stores 1 and returns true; the false
    * branch is reached only if the cached value is neither -1 nor 1.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == -1) {
         this.memoizedIsInitialized = 1;
         return true;
      } else {
         boolean result;
         if (initialized == 1) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size before writing; the return value itself is not used. Fields
      // are written in ascending field-number order, each only when its presence bit is set.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeEnum(1, this.type_.getNumber());
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeBytes(2, this.getSrcBytes());
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeInt32(3, this.messageId_);
      }

   }

   static {
      // Passes a null marker to reach the public constructor, which forwards to the private stream
      // constructor.
      PARSER = new AbstractParser<HorizonMediaLoadMessage>() {
         public HorizonMediaLoadMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new HorizonMediaLoadMessage(input, extensionRegistry, null);
         }
      };
      // The default values are set after construction; bitField0 stays 0, so every has* method
      // returns false.
      defaultInstance = new HorizonMediaLoadMessage(true);
      defaultInstance.initFields();
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      /**
       * Public fields that buildPartial copies as they are; messageId_ starts at 0 from Java
       * defaults.
       */
      public HorizonMediaType type_;
      public Object src_;
      public int messageId_;
      public int bitField0;

      public Builder() {
         this.type_ = HorizonMediaType.AUDIO;
         this.src_ = "";
         this.maybeForceBuilderInitialization();
      }

      public static Builder create() {
         return newInstance();
      }

      public static Builder newInstance() {
         return new Builder();
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * isInitialized on a fresh message always returns true, so the exception branch is not
       * reached by the shown code.
       */
      public HorizonMediaLoadMessage build() {
         HorizonMediaLoadMessage message = this.buildPartial();
         if (message.isInitialized()) {
            return message;
         } else {
            throw newUninitializedMessageException(message);
         }
      }

      /**
       * All three values are copied whatever the bits say, but only the bits set in the builder
       * carry over. Example: bitField0 5 (type and messageId) gives toBits 0, then 1, then 5, so
       * hasSrc is false while src_ still holds the builder's value.
       */
      public HorizonMediaLoadMessage buildPartial() {
         HorizonMediaLoadMessage message = new HorizonMediaLoadMessage(this, null);
         int fromBits = this.bitField0;
         boolean hasType = true;
         if ((fromBits & 1) != 1) {
            hasType = false;
         }

         HorizonMediaLoadMessage.setTypeField(message, this.type_);
         int toBits;
         if ((fromBits & 2) == 2) {
            toBits = 2;
         } else {
            toBits = 0;
         }

         if (hasType) {
            toBits |= 1;
         }

         // Copies the src object itself, whether String or ByteString, without converting it.
         HorizonMediaLoadMessage.setSrcField(message, this.src_);
         if ((fromBits & 4) == 4) {
            toBits |= 4;
         }

         HorizonMediaLoadMessage.setMessageIdField(message, this.messageId_);
         HorizonMediaLoadMessage.setBitField(message, toBits);
         return message;
      }

      public Builder clear() {
         super.clear();
         this.type_ = HorizonMediaType.AUDIO;
         // -2, -3 and -5 are the masks that clear bits 1, 2 and 4, which reset the presence of
         // type, src and messageId.
         this.bitField0 &= -2;
         this.src_ = "";
         this.bitField0 &= -3;
         this.messageId_ = 0;
         this.bitField0 &= -5;
         return this;
      }

      public Builder clone() {
         // Goes through buildPartial and mergeMessage, so only present fields reach the copy; an
         // unset field in the copy holds the builder default, not this builder's value.
         return newInstance().mergeMessage(this.buildPartial());
      }

      public HorizonMediaLoadMessage getDefaultInstanceForType() {
         return HorizonMediaLoadMessage.getDefaultInstance();
      }

      public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
         return this.mergeMessage((HorizonMediaLoadMessage)other);
      }

      /**
       * When parsing fails, the partly read message is merged before the exception is rethrown, so
       * this builder keeps whatever fields came before the error.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         HorizonMediaLoadMessage parsed = null;

         try {
            parsed = HorizonMediaLoadMessage.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsed = (HorizonMediaLoadMessage)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsed != null) {
               this.mergeMessage(parsed);
            }
         }

         return this;
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Each field present in other overwrites this builder's value and sets its bit; absent
       * fields leave this builder unchanged.
       */
      public Builder mergeMessage(HorizonMediaLoadMessage other) {
         if (other == HorizonMediaLoadMessage.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasType()) {
               this.setType(other.getType());
            }

            if (other.hasSrc()) {
               this.bitField0 |= 2;
               // Takes the raw String or ByteString without decoding, so invalid UTF-8 bytes pass
               // through as they are.
               this.src_ = HorizonMediaLoadMessage.getRawSrc(other);
            }

            if (other.hasMessageId()) {
               this.setMessageId(other.getMessageId());
            }

            return this;
         }
      }

      public Builder setMessageId(int messageId) {
         this.bitField0 |= 4;
         this.messageId_ = messageId;
         return this;
      }

      /**
       * A null type throws NullPointerException and leaves the builder unchanged.
       */
      public Builder setType(HorizonMediaType type) {
         if (type != null) {
            this.bitField0 |= 1;
            this.type_ = type;
            return this;
         } else {
            throw new NullPointerException();
         }
      }
   }
}

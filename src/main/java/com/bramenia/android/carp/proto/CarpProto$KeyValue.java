/*
 * Holds one pair of strings, key as field 1 and value as field 2, and converts it to and from the
 * protobuf wire format. Each string is stored as an Object that is either a String or a
 * ByteString. Parsing stores raw bytes, and the String and ByteString getters convert on demand
 * and cache the result. Both fields are required, so isInitialized, and therefore parseFrom and
 * build, fail when either is missing. Entry and Header embed this message in their repeated lists
 * and call its isInitialized and size methods.
 */
package com.bramenia.android.carp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import carpproto.KeyValueOrBuilder;

public final class CarpProto$KeyValue extends GeneratedMessageLite implements KeyValueOrBuilder {
   /**
    * Tags on the wire combine these numbers with the length-delimited type 2: key is (1 << 3) | 2
    * = 10 and value is (2 << 3) | 2 = 18.
    */
   public static final int KEY_FIELD_NUMBER = 1;
   public static final int VALUE_FIELD_NUMBER = 2;
   private static final long serialVersionUID = 0L;
   /**
    * Assigned in the static block. Entry and Header pass it to readMessage for each nested pair.
    */
   public static Parser<CarpProto$KeyValue> PARSER;
   private static final CarpProto$KeyValue defaultInstance;
   /**
    * Bit 1 marks key as present and bit 2 marks value as present.
    */
   private int bitField0_;
   /**
    * Either a String or a ByteString; the getters swap between forms and cache whichever was last
    * asked for.
    */
   private Object key_;
   private Object value_;
   /**
    * -1 means not computed, 0 means key or value is missing, 1 means both are present.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached encoded length, or -1 before the first getSerializedSize call.
    */
   private int memoizedSerializedSize;

   private CarpProto$KeyValue(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only for the default instance; initFields in the static block sets its strings.
    */
   private CarpProto$KeyValue(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static CarpProto$KeyValue getDefaultInstance() {
      return defaultInstance;
   }

   public CarpProto$KeyValue getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Reads tags until 0 or an end-group tag. If key or value appears twice, the later bytes
    * replace the earlier ones.
    */
   private CarpProto$KeyValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            case 10:
               this.bitField0_ |= 1;
               // Stores undecoded bytes; getKey decodes them on first use.
               this.key_ = input.readBytes();
               break;
            case 18:
               this.bitField0_ |= 2;
               this.value_ = input.readBytes();
               break;
            default:
               // Unknown fields are skipped; a false return means an end-group tag, which ends
               // this message.
               if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Carries the partly read pair in the exception so Builder.mergeFrom can merge it.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps plain I/O failures in the protobuf exception type, again with the partial pair
         // attached.
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Delegates to PARSER. AbstractParser's parseFrom throws when key or value is absent.
    */
   public static CarpProto$KeyValue parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static CarpProto$KeyValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Expects a varint length prefix before the message bytes.
    */
   public static CarpProto$KeyValue parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static CarpProto$KeyValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static CarpProto$KeyValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarpProto$KeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarpProto$KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarpProto$KeyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarpProto$KeyValue parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static CarpProto$KeyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public Parser<CarpProto$KeyValue> getParserForType() {
      return PARSER;
   }

   /**
    * Absent fields read back as these values, while hasKey and hasValue still report false.
    */
   private void initFields() {
      this.key_ = "";
      this.value_ = "";
   }

   public boolean hasKey() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Decodes bytes as UTF-8 and caches the String only if the bytes are valid UTF-8. Otherwise the
    * original bytes stay stored, so re-serializing writes them unchanged.
    */
   public String getKey() {
      Object ref = this.key_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.key_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes the String once and keeps the bytes, so size computation and writing reuse the same
    * ByteString.
    */
   public ByteString getKeyBytes() {
      Object ref = this.key_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.key_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasValue() {
      return (this.bitField0_ & 2) == 2;
   }

   /**
    * Same decode-and-cache rule as getKey, applied to value_.
    */
   public String getValue() {
      Object ref = this.value_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.value_ = s;
         }

         return s;
      }
   }

   public ByteString getValueBytes() {
      Object ref = this.value_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.value_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Both presence bits must be set. The answer is cached, so later calls return it without
    * re-checking.
    */
   public final boolean isInitialized() {
      byte memoized = this.memoizedIsInitialized;
      if (memoized != -1) {
         return memoized == 1;
      } else if (!this.hasKey()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasValue()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the cached size before writing, which also leaves key_ and value_ in ByteString form
      // for the writes below.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getKeyBytes());
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getValueBytes());
      }

   }

   /**
    * Each present field costs a tag byte, a varint length and the bytes. For example, key "ab" and
    * value "xyz" give (1 + 1 + 2) + (1 + 1 + 3) = 9.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            // Plain assignment works because size is still 0 here.
            size = CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Defers Java serialization to the superclass's replacement object.
    */
   public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static CarpProto$KeyValue.Builder newBuilder() {
      return CarpProto$KeyValue.Builder.create();
   }

   public CarpProto$KeyValue.Builder newBuilderForType() {
      return newBuilder();
   }

   public static CarpProto$KeyValue.Builder newBuilder(CarpProto$KeyValue prototype) {
      // Starts a fresh builder and copies the prototype's present fields through mergeKeyValue.
      return newBuilder().mergeKeyValue(prototype);
   }

   public CarpProto$KeyValue.Builder toBuilder() {
      return newBuilder(this);
   }

   static {
      // PARSER is assigned before defaultInstance, both during class initialization.
      PARSER = new AbstractParser<CarpProto$KeyValue>() {
         public CarpProto$KeyValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CarpProto$KeyValue(input, extensionRegistry);
         }
      };
      // The default instance has no presence bits set, so isInitialized reports it incomplete.
      defaultInstance = new CarpProto$KeyValue(true);
      defaultInstance.initFields();
   }

   /**
    * Mutable counterpart of the pair. Bits 1 and 2 of bitField0 mirror the message's presence
    * bits.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements KeyValueOrBuilder {
      public int bitField0;
      public Object key;
      public Object value;

      public Builder() {
         this.key = "";
         this.value = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      public static CarpProto$KeyValue.Builder create() {
         return new CarpProto$KeyValue.Builder();
      }

      /**
       * -2 and -3 are ~1 and ~2, clearing each presence bit alongside its value.
       */
      public CarpProto$KeyValue.Builder clear() {
         super.clear();
         this.key = "";
         this.bitField0 &= -2;
         this.value = "";
         this.bitField0 &= -3;
         return this;
      }

      public CarpProto$KeyValue.Builder clone() {
         // Builds a snapshot and merges it into a new builder, so the copy holds only the fields
         // marked present here.
         return create().mergeKeyValue(this.buildPartial());
      }

      public CarpProto$KeyValue getDefaultInstanceForType() {
         return CarpProto$KeyValue.getDefaultInstance();
      }

      public CarpProto$KeyValue build() {
         // Validates after building so the exception can carry the incomplete pair.
         CarpProto$KeyValue result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public CarpProto$KeyValue buildPartial() {
         CarpProto$KeyValue result = new CarpProto$KeyValue(this);
         // Carries over presence bits 1 and 2; key and value are copied in whatever form they
         // hold, even when unset.
         int fromBits = this.bitField0;
         int toBits = 0;
         if ((fromBits & 1) == 1) {
            toBits = 0 | 1;
         }

         result.key_ = this.key;
         if ((fromBits & 2) == 2) {
            toBits |= 2;
         }

         result.value_ = this.value;
         result.bitField0_ = toBits;
         return result;
      }

      /**
       * Same rule as the message: both key and value must have been set or merged in.
       */
      public final boolean isInitialized() {
         if (!this.hasKey()) {
            return false;
         } else {
            return this.hasValue();
         }
      }

      public CarpProto$KeyValue.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         CarpProto$KeyValue parsedMessage = null;

         try {
            // Parses a pair from the stream and merges it, so a field missing from the input keeps
            // its staged value.
            parsedMessage = CarpProto$KeyValue.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Recovers the partly read pair from the exception, merges it in the finally block,
            // then rethrows.
            parsedMessage = (CarpProto$KeyValue)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeKeyValue(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasKey() {
         return (this.bitField0 & 1) == 1;
      }

      public CarpProto$KeyValue.Builder setKey(String value) {
         // Rejecting null keeps key non-null, which getKey and getKeyBytes rely on when they cast
         // it.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0 |= 1;
            this.key = value;
            return this;
         }
      }

      public CarpProto$KeyValue.Builder mergeKeyValue(CarpProto$KeyValue other) {
         // Identity check against the default instance, which has no fields set.
         if (other == CarpProto$KeyValue.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasKey()) {
               this.bitField0 |= 1;
               // Copies the stored String or ByteString as-is, without decoding or encoding.
               this.key = other.key_;
            }

            if (other.hasValue()) {
               this.bitField0 |= 2;
               this.value = other.value_;
            }

            return this;
         }
      }

      public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
         return this.mergeKeyValue((CarpProto$KeyValue)other);
      }

      public boolean hasValue() {
         return (this.bitField0 & 2) == 2;
      }

      public CarpProto$KeyValue.Builder setValue(String value) {
         // Null is rejected so value stays either a String or a ByteString.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0 |= 2;
            this.value = value;
            return this;
         }
      }
   }
}

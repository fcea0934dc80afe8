/*
 * Holds one record made of two int64 values, a string, an int32 and a repeated list of KeyValue
 * messages, and converts it to and from the protobuf binary wire format. Parsing goes through the
 * static PARSER, whose parsePartialFrom calls the private stream constructor. Writing goes through
 * getSerializedSize and then writeTo, which share the memoized size. Presence of each scalar field
 * is tracked in bitField0_, and isInitialized treats all four scalars as required and checks every
 * nested KeyValue. The nested Builder gathers values in its own fields and bit mask, and
 * buildPartial copies them into a new instance.
 */
package com.bramenia.android.carp.proto;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import carpproto.KeyValueOrBuilder;

public final class CarpProto$Entry extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Wire field numbers. The parse switch matches tags built as (number << 3) | wireType, so
    * category (4, varint type 0) arrives as tag 32 and keyValues (5, length-delimited type 2) as
    * tag 42.
    */
   public static final int CATEGORY_FIELD_NUMBER = 4;
   public static final int KEYVALUES_FIELD_NUMBER = 5;
   public static final int SEQID_FIELD_NUMBER = 2;
   public static final int TIMESTAMP_FIELD_NUMBER = 1;
   public static final int URL_FIELD_NUMBER = 3;
   private static final long serialVersionUID = 0L;
   /**
    * Assigned once in the static block below; every parseFrom and parseDelimitedFrom overload, and
    * Builder.mergeFrom, route through it.
    */
   public static Parser<CarpProto$Entry> PARSER;
   private static final CarpProto$Entry defaultInstance;
   /**
    * Presence bits: 1 timestamp, 2 seqId, 4 url, 8 category. The repeated list has no presence
    * bit; emptiness stands for absence.
    */
   private int bitField0_;
   private long timestamp_;
   private long seqId_;
   /**
    * Holds either a String or a ByteString. Parsing stores raw bytes, and the two url getters swap
    * in whichever form was last asked for.
    */
   private Object url_;
   private int category_;
   private List<CarpProto$KeyValue> keyValues_;
   /**
    * Three-state cache: -1 means not yet computed, 0 means missing required data, 1 means
    * complete.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached byte count of the encoded message, or -1 until getSerializedSize first runs.
    */
   private int memoizedSerializedSize;

   /**
    * Leaves the fields unset; buildPartial fills them and bitField0_ right after calling this.
    */
   private CarpProto$Entry(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only for the default instance, whose fields stay at Java defaults until the static block
    * calls initFields.
    */
   private CarpProto$Entry(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static CarpProto$Entry getDefaultInstance() {
      return defaultInstance;
   }

   public CarpProto$Entry getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Reads tags until end of input. A scalar that appears twice keeps the last value read, while
    * each keyValues occurrence is appended.
    */
   private CarpProto$Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      // Bit 16 records that keyValues_ has been replaced by a private ArrayList, so the shared
      // empty list from initFields is never added to.
      int mutableBits = 0;

      try {
         boolean done = false;

         while(!done) {
            // A tag of 0 signals end of input and ends the loop.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag 8 is field 1 with varint type; 16 below is field 2 the same way.
            case 8:
               this.bitField0_ |= 1;
               this.timestamp_ = input.readInt64();
               break;
            case 16:
               this.bitField0_ |= 2;
               this.seqId_ = input.readInt64();
               break;
            // Tag 26 is field 3, length-delimited. The bytes are kept undecoded until getUrl is
            // called.
            case 26:
               this.bitField0_ |= 4;
               this.url_ = input.readBytes();
               break;
            case 32:
               this.bitField0_ |= 8;
               this.category_ = input.readInt32();
               break;
            case 42:
               // Swaps in a fresh ArrayList on the first element only, so later elements go into
               // the same list.
               if ((mutableBits & 16) != 16) {
                  this.keyValues_ = new ArrayList();
                  mutableBits |= 16;
               }

               // readMessage parses the nested KeyValue without checking its required fields; the
               // outer isInitialized checks them later.
               this.keyValues_.add(input.readMessage(CarpProto$KeyValue.PARSER, extensionRegistry));
               break;
            default:
               // Skips a field this message does not know. A false return means an end-group tag
               // was read, which also ends this message.
               if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches this partly filled instance so a caller such as Builder.mergeFrom can still
         // merge what was read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps plain I/O failures so callers see a single exception type that carries the
         // partial message.
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so even the unfinished message handed out in an
         // exception exposes a read-only list.
         if ((mutableBits & 16) == 16) {
            this.keyValues_ = Collections.unmodifiableList(this.keyValues_);
         }

         this.makeExtensionsImmutable();
      }

   }

   /**
    * The parseFrom overloads delegate to PARSER. AbstractParser's parseFrom throws if the result
    * fails isInitialized, so a record lacking any of the four scalars is rejected here.
    */
   public static CarpProto$Entry parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static CarpProto$Entry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes as one message, which allows
    * several records in one stream.
    */
   public static CarpProto$Entry parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static CarpProto$Entry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static CarpProto$Entry parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarpProto$Entry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarpProto$Entry parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarpProto$Entry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarpProto$Entry parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static CarpProto$Entry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public Parser<CarpProto$Entry> getParserForType() {
      return PARSER;
   }

   /**
    * Defaults that the getters return for absent fields; the list is the shared immutable empty
    * list until parsing or a builder replaces it.
    */
   private void initFields() {
      this.timestamp_ = 0L;
      this.seqId_ = 0L;
      this.url_ = "";
      this.category_ = 0;
      this.keyValues_ = Collections.emptyList();
   }

   public boolean hasTimestamp() {
      return (this.bitField0_ & 1) == 1;
   }

   public long getTimestamp() {
      return this.timestamp_;
   }

   public boolean hasSeqId() {
      return (this.bitField0_ & 2) == 2;
   }

   public long getSeqId() {
      return this.seqId_;
   }

   public boolean hasUrl() {
      return (this.bitField0_ & 4) == 4;
   }

   /**
    * For a ByteString it decodes as UTF-8 and caches the String only when the bytes are valid
    * UTF-8. Invalid bytes stay stored as-is, so writeTo re-emits exactly what was read.
    */
   public String getUrl() {
      Object ref = this.url_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.url_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes a String once and caches the ByteString, so getSerializedSize and writeTo do not
    * encode the url twice.
    */
   public ByteString getUrlBytes() {
      Object ref = this.url_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.url_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasCategory() {
      return (this.bitField0_ & 8) == 8;
   }

   public int getCategory() {
      return this.category_;
   }

   public List<CarpProto$KeyValue> getKeyValuesList() {
      return this.keyValues_;
   }

   public List<? extends KeyValueOrBuilder> getKeyValuesOrBuilderList() {
      return this.keyValues_;
   }

   public int getKeyValuesCount() {
      return this.keyValues_.size();
   }

   public CarpProto$KeyValue getKeyValues(int index) {
      return this.keyValues_.get(index);
   }

   public KeyValueOrBuilder getKeyValuesOrBuilder(int index) {
      return this.keyValues_.get(index);
   }

   /**
    * All four scalar presence bits must be set and every nested KeyValue must have both key and
    * value. The outcome is cached in memoizedIsInitialized, so the checks run only once.
    */
   public final boolean isInitialized() {
      int memoized = this.memoizedIsInitialized;
      if (memoized != -1) {
         return memoized == 1;
      } else if (!this.hasTimestamp()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasSeqId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasUrl()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasCategory()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for(int i = 0; i < this.getKeyValuesCount(); ++i) {
            if (!this.getKeyValues(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the cached sizes of this message and, through computeMessageSize, of each nested
      // KeyValue before any bytes are written. writeMessage needs those sizes for its length
      // prefixes.
      this.getSerializedSize();
      // Only fields whose presence bit is set are written, in field-number order; an unset field
      // costs no bytes.
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt64(1, this.timestamp_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeInt64(2, this.seqId_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeBytes(3, this.getUrlBytes());
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeInt32(4, this.category_);
      }

      // Each list element is written as a separate field-5 entry with its own length prefix, which
      // the parse loop appends one by one.
      for(int i = 0; i < this.keyValues_.size(); ++i) {
         output.writeMessage(5, this.keyValues_.get(i));
      }

   }

   /**
    * Sums tag plus payload for each present field. For example, timestamp 1 takes 2 bytes (tag 8
    * plus one varint byte), while a negative int64 or int32 takes 11 bytes because its varint
    * sign-extends to 10 bytes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            // Plain assignment is enough here because size is still 0 at this point.
            size = CodedOutputStream.computeInt64Size(1, this.timestamp_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.seqId_);
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getUrlBytes());
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.category_);
         }

         for(int i = 0; i < this.keyValues_.size(); ++i) {
            // computeMessageSize adds the nested message's own cached size plus its tag and length
            // prefix.
            size += CodedOutputStream.computeMessageSize(5, this.keyValues_.get(i));
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Hands Java serialization over to the superclass's replacement object rather than writing
    * these fields directly.
    */
   public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static CarpProto$Entry.Builder newBuilder() {
      return CarpProto$Entry.Builder.create();
   }

   public CarpProto$Entry.Builder newBuilderForType() {
      return newBuilder();
   }

   public static CarpProto$Entry.Builder newBuilder(CarpProto$Entry prototype) {
      // Copies the prototype's set fields and list into a fresh builder through mergeEntry.
      return newBuilder().mergeEntry(prototype);
   }

   public CarpProto$Entry.Builder toBuilder() {
      return newBuilder(this);
   }

   static {
      // PARSER is assigned before defaultInstance, and both exist before any static method can be
      // called.
      PARSER = new AbstractParser<CarpProto$Entry>() {
         public CarpProto$Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CarpProto$Entry(input, extensionRegistry);
         }
      };
      // The default instance has no presence bits set, so isInitialized reports it incomplete.
      defaultInstance = new CarpProto$Entry(true);
      defaultInstance.initFields();
   }

   /**
    * Mutable staging area. Its fields mirror the message's, and buildPartial copies them into a
    * new instance without checking required fields.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      /**
       * Bits 1, 2, 4 and 8 mirror the message's presence bits; bit 16 means keyValues is a private
       * ArrayList this builder may add to.
       */
      public int bitField0;
      public long timestamp;
      public long seqId;
      public Object url;
      public int category;
      public List<CarpProto$KeyValue> keyValues;

      public Builder() {
         this.url = "";
         this.keyValues = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      public static CarpProto$Entry.Builder create() {
         return new CarpProto$Entry.Builder();
      }

      /**
       * Each step resets a value and clears its bit: -2, -3, -5, -9 and -17 are ~1, ~2, ~4, ~8 and
       * ~16.
       */
      public CarpProto$Entry.Builder clear() {
         super.clear();
         this.timestamp = 0L;
         this.bitField0 &= -2;
         this.seqId = 0L;
         this.bitField0 &= -3;
         this.url = "";
         this.bitField0 &= -5;
         this.category = 0;
         this.bitField0 &= -9;
         this.keyValues = Collections.emptyList();
         this.bitField0 &= -17;
         return this;
      }

      public CarpProto$Entry.Builder clone() {
         // buildPartial freezes this builder's list, so a later add on either builder copies the
         // list first instead of touching the shared one.
         return create().mergeEntry(this.buildPartial());
      }

      public CarpProto$Entry getDefaultInstanceForType() {
         return CarpProto$Entry.getDefaultInstance();
      }

      public CarpProto$Entry build() {
         // Builds first and then validates, so the exception can carry the incomplete result.
         CarpProto$Entry result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public CarpProto$Entry buildPartial() {
         CarpProto$Entry result = new CarpProto$Entry(this);
         int fromBits = this.bitField0;
         // Only bits 1 through 8 carry over; bit 16 is builder-only bookkeeping.
         int toBits = 0;
         if ((fromBits & 1) == 1) {
            toBits = 0 | 1;
         }

         result.timestamp_ = this.timestamp;
         if ((fromBits & 2) == 2) {
            toBits |= 2;
         }

         result.seqId_ = this.seqId;
         if ((fromBits & 4) == 4) {
            toBits |= 4;
         }

         result.url_ = this.url;
         if ((fromBits & 8) == 8) {
            toBits |= 8;
         }

         result.category_ = this.category;
         // The list is handed to the message as unmodifiable and bit 16 is cleared, so the next
         // add here copies the list through ensureKeyValuesMutable rather than change the built
         // message.
         if ((this.bitField0 & 16) == 16) {
            this.keyValues = Collections.unmodifiableList(this.keyValues);
            this.bitField0 &= -17;
         }

         result.keyValues_ = this.keyValues;
         result.bitField0_ = toBits;
         return result;
      }

      /**
       * Same rule as the message's isInitialized but without caching, since the builder's values
       * can still change.
       */
      public final boolean isInitialized() {
         if (!this.hasTimestamp()) {
            return false;
         } else if (!this.hasSeqId()) {
            return false;
         } else if (!this.hasUrl()) {
            return false;
         } else if (!this.hasCategory()) {
            return false;
         } else {
            for(int i = 0; i < this.getKeyValuesCount(); ++i) {
               if (!this.getKeyValues(i).isInitialized()) {
                  return false;
               }
            }

            return true;
         }
      }

      public CarpProto$Entry.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         CarpProto$Entry parsedMessage = null;

         try {
            parsedMessage = CarpProto$Entry.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse failure the partly read message is taken from the exception, merged in
            // the finally block, and the exception is then rethrown.
            parsedMessage = (CarpProto$Entry)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeEntry(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasTimestamp() {
         return (this.bitField0 & 1) == 1;
      }

      public CarpProto$Entry.Builder setTimestamp(long value) {
         this.bitField0 |= 1;
         this.timestamp = value;
         return this;
      }

      public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
         return this.mergeEntry((CarpProto$Entry)other);
      }

      public CarpProto$Entry.Builder mergeEntry(CarpProto$Entry other) {
         // Identity check against the default instance, which has nothing to merge.
         if (other == CarpProto$Entry.getDefaultInstance()) {
            return this;
         } else {
            // Scalars present in other overwrite this builder's values; absent ones leave them
            // untouched.
            if (other.hasTimestamp()) {
               this.setTimestamp(other.getTimestamp());
            }

            if (other.hasSeqId()) {
               this.setSeqId(other.getSeqId());
            }

            if (other.hasUrl()) {
               this.bitField0 |= 4;
               // Copies the raw stored form, String or ByteString, without decoding.
               this.url = other.url_;
            }

            if (other.hasCategory()) {
               this.setCategory(other.getCategory());
            }

            if (!other.keyValues_.isEmpty()) {
               // When this list is empty it adopts other's list directly and clears bit 16. That
               // list is read-only, so a later add first copies it.
               if (this.keyValues.isEmpty()) {
                  this.keyValues = other.keyValues_;
                  this.bitField0 &= -17;
               } else {
                  this.ensureKeyValuesMutable();
                  // Appends other's entries after the existing ones. For example, lists [a] and
                  // [b, c] merge to [a, b, c].
                  this.keyValues.addAll(other.keyValues_);
               }
            }

            return this;
         }
      }

      public boolean hasSeqId() {
         return (this.bitField0 & 2) == 2;
      }

      public CarpProto$Entry.Builder setSeqId(long value) {
         this.bitField0 |= 2;
         this.seqId = value;
         return this;
      }

      public boolean hasUrl() {
         return (this.bitField0 & 4) == 4;
      }

      public CarpProto$Entry.Builder setUrl(String value) {
         // A null url is rejected here, so url never holds null.
         if (value == null) {
            throw new NullPointerException();
         }
         this.bitField0 |= 4;
         this.url = value;
         return this;
      }

      public boolean hasCategory() {
         return (this.bitField0 & 8) == 8;
      }

      public CarpProto$Entry.Builder setCategory(int value) {
         this.bitField0 |= 8;
         this.category = value;
         return this;
      }

      private void ensureKeyValuesMutable() {
         // Copies into a new ArrayList only when the current list is not already owned, whether it
         // is the empty default, one adopted from another message or one frozen by buildPartial.
         if ((this.bitField0 & 16) != 16) {
            this.keyValues = new ArrayList(this.keyValues);
            this.bitField0 |= 16;
         }

      }

      public CarpProto$Entry.Builder addAllKeyValues(Iterable<? extends CarpProto$KeyValue> values) {
         // The copy must happen first, because the current list may be unmodifiable or shared with
         // a built message.
         this.ensureKeyValuesMutable();
         Builder.addAll(values, this.keyValues);
         return this;
      }

      public int getKeyValuesCount() {
         return this.keyValues.size();
      }

      public CarpProto$KeyValue getKeyValues(int index) {
         return this.keyValues.get(index);
      }
   }
}

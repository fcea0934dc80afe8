/*
 * Wraps a repeated list of KeyValue messages as field 1 and converts it to and from the protobuf
 * wire format. The static PARSER calls the private stream constructor, which collects each field-1
 * occurrence into a list that it then makes read-only. Serialization sums one length-delimited
 * entry per KeyValue in getSerializedSize, and writeTo emits them in list order. The nested
 * Builder owns a list that it copies before its first change and then hands over, read-only, in
 * buildPartial.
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

public final class CarpProto$Header extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Field 1 with the length-delimited wire type gives tag 10, which the parse switch matches.
    */
   public static final int KEYVALUES_FIELD_NUMBER = 1;
   private static final long serialVersionUID = 0L;
   /**
    * Assigned in the static block; all parse methods and Builder.mergeFrom use it.
    */
   public static Parser<CarpProto$Header> PARSER;
   private static final CarpProto$Header defaultInstance;
   /**
    * Starts as the shared empty list. The stream constructor and buildPartial replace it with an
    * unmodifiable list.
    */
   private List<CarpProto$KeyValue> keyValues_;
   /**
    * -1 means not computed, 0 means some KeyValue lacks a required field, 1 means all are
    * complete.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached encoded length, or -1 before the first getSerializedSize call.
    */
   private int memoizedSerializedSize;

   private CarpProto$Header(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only for the default instance; initFields in the static block sets its list.
    */
   private CarpProto$Header(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static CarpProto$Header getDefaultInstance() {
      return defaultInstance;
   }

   public CarpProto$Header getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Loops over tags until 0 or an end-group tag. Every tag-10 entry is parsed as a KeyValue and
    * appended in arrival order.
    */
   private CarpProto$Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      // Bit 1 notes that keyValues_ now points at a private ArrayList, so the shared empty list is
      // not added to.
      int mutableBits = 0;

      int tag;
      try {
         boolean done = false;

         while(!done) {
            tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            case 10:
               if ((mutableBits & 1) != 1) {
                  this.keyValues_ = new ArrayList();
                  mutableBits |= 1;
               }

               // Nested required fields are not checked during this read; isInitialized checks
               // them afterwards.
               this.keyValues_.add(input.readMessage(CarpProto$KeyValue.PARSER, extensionRegistry));
               break;
            default:
               // Unknown fields are skipped; a false return signals an end-group tag and stops the
               // loop.
               if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partial header travels with the exception so Builder.mergeFrom can still merge what
         // was read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so the list is read-only in every header this
         // constructor produces.
         if ((mutableBits & 1) == 1) {
            this.keyValues_ = Collections.unmodifiableList(this.keyValues_);
         }

         this.makeExtensionsImmutable();
      }

   }

   /**
    * Delegates to PARSER. AbstractParser's parseFrom rejects a header whose nested KeyValues lack
    * a key or value.
    */
   public static CarpProto$Header parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static CarpProto$Header parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Expects a varint length before the message bytes.
    */
   public static CarpProto$Header parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static CarpProto$Header parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static CarpProto$Header parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarpProto$Header parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarpProto$Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarpProto$Header parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarpProto$Header parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static CarpProto$Header parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public Parser<CarpProto$Header> getParserForType() {
      return PARSER;
   }

   private void initFields() {
      this.keyValues_ = Collections.emptyList();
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
    * A header with no KeyValues counts as complete, since it has no required fields of its own.
    * The result is cached after the first call.
    */
   public final boolean isInitialized() {
      int memoized = this.memoizedIsInitialized;
      if (memoized != -1) {
         return memoized == 1;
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
      // Computes and caches nested sizes before writing, because writeMessage needs each
      // KeyValue's length for its prefix.
      this.getSerializedSize();

      for(int i = 0; i < this.keyValues_.size(); ++i) {
         output.writeMessage(1, this.keyValues_.get(i));
      }

   }

   /**
    * Each KeyValue adds one tag byte, a varint length and its own size. For example, a KeyValue of
    * 9 bytes adds 1 + 1 + 9 = 11, and an empty header encodes to 0 bytes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.keyValues_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.keyValues_.get(i));
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static CarpProto$Header.Builder newBuilder() {
      return CarpProto$Header.Builder.create();
   }

   public CarpProto$Header.Builder newBuilderForType() {
      return newBuilder();
   }

   public static CarpProto$Header.Builder newBuilder(CarpProto$Header prototype) {
      // Copies the prototype's list into a fresh builder through mergeHeader.
      return newBuilder().mergeHeader(prototype);
   }

   public CarpProto$Header.Builder toBuilder() {
      return newBuilder(this);
   }

   static {
      // PARSER is created before defaultInstance, both in class initialization.
      PARSER = new AbstractParser<CarpProto$Header>() {
         public CarpProto$Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CarpProto$Header(input, extensionRegistry);
         }
      };
      defaultInstance = new CarpProto$Header(true);
      defaultInstance.initFields();
   }

   /**
    * Mutable counterpart of the header. Bit 1 of bitField0 means keyValues is a private ArrayList
    * that may be added to.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      public int bitField0;
      public List<CarpProto$KeyValue> keyValues;

      public Builder() {
         this.keyValues = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      public static CarpProto$Header.Builder create() {
         return new CarpProto$Header.Builder();
      }

      public CarpProto$Header.Builder clear() {
         super.clear();
         this.keyValues = Collections.emptyList();
         // -2 is ~1, clearing the owned-list bit so the next add copies instead of touching the
         // shared empty list.
         this.bitField0 &= -2;
         return this;
      }

      public CarpProto$Header.Builder clone() {
         // buildPartial freezes this builder's list first, so both builders copy before any later
         // change.
         return create().mergeHeader(this.buildPartial());
      }

      public CarpProto$Header getDefaultInstanceForType() {
         return CarpProto$Header.getDefaultInstance();
      }

      public CarpProto$Header build() {
         // Builds before validating so the thrown exception can carry the incomplete header.
         CarpProto$Header result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public CarpProto$Header buildPartial() {
         CarpProto$Header result = new CarpProto$Header(this);
         // Freezes the owned list and clears bit 1. The built header and this builder then share
         // one read-only list, and the builder copies it on its next add.
         if ((this.bitField0 & 1) == 1) {
            this.keyValues = Collections.unmodifiableList(this.keyValues);
            this.bitField0 &= -2;
         }

         result.keyValues_ = this.keyValues;
         return result;
      }

      public final boolean isInitialized() {
         // Checks each staged KeyValue for both key and value without caching, since the list can
         // still change.
         for(int i = 0; i < this.getKeyValuesCount(); ++i) {
            if (!this.getKeyValues(i).isInitialized()) {
               return false;
            }
         }

         return true;
      }

      public CarpProto$Header.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         CarpProto$Header parsedMessage = null;

         try {
            // Parses a full header from the stream and appends its entries to the ones already
            // staged.
            parsedMessage = CarpProto$Header.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Takes the partly read header from the exception, merges it in the finally block,
            // then rethrows.
            parsedMessage = (CarpProto$Header)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeHeader(parsedMessage);
            }

         }

         return this;
      }

      public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
         return this.mergeHeader((CarpProto$Header)other);
      }

      public CarpProto$Header.Builder addAllKeyValues(Iterable<? extends CarpProto$KeyValue> values) {
         // The copy must happen before adding, because the current list may be read-only or
         // shared.
         this.ensureKeyValuesMutable();
         Builder.addAll(values, this.keyValues);
         return this;
      }

      public CarpProto$Header.Builder mergeHeader(CarpProto$Header other) {
         // Identity check against the default instance, which holds no entries.
         if (other == CarpProto$Header.getDefaultInstance()) {
            return this;
         } else {
            if (!other.keyValues_.isEmpty()) {
               // Adopts other's read-only list directly when nothing is staged, and clears bit 1
               // so a later add copies it first.
               if (this.keyValues.isEmpty()) {
                  this.keyValues = other.keyValues_;
                  this.bitField0 &= -2;
               } else {
                  this.ensureKeyValuesMutable();
                  // Appends after existing entries, so merging [a] with [b] yields [a, b].
                  this.keyValues.addAll(other.keyValues_);
               }
            }

            return this;
         }
      }

      private void ensureKeyValuesMutable() {
         // Copies only when the list is not already owned: the empty default, an adopted list, or
         // one frozen by buildPartial.
         if ((this.bitField0 & 1) != 1) {
            this.keyValues = new ArrayList(this.keyValues);
            this.bitField0 |= 1;
         }

      }

      public int getKeyValuesCount() {
         return this.keyValues.size();
      }

      public CarpProto$KeyValue getKeyValues(int index) {
         return this.keyValues.get(index);
      }
   }
}

/*
 * Holds a message with two repeated submessage lists, widget states on field 1 and widget configs
 * on field 2, and converts it to and from the protobuf wire format. Parsing goes through the
 * static PARSER, whose parsePartialFrom calls the stream constructor. That constructor reads tags
 * until the input ends, appends each decoded submessage to a newly allocated list, and then wraps
 * the lists as unmodifiable. Writing first computes and caches the byte size, then emits all field
 * 1 entries followed by all field 2 entries. The nested Builder collects the same two lists,
 * copies a list into a mutable ArrayList only when it first changes, and hands the lists to a new
 * message in buildPartial.
 */
package com.bramenia.horizon.rtc.proto;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protosupport.WidgetConfigOrBuilder;
import proto.WidgetStateOrBuilder;

public final class AIAssistantRoomInfoProto extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    // Use AIAssistantRoomInfoProto.newBuilder() to construct.
    private AIAssistantRoomInfoProto(GeneratedMessageLite.Builder builder) {
        // Copies no field values from the builder; buildPartial assigns both lists directly after
        // this constructor returns.
        super(builder);
    }

    /**
     * Called only by the static initializer to create the shared default instance; its lists are
     * set afterwards by initFields.
     */
    private AIAssistantRoomInfoProto(boolean noInit) {}

    /**
     * Shared empty message; Builder.mergeFrom compares against it by identity to skip merging it.
     */
    private static final AIAssistantRoomInfoProto defaultInstance;

    public static AIAssistantRoomInfoProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public AIAssistantRoomInfoProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    // Field numbers.
    public static final int GLOBALWIDGETSTATE_FIELD_NUMBER = 1;
    /**
     * Each entry's wire tag is its field number shifted left three bits plus wire type 2 for
     * length-delimited data, so field 1 gives tag 10 and field 2 gives tag 18, the values matched
     * in the parsing constructor.
     */
    public static final int GLOBALWIDGETCONFIG_FIELD_NUMBER = 2;

    // Repeated field 1: globalWidgetState
    private List<WidgetStateProto> globalWidgetState_;
    /**
     * Returns the stored list itself, which is either an unmodifiable wrapper or the immutable
     * empty list, so callers cannot add to it.
     */
    public List<WidgetStateProto> getGlobalWidgetStateList() {
        return globalWidgetState_;
    }
    /**
     * Same list as getGlobalWidgetStateList, typed by the read-only interface.
     */
    public List<? extends WidgetStateOrBuilder> getGlobalWidgetStateOrBuilderList() {
        return globalWidgetState_;
    }
    public int getGlobalWidgetStateCount() {
        return globalWidgetState_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
     */
    public WidgetStateProto getGlobalWidgetState(int index) {
        return globalWidgetState_.get(index);
    }
    public WidgetStateOrBuilder getGlobalWidgetStateOrBuilder(
            int index) {
        return globalWidgetState_.get(index);
    }

    // Repeated field 2: globalWidgetConfig
    private List<WidgetConfigProto> globalWidgetConfig_;
    /**
     * The config accessors behave like the state accessors above: they return the stored list
     * directly and are bounds-checked by the list.
     */
    public List<WidgetConfigProto> getGlobalWidgetConfigList() {
        return globalWidgetConfig_;
    }
    public List<? extends WidgetConfigOrBuilder> getGlobalWidgetConfigOrBuilderList() {
        return globalWidgetConfig_;
    }
    public int getGlobalWidgetConfigCount() {
        return globalWidgetConfig_.size();
    }
    public WidgetConfigProto getGlobalWidgetConfig(int index) {
        return globalWidgetConfig_.get(index);
    }
    public WidgetConfigOrBuilder getGlobalWidgetConfigOrBuilder(
            int index) {
        return globalWidgetConfig_.get(index);
    }

    /**
     * Both lists start as the immutable empty list, so a field with no entries reports a count of
     * zero instead of null.
     */
    private void initFields() {
        globalWidgetState_ = Collections.emptyList();
        globalWidgetConfig_ = Collections.emptyList();
    }
    /**
     * Caches the result of isInitialized: -1 means not yet computed, 1 means true, and 0 means
     * false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // Nothing in either field is checked, so the first call stores 1 and every later call
        // returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computing the size first also makes each entry cache its own size, which writeMessage
        // then reuses for that entry's length prefix.
        getSerializedSize();
        // All field 1 entries are written in list order before any field 2 entry, and parsing
        // keeps the order within each field.
        for (int i = 0; i < globalWidgetState_.size(); i++) {
            output.writeMessage(1, globalWidgetState_.get(i));
        }
        for (int i = 0; i < globalWidgetConfig_.size(); i++) {
            output.writeMessage(2, globalWidgetConfig_.get(i));
        }
    }

    /**
     * A value of -1 marks the size as not computed; the cached value holds for the object's
     * lifetime because its lists are unmodifiable once the message exists.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < globalWidgetState_.size(); i++) {
            // Each entry costs its tag, a varint length prefix and its own bytes; for example, a
            // 5-byte state entry adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, globalWidgetState_.get(i));
        }
        for (int i = 0; i < globalWidgetConfig_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, globalWidgetConfig_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The parseFrom overloads and nested decoding all use this parser. Its parsePartialFrom
     * returns whatever the constructor decoded, and the checking parseFrom methods inherited from
     * AbstractParser then verify the result.
     */
    public static Parser<AIAssistantRoomInfoProto> PARSER =
            new AbstractParser() {
                @Override
                public AIAssistantRoomInfoProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new AIAssistantRoomInfoProto(input, extensionRegistry);
                }
            };

    @Override
    public Parser<AIAssistantRoomInfoProto> getParserForType() {
        return PARSER;
    }

    /**
     * Each overload delegates to PARSER, and malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static AIAssistantRoomInfoProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AIAssistantRoomInfoProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AIAssistantRoomInfoProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AIAssistantRoomInfoProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AIAssistantRoomInfoProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static AIAssistantRoomInfoProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static AIAssistantRoomInfoProto parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static AIAssistantRoomInfoProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static AIAssistantRoomInfoProto parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static AIAssistantRoomInfoProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(AIAssistantRoomInfoProto prototype) {
        // Copies by merging into a new builder, which shares the prototype's lists until it first
        // modifies them.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    private AIAssistantRoomInfoProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Fields missing from the input stay as the empty list. In mutable_bitField0_, bit 0x1
        // marks that field 1 now has its own ArrayList and bit 0x2 does the same for field 2.
        initFields();
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 signals the end of the input.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown fields are skipped; parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The first field 1 entry replaces the immutable empty list with an
                        // ArrayList, and later entries append to it, so entries keep their input
                        // order and duplicates are kept.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            globalWidgetState_ = new ArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        globalWidgetState_.add(input.readMessage(WidgetStateProto.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 2 entries follow the same rule with their own bit.
                    case 18: {
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            globalWidgetConfig_ = new ArrayList();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        globalWidgetConfig_.add(input.readMessage(WidgetConfigProto.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so Builder.mergeFrom can
            // still merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped so that callers handle only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so no growable list is ever exposed, including in
            // the partial message attached to an exception.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                globalWidgetState_ = Collections.unmodifiableList(globalWidgetState_);
            }
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                globalWidgetConfig_ = Collections.unmodifiableList(globalWidgetConfig_);
            }
            makeExtensionsImmutable();
        }
    }

    static {
        // The default instance has both lists empty, so it serializes to zero bytes.
        defaultInstance = new AIAssistantRoomInfoProto(true);
        defaultInstance.initFields();
    }

    /**
     * Collects entries for both lists. Bit 0x1 or 0x2 of bitField0_ is set only while the matching
     * list is an ArrayList this builder owns and may modify, and is cleared when that list is
     * shared with a message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        // Construct using com.bramenia.horizon.rtc.proto.AIAssistantRoomInfoProto.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        public static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            // Resets both lists to the immutable empty list and clears their bits, so the next
            // change makes a fresh copy before writing.
            super.clear();
            globalWidgetState_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            globalWidgetConfig_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Builder clone() {
            // Builds a message from the current state and merges it into a new builder, so both
            // builders then share unmodifiable lists and each copies on its next change.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public AIAssistantRoomInfoProto getDefaultInstanceForType() {
            return AIAssistantRoomInfoProto.getDefaultInstance();
        }

        @Override
        public AIAssistantRoomInfoProto build() {
            AIAssistantRoomInfoProto result = buildPartial();
            // Never throws here, because the message's isInitialized always returns true.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public AIAssistantRoomInfoProto buildPartial() {
            AIAssistantRoomInfoProto result = new AIAssistantRoomInfoProto(this);
            // Wraps a list this builder owns as unmodifiable and clears its bit, so later builder
            // changes go to a new copy and leave the built message unchanged.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                globalWidgetState_ = Collections.unmodifiableList(globalWidgetState_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.globalWidgetState_ = globalWidgetState_;
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                globalWidgetConfig_ = Collections.unmodifiableList(globalWidgetConfig_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.globalWidgetConfig_ = globalWidgetConfig_;
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFrom((AIAssistantRoomInfoProto) other);
        }

        public Builder mergeFrom(AIAssistantRoomInfoProto other) {
            // Merging the default instance adds nothing, so it returns at once.
            if (other == AIAssistantRoomInfoProto.getDefaultInstance()) return this;
            if (!other.globalWidgetState_.isEmpty()) {
                // An empty builder adopts the other message's list by reference and clears the
                // bit, which defers any copy. Otherwise the other entries are appended after the
                // existing ones, so 2 own entries plus 3 merged entries give 5 in that order.
                if (globalWidgetState_.isEmpty()) {
                    globalWidgetState_ = other.globalWidgetState_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureGlobalWidgetStateIsMutable();
                    globalWidgetState_.addAll(other.globalWidgetState_);
                }

            }
            if (!other.globalWidgetConfig_.isEmpty()) {
                if (globalWidgetConfig_.isEmpty()) {
                    globalWidgetConfig_ = other.globalWidgetConfig_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureGlobalWidgetConfigIsMutable();
                    globalWidgetConfig_.addAll(other.globalWidgetConfig_);
                }

            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AIAssistantRoomInfoProto parsedMessage = null;
            try {
                // Parses into a separate message first, then merges that message into this
                // builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Even on a parse error, the entries decoded before the error are merged in the
                // finally block before the exception propagates.
                parsedMessage = (AIAssistantRoomInfoProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        public int bitField0_;

        // Repeated field 1: globalWidgetState
        public List<WidgetStateProto> globalWidgetState_ = Collections.emptyList();
        /**
         * The first call after the list was empty or shared copies it into a new ArrayList and
         * sets bit 0x1, so later calls skip the copy.
         */
        public final void ensureGlobalWidgetStateIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                globalWidgetState_ = new ArrayList(globalWidgetState_);
                bitField0_ |= 0x00000001;
            }
        }

        // Repeated field 2: globalWidgetConfig
        public List<WidgetConfigProto> globalWidgetConfig_ = Collections.emptyList();
        /**
         * Same copy-on-first-change rule for field 2, using bit 0x2.
         */
        public final void ensureGlobalWidgetConfigIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                globalWidgetConfig_ = new ArrayList(globalWidgetConfig_);
                bitField0_ |= 0x00000002;
            }
        }
    }
}

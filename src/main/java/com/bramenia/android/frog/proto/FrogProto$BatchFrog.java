/*
 * Holds a batch of Frog messages as one protobuf lite message with a single repeated field, number
 * 1, and converts it to and from the wire format. Parsing runs through PARSER into the stream
 * constructor, which appends each length-delimited entry to a fresh list and freezes it when input
 * ends or fails. The nested Builder collects frogs, possibly sharing a list with a message it
 * merged from. Its buildPartial hands that list to a new message after making it unmodifiable.
 * Serialized size and the initialization check are computed once per message and cached, relying
 * on the list never changing after construction.
 */
package com.bramenia.android.frog.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import frogproto.ConstructorMarker;
import frogproto.FrogOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FrogProto$BatchFrog extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use FrogProto$BatchFrog.newBuilder() to construct.
    public FrogProto$BatchFrog(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    /**
     * Leaves frogs_ null; only the static initializer uses it, and it calls initFields right after
     * to build the default instance.
     */
    private FrogProto$BatchFrog(boolean noInit) {
    }

    public FrogProto$BatchFrog(CodedInputStream stream,
      ExtensionRegistryLite lite, ConstructorMarker marker) throws InvalidProtocolBufferException {
        this(stream, lite);
    }

    private FrogProto$BatchFrog(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private FrogProto$BatchFrog(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the shared empty immutable list, so a message with no field 1 entries still
        // returns an empty list.
        initFields();
        // Bit 0x1 records that frogs_ was replaced by a private ArrayList during this parse, so
        // the shared empty list is never appended to and the finally block knows whether to wrap
        // it.
        int mutableBitField = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type; readTag
                // returns 0 at end of input, which ends the loop.
                int tag = stream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // Fields other than 1 are skipped by the superclass; a false result, as
                        // for an end-group tag, stops parsing.
                        if (!parseUnknownField(stream, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-prefixed Frog,
                    // read with the Frog parser and appended in stream order, so repeated entries
                    // accumulate rather than replace.
                    case 10: {
                        if (!((mutableBitField & 0x00000001) == 0x00000001)) {
                            frogs_ = new ArrayList<FrogProto$Frog>();
                            mutableBitField |= 0x00000001;
                        }
                        frogs_.add(stream.readMessage(FrogProto$Frog.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can keep the
            // frogs read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message only exposes an
            // unmodifiable list.
            if (((mutableBitField & 0x00000001) == 0x00000001)) {
                frogs_ = Collections.unmodifiableList(frogs_);
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Mutable accumulator for a BatchFrog; frogs_ may be a list shared with a message, and bit 0x1
     * of bitField0_ marks when it is a private ArrayList that may be edited in place.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder {
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder newInstance() {
            return create();
        }

        /**
         * Construct using FrogProto$BatchFrog.newBuilder()
         */
        public static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder clear() {
            super.clear();
            // Returning to the shared empty list with the bit cleared means the next edit copies
            // before writing.
            frogs_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public Builder clone() {
            // buildPartial freezes the current list, so the copy and this builder share it until
            // one of them edits and ensureFrogsMutable copies it.
            return create().mergeBatchFrog(buildPartial());
        }

        @Override
        public FrogProto$BatchFrog getDefaultInstanceForType() {
            return FrogProto$BatchFrog.getDefaultInstance();
        }

        @Override
        public FrogProto$BatchFrog build() {
            FrogProto$BatchFrog result = buildPartial();
            // Fails only when some Frog reports itself uninitialized; buildPartial skips this
            // check.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FrogProto$BatchFrog buildPartial() {
            FrogProto$BatchFrog result = new FrogProto$BatchFrog(this, null);
            // If the builder owns a mutable list, it is wrapped and the bit cleared, so the
            // message and later builder edits never share a mutable list: the next add copies
            // first.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                frogs_ = Collections.unmodifiableList(frogs_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.frogs_ = frogs_;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            for (int i = 0; i < getFrogsCount(); i++) {
                if (!getFrogs(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream stream,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FrogProto$BatchFrog parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(stream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the frogs read so far are still merged in the finally block
                // before the exception propagates.
                parsedMessage = (FrogProto$BatchFrog) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeBatchFrog(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeBatchFrog((FrogProto$BatchFrog) message);
        }

        /**
         * Only bit 0x1 is used: set when frogs_ is a private ArrayList this builder may mutate.
         */
        public int bitField0_;

        // repeated Frog frogs = 1;
        public List<FrogProto$Frog> frogs_ = Collections.emptyList();

        /**
         * Copy-on-write: after merging a message holding 3 frogs the list is shared, and adding a
         * fourth first copies those 3 into a new ArrayList.
         */
        public final void ensureFrogsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                frogs_ = new ArrayList<FrogProto$Frog>(frogs_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * repeated Frog frogs = 1;
         */
        public int getFrogsCount() {
            return frogs_.size();
        }

        /**
         * repeated Frog frogs = 1;
         */
        public FrogProto$Frog getFrogs(int index) {
            return frogs_.get(index);
        }

        public Builder mergeBatchFrog(FrogProto$BatchFrog other) {
            // Identity check against the default instance, which has no frogs, so merging it is a
            // no-op.
            if (other == FrogProto$BatchFrog.getDefaultInstance()) {
                return this;
            }
            if (!other.frogs_.isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears the
                // bit, so that unmodifiable list is copied before any later change.
                if (frogs_.isEmpty()) {
                    frogs_ = other.frogs_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    // Otherwise the entries are appended after the builder's own, e.g. 2 existing
                    // plus 3 merged gives 5 in that order.
                    ensureFrogsMutable();
                    frogs_.addAll(other.frogs_);
                }
            }
            return this;
        }
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(FrogProto$BatchFrog prototype) {
        return newBuilder().mergeBatchFrog(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    private static final FrogProto$BatchFrog defaultInstance;

    static {
        // Built without parsing and then given the empty list; mergeBatchFrog compares against
        // this exact instance.
        defaultInstance = new FrogProto$BatchFrog(true);
        defaultInstance.initFields();
    }

    public FrogProto$BatchFrog getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static FrogProto$BatchFrog getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Unmodifiable after construction: the shared empty list, a wrapped parsed list or the list
     * handed over by buildPartial.
     */
    private List<FrogProto$Frog> frogs_;
    public static final int FROGS_FIELD_NUMBER = 1;
    public List<FrogProto$Frog> getFrogsList() {
        return frogs_;
    }

    public List<? extends FrogOrBuilder>
        getFrogsOrBuilderList() {
        return frogs_;
    }

    public int getFrogsCount() {
        return frogs_.size();
    }

    public FrogProto$Frog getFrogs(int index) {
        return frogs_.get(index);
    }

    public FrogOrBuilder getFrogsOrBuilder(
            int index) {
        return frogs_.get(index);
    }

    private void initFields() {
        frogs_ = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 0 false and 1 true; the value is stored on the first call.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // A batch is initialized only if every frog is; an empty batch is initialized.
        for (int i = 0; i < getFrogsCount(); i++) {
            if (!getFrogs(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Computing the size first caches it here and in each nested Frog, whose length prefixes
        // writeMessage emits.
        getSerializedSize();
        for (int i = 0; i < frogs_.size(); i++) {
            // Each frog is written as its own field 1 entry, so output keeps list order and an
            // empty list writes no bytes.
            output.writeMessage(1, frogs_.get(i));
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < frogs_.size(); i++) {
            // Each entry costs one tag byte for field 1, the varint length and the frog's bytes,
            // e.g. a 5-byte frog adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, frogs_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    private static final long serialVersionUID = 0L;

    /**
     * Shared parser behind all parseFrom overloads; it builds the message through the stream
     * constructor.
     */
    public static Parser<FrogProto$BatchFrog> PARSER =
        new AbstractParser<FrogProto$BatchFrog>() {
            @Override
            public FrogProto$BatchFrog parsePartialFrom(
                    CodedInputStream stream,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FrogProto$BatchFrog(stream, extensionRegistry, null);
            }
        };

    public Parser<FrogProto$BatchFrog> getParserForType() {
        return PARSER;
    }

    public static FrogProto$BatchFrog parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FrogProto$BatchFrog parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrogProto$BatchFrog parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FrogProto$BatchFrog parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrogProto$BatchFrog parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FrogProto$BatchFrog parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several batches can be read one after another from
     * one stream.
     */
    public static FrogProto$BatchFrog parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static FrogProto$BatchFrog parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static FrogProto$BatchFrog parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FrogProto$BatchFrog parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
}

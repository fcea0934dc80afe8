/*
 * Holds an optional string and an optional int64 as a protobuf lite message. Presence is tracked
 * in bitField0_, so unset fields are neither written nor counted in the size. Messages are read by
 * the stream constructor through PARSER or assembled with Builder, whose buildPartial copies its
 * bits and values into a fresh instance. A field set to its default, such as 0, is still written
 * when its bit is on. The built message has no setters, and getSerializedSize caches its result on
 * the first call.
 */
package com.bramenia.android.frog.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One open session of a frog event: its name, key (1), and its id, value (2), as SessionTracker
 * hands them out. Lite form of its sibling FrogProto$KeyValue; both fields are optional.
 */
public final class FrogProto$SessionId extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;

    private int bitField0_;
    private String key_ = "";
    private long value_ = 0L;

    private FrogProto$SessionId() {
    }

    private FrogProto$SessionId(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            // Reads tags until tag 0 marks the end of input or parseUnknownField returns false; a
            // field seen twice keeps its last value.
            while (!done) {
                int tag = stream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1, wire type 2.
                    case 10:
                        // Bit 0x1 marks key_ as present and bit 0x2 marks value_, even when the
                        // value read is 0.
                        bitField0_ |= 0x00000001;
                        key_ = stream.readString();
                        break;
                    // Field 2, wire type 0.
                    case 16:
                        bitField0_ |= 0x00000002;
                        value_ = stream.readInt64();
                        break;
                    default:
                        // Other tags, such as 24 (field 3 as a varint, 3<<3|0), go to the base
                        // class so parsing can continue past them.
                        if (!parseUnknownField(stream, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so Builder.mergeFrom can still merge them before
            // the exception propagates.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors into the same exception type, also with the partial message
            // attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public boolean hasKey() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public String getKey() {
        return key_;
    }

    public boolean hasValue() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public long getValue() {
        return value_;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (hasKey()) {
            output.writeString(1, key_);
        }
        if (hasValue()) {
            output.writeInt64(2, value_);
        }
    }

    /**
     * -1 means the size is not yet computed. The cached size is never reset, which holds because
     * fields are set only by the constructor and by buildPartial before the instance is handed
     * out.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasKey()) {
            // For key "ab" and value 300, the key takes 1 tag byte, 1 length byte and 2 bytes, so
            // 4, and the value takes 1 tag byte and 2 varint bytes, so 3, for 7 in all; a negative
            // value takes 10 varint bytes.
            size += CodedOutputStream.computeStringSize(1, key_);
        }
        if (hasValue()) {
            size += CodedOutputStream.computeInt64Size(2, value_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        return true;
    }

    private static final FrogProto$SessionId defaultInstance = new FrogProto$SessionId();

    public static FrogProto$SessionId getDefaultInstance() {
        return defaultInstance;
    }

    public FrogProto$SessionId getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Parser<FrogProto$SessionId> PARSER = new AbstractParser<FrogProto$SessionId>() {
        @Override
        public FrogProto$SessionId parsePartialFrom(CodedInputStream stream,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FrogProto$SessionId(stream, extensionRegistry);
        }
    };

    public Parser<FrogProto$SessionId> getParserForType() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FrogProto$SessionId, Builder> {
        private int bitField0_;
        private String key_ = "";
        private long value_ = 0L;

        public Builder() {
        }

        public Builder setKey(String value) {
            // getClass() throws NullPointerException for a null key before the bit is set, so a
            // failed call leaves the builder unchanged.
            value.getClass();
            bitField0_ |= 0x00000001;
            key_ = value;
            return this;
        }

        public Builder setValue(long value) {
            bitField0_ |= 0x00000002;
            value_ = value;
            return this;
        }

        @Override
        public Builder clear() {
            super.clear();
            key_ = "";
            value_ = 0L;
            bitField0_ = 0;
            return this;
        }

        @Override
        public Builder clone() {
            // Round-trips through buildPartial and mergeFrom, so only fields whose bits are set
            // are copied into the new builder.
            return new Builder().mergeFrom(buildPartial());
        }

        @Override
        public FrogProto$SessionId getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public FrogProto$SessionId build() {
            return buildPartial();
        }

        @Override
        public FrogProto$SessionId buildPartial() {
            FrogProto$SessionId result = new FrogProto$SessionId();
            // The builder is not reset, so it can keep changing without affecting result, whose
            // String and long were copied here.
            result.bitField0_ = bitField0_;
            result.key_ = key_;
            result.value_ = value_;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(FrogProto$SessionId other) {
            // Only present fields are copied, each overwriting the builder's value; merging a
            // message holding only value 5 into a builder holding key "a" gives key "a" and value
            // 5.
            if (other.hasKey()) {
                setKey(other.key_);
            }
            if (other.hasValue()) {
                setValue(other.value_);
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FrogProto$SessionId parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read so far are still merged in the finally block,
                // and then the exception is rethrown.
                parsedMessage = (FrogProto$SessionId) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
}

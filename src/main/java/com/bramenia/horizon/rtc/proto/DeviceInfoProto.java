/*
 * Handles a protobuf lite message with no fields. The stream constructor reads tags until the end
 * of input and passes every one to parseUnknownField, while writeTo emits nothing and
 * getSerializedSize always yields 0. Instances come from PARSER and the parseFrom overloads, or
 * from Builder, whose buildPartial creates a fresh instance through the base class. The static
 * block creates the shared default instance at class load. With no field to hold, merging leaves a
 * builder as it was.
 */
package com.bramenia.horizon.rtc.proto;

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

/**
 * Device part of the AI agent auth extension. The app sets none of its fields, so it declares
 * none; fields it does not know are skipped when parsed.
 */
public final class DeviceInfoProto extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use DeviceInfoProto.newBuilder() to construct.
    private DeviceInfoProto(GeneratedMessageLite.Builder<DeviceInfoProto, ?> builder) {
        // Hands the builder to the base class; there are no fields to copy afterwards.
        super(builder);
    }

    /**
     * Only the static block uses this; the argument is not read.
     */
    private DeviceInfoProto(boolean noInit) {
    }

    private static final DeviceInfoProto defaultInstance;

    public static DeviceInfoProto getDefaultInstance() {
        return defaultInstance;
    }

    public DeviceInfoProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    private DeviceInfoProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // There are no fields to reset, so the call changes nothing.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Every tag but 0, such as 8 for field 1 as a varint, goes to
                    // parseUnknownField, and a false return ends the loop.
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partial message, so Builder.mergeFrom can merge it before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors into the same exception type.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static Parser<DeviceInfoProto> PARSER =
            new AbstractParser<DeviceInfoProto>() {
                @Override
                public DeviceInfoProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new DeviceInfoProto(input, extensionRegistry);
                }
            };

    @Override
    public Parser<DeviceInfoProto> getParserForType() {
        return PARSER;
    }
    private void initFields() {
    }

    /**
     * -1 means not yet checked and 1 means initialized; there are no required fields, so every
     * call returns true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes no bytes; the call only fills the size cache.
        getSerializedSize();
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // With no fields the size is always 0; the cache only lets later calls skip this step.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Leaves Java serialization to the base class.
        return super.writeReplace();
    }

    /**
     * Well-formed input yields an instance with nothing to read from it; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static DeviceInfoProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DeviceInfoProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DeviceInfoProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DeviceInfoProto prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceInfoProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Only the base class state is reset; the builder holds no fields of its own.
            super.clear();
            return this;
        }

        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public DeviceInfoProto getDefaultInstanceForType() {
            return DeviceInfoProto.getDefaultInstance();
        }

        public DeviceInfoProto build() {
            DeviceInfoProto result = buildPartial();
            // This check never throws, since isInitialized always returns true.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public DeviceInfoProto buildPartial() {
            // Returns a new instance on each call, with nothing to copy across.
            return new DeviceInfoProto(this);
        }

        public Builder mergeFrom(DeviceInfoProto other) {
            // There are no fields to copy, so any other instance is merged by returning the
            // builder as it is.
            if (other == DeviceInfoProto.getDefaultInstance()) return this;
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            DeviceInfoProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partial message is merged in the finally block before the
                // exception propagates.
                parsedMessage = (DeviceInfoProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    static {
        // Created at class load; getDefaultInstance and both getDefaultInstanceForType methods
        // return this one object.
        defaultInstance = new DeviceInfoProto(true);
        defaultInstance.initFields();
    }
}

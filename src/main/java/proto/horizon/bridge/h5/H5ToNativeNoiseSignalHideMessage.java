/*
 * A protocol buffer lite message with no fields. Parsing sends every nonzero tag through the
 * unknown-field path until end of input. Its serialized size is always 0, and writeTo writes no
 * bytes. Instances come from three routes: the static default instance, PARSER, and
 * HideMessageBuilder. PARSER reaches the private stream constructor through the public marker
 * constructor. HideMessageBuilder.buildPartial wraps the builder in a new message the same way.
 * With no field state, merging leaves a builder unchanged and build always passes the
 * initialization check.
 */
package proto.horizon.bridge.h5;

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


public final class H5ToNativeNoiseSignalHideMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }

    // Use H5ToNativeNoiseSignalHideMessage.newBuilder() to construct.
    private H5ToNativeNoiseSignalHideMessage(GeneratedMessageLite.Builder builder) {
        // buildPartial reaches this through the marker constructor. The builder holds no field
        // values, so nothing else is copied.
        super(builder);

    }

    /**
     * Used only by the static block to create the default instance. It sets nothing up, so
     * initFields is called separately afterward.
     */
    private H5ToNativeNoiseSignalHideMessage(boolean noInit) {
    }

    // The marker argument is unused; these constructors only forward to the private ones.
    public H5ToNativeNoiseSignalHideMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            ConstructorMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * buildPartial calls this with a null marker.
     */
    public H5ToNativeNoiseSignalHideMessage(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    /**
     * Assigned once in the static block. mergeMessage compares against it by identity.
     */
    private static final H5ToNativeNoiseSignalHideMessage defaultInstance;

    public static H5ToNativeNoiseSignalHideMessage getDefaultInstance() {
        return defaultInstance;
    }

    public H5ToNativeNoiseSignalHideMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private H5ToNativeNoiseSignalHideMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Every nonzero tag lands here because no fields are declared. A false
                        // result from parseUnknownField ends the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly read message lets HideMessageBuilder.mergeFrom take it from the
            // exception before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so callers only see
            // InvalidProtocolBufferException, with the same partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, once the loop has stopped.
            makeExtensionsImmutable();
        }
    }

    private void initFields() {
    }

    public static final class HideMessageBuilder extends
            GeneratedMessageLite.Builder
            implements
    MessageLiteOrBuilder {
        // Construct using H5ToNativeNoiseSignalHideMessage.newBuilder()
        public HideMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static HideMessageBuilder newInstance() {
            return create();
        }

        public static HideMessageBuilder create() {
            return new HideMessageBuilder();
        }

        @Override
        public HideMessageBuilder clear() {
            super.clear();
            return this;
        }

        @Override
        public HideMessageBuilder clone() {
            // Copies by building a partial message and merging it into a fresh builder. With no
            // fields, the result is just a new empty builder.
            return create().mergeMessage(buildPartial());
        }

        @Override
        public H5ToNativeNoiseSignalHideMessage getDefaultInstanceForType() {
            return H5ToNativeNoiseSignalHideMessage.getDefaultInstance();
        }

        @Override
        public H5ToNativeNoiseSignalHideMessage build() {
            H5ToNativeNoiseSignalHideMessage result = buildPartial();
            if (!result.isInitialized()) {
                // Not reached: the message's isInitialized always returns true, because nothing is
                // required.
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public H5ToNativeNoiseSignalHideMessage buildPartial() {
            H5ToNativeNoiseSignalHideMessage result =
                    new H5ToNativeNoiseSignalHideMessage(this, null);
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // The cast throws ClassCastException if other is a different message type.
            return mergeMessage((H5ToNativeNoiseSignalHideMessage) other);
        }

        public HideMessageBuilder mergeMessage(H5ToNativeNoiseSignalHideMessage other) {
            // Both paths return this unchanged, since other has no field values to copy.
            if (other == H5ToNativeNoiseSignalHideMessage.getDefaultInstance()) return this;
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public HideMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeNoiseSignalHideMessage parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check that the parseFrom methods
                // perform.
                parsedMessage = H5ToNativeNoiseSignalHideMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps whatever was read before the error so the finally block can merge it, then
                // rethrows.
                parsedMessage = (H5ToNativeNoiseSignalHideMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                // parsedMessage is null only when the exception carried no unfinished message.
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
            return this;
        }
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload delegates to PARSER. The non-partial ones check isInitialized,
        // which always passes for this type.
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalHideMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix first, then treats that many bytes as the message.
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeNoiseSignalHideMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeNoiseSignalHideMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static HideMessageBuilder newBuilder() {
        return HideMessageBuilder.newInstance();
    }

    public HideMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static HideMessageBuilder newBuilder(H5ToNativeNoiseSignalHideMessage prototype) {
        // Merging the prototype adds nothing, so the result matches newBuilder().
        return newBuilder().mergeMessage(prototype);
    }

    public HideMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * -1 means not yet computed; any computed size is 0 or more.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // No fields contribute, so the size is always 0.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Public, static and not final. getParserForType and every parse method share this instance.
     */
    public static Parser<H5ToNativeNoiseSignalHideMessage> PARSER =
            new AbstractParser<H5ToNativeNoiseSignalHideMessage>() {
                public H5ToNativeNoiseSignalHideMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // The null marker picks the public constructor, which forwards to the private
                    // parsing constructor.
                    return new H5ToNativeNoiseSignalHideMessage(input, extensionRegistry, null);
                }
            };

    @Override
    public Parser<H5ToNativeNoiseSignalHideMessage> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means unchecked and 1 means initialized; no other value is ever stored.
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
        // Fills the size cache. Nothing is written afterward because there are no fields.
        getSerializedSize();
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object.
        return super.writeReplace();
    }

    static {
        // Runs once when the class loads. initFields has nothing to set here.
        defaultInstance = new H5ToNativeNoiseSignalHideMessage(true);
        defaultInstance.initFields();
    }
}

/*
 * Holds an authentication extension message made of up to three nested protobuf lite messages
 * (client protocol, device info and user info) and converts it to and from the protobuf wire
 * format. Bytes come in through the static parse methods, which all delegate to PARSER, whose
 * callback runs the private stream-reading constructor; bytes go out through writeTo, which is
 * sized by getSerializedSize. Instances are put together by AuthExtensionBuilder: its buildPartial
 * creates an empty message and then fills it through the static assign helpers. The message and
 * the builder both track which fields are present in a bit mask, where bit 1 is client protocol,
 * bit 2 device info and bit 4 user info. The has methods, size calculation, writing and merging
 * all read that mask.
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
import java.io.ObjectStreamException;
import java.io.InputStream;


public final class AuthExtensionProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }

    /**
     * Wire field numbers. Each is shifted left three bits and combined with wire type 2
     * (length-delimited) to form the tag the parsing constructor matches; for example 3 gives
     * 3*8+2 = 26.
     */
    public static final int CLIENTPROTOCOL_FIELD_NUMBER = 1;
    public static final int DEVICEINFO_FIELD_NUMBER = 3;
    public static final int USERINFO_FIELD_NUMBER = 4;
    /**
     * Shared empty message built in the static block. Its bit mask stays 0, so every has method on
     * it returns false, and mergeAuthExtension compares against it by identity to skip needless
     * work.
     */
    private static final AuthExtensionProto defaultInstance;
    private static final long serialVersionUID = 0;
    private int bitField0_;
    private ClientProtocolProto clientProtocol_;
    private DeviceInfoProto deviceInfo_;
    /**
     * -1 means not yet computed; isInitialized stores 1 after its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count from getSerializedSize, where -1 means not yet computed. It is never
     * reset, so a change made through the assign helpers after the first size call would leave the
     * cached value stale.
     */
    private int memoizedSerializedSize;
    private UserInfoProto userInfo_;
    /**
     * Entry point for every static parse method. parsePartialFrom hands the stream to the private
     * reading constructor through the marker-taking forwarder.
     */
    public static Parser<AuthExtensionProto> PARSER = new AbstractParser<AuthExtensionProto>() {
        @Override
        public AuthExtensionProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new AuthExtensionProto(codedInputStream, extensionRegistryLite, null);
        }
    };

    static {
        // The no-init constructor leaves the nested fields null, so initFields must run before the
        // instance is handed out by getDefaultInstance.
        AuthExtensionProto authExtensionProto = new AuthExtensionProto(true);
        defaultInstance = authExtensionProto;
        authExtensionProto.initFields();
    }

    /**
     * Forwarding constructor used by PARSER; the marker argument is ignored and arrives as null.
     */
    public AuthExtensionProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Forwarding constructor used by AuthExtensionBuilder.buildPartial. Field values and presence
     * bits are filled in afterwards through the assign helpers.
     */
    public AuthExtensionProto(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    private AuthExtensionProto(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Puts the nested default instances in place, so getters return a default message rather than
     * null when a field is absent.
     */
    private void initFields() {
        this.clientProtocol_ = ClientProtocolProto.getDefaultInstance();
        this.deviceInfo_ = DeviceInfoProto.getDefaultInstance();
        this.userInfo_ = UserInfoProto.getDefaultInstance();
    }

    /**
     * Static setters that let the builder write private state directly; buildPartial calls
     * assignBitField0 last, with the bits it collected.
     */
    public static void assignBitField0(AuthExtensionProto authExtensionProto, int value) {
        authExtensionProto.bitField0_ = value;
    }

    public static void assignClientProtocol(AuthExtensionProto authExtensionProto, ClientProtocolProto clientProtocolProto) {
        authExtensionProto.clientProtocol_ = clientProtocolProto;
    }

    public static void assignDeviceInfo(AuthExtensionProto authExtensionProto, DeviceInfoProto deviceInfoProto) {
        authExtensionProto.deviceInfo_ = deviceInfoProto;
    }

    public static void assignUserInfo(AuthExtensionProto authExtensionProto, UserInfoProto userInfoProto) {
        authExtensionProto.userInfo_ = userInfoProto;
    }

    public static AuthExtensionBuilder newBuilder() {
        return AuthExtensionBuilder.createBuilder();
    }

    /**
     * Only fields whose has bit is set in the given message are copied, because mergeAuthExtension
     * checks each has method.
     */
    public static AuthExtensionBuilder newBuilder(AuthExtensionProto authExtensionProto) {
        return newBuilder().mergeAuthExtension(authExtensionProto);
    }

    /**
     * Reads a varint length prefix and then that many bytes of message, as the protobuf parser
     * does for delimited streams.
     */
    public static AuthExtensionProto parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static AuthExtensionProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static AuthExtensionProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static AuthExtensionProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static AuthExtensionProto parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static AuthExtensionProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static AuthExtensionProto parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static AuthExtensionProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static AuthExtensionProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static AuthExtensionProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static AuthExtensionProto getDefaultInstance() {
        return defaultInstance;
    }

    public ClientProtocolProto getClientProtocol() {
        return this.clientProtocol_;
    }

    public DeviceInfoProto getDeviceInfo() {
        return this.deviceInfo_;
    }

    @Override
    public AuthExtensionProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    public UserInfoProto getUserInfo() {
        return this.userInfo_;
    }

    /**
     * Presence tests on the mask. A field holding its default value reports false unless its bit
     * was set during parsing or building.
     */
    public boolean hasClientProtocol() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasDeviceInfo() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasUserInfo() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public AuthExtensionBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public AuthExtensionBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Parser<AuthExtensionProto> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size when one exists. Otherwise it adds up the tag, length prefix and
        // body size of each present field and skips absent fields entirely.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // With only device info set (mask 2), this expression yields 0 and only the field-3 term
        // is added below.
        int computeMessageSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeMessageSize(1, this.clientProtocol_) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeMessageSize += CodedOutputStream.computeMessageSize(3, this.deviceInfo_);
        }
        if ((this.bitField0_ & 4) == 4) {
            computeMessageSize += CodedOutputStream.computeMessageSize(4, this.userInfo_);
        }
        this.memoizedSerializedSize = computeMessageSize;
        return computeMessageSize;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the check always succeeds and the answer is cached as 1.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size caches before writing, since writeMessage emits each nested message's
        // size as its length prefix.
        getSerializedSize();
        // Fields are written in ascending field-number order, and only when their bit is set.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeMessage(1, this.clientProtocol_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeMessage(3, this.deviceInfo_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeMessage(4, this.userInfo_);
        }
    }

    /**
     * Used only for the default instance. Unlike the other constructors, it leaves the nested
     * fields untouched.
     */
    private AuthExtensionProto(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private AuthExtensionProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ClientProtocolProto.Builder clientProtocolBuilder;
        DeviceInfoProto.Builder deviceInfoBuilder;
        UserInfoProto.Builder userInfoBuilder;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        try {
            // Defaults go in first, so a field absent from the input still reads as its default
            // instance.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // A tag of 0 means the input has ended.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // If field 1 already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier value instead of replacing it.
                            if ((this.bitField0_ & 1) == 1) {
                                clientProtocolBuilder = this.clientProtocol_.toBuilder();
                            } else {
                                clientProtocolBuilder = null;
                            }
                            ClientProtocolProto clientProtocolProto = codedInputStream.readMessage(ClientProtocolProto.PARSER, extensionRegistryLite);
                            this.clientProtocol_ = clientProtocolProto;
                            if (clientProtocolBuilder != null) {
                                clientProtocolBuilder.mergeFrom(clientProtocolProto);
                                this.clientProtocol_ = clientProtocolBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (readTag == 26) {
                            if ((this.bitField0_ & 2) == 2) {
                                deviceInfoBuilder = this.deviceInfo_.toBuilder();
                            } else {
                                deviceInfoBuilder = null;
                            }
                            DeviceInfoProto deviceInfoProto = codedInputStream.readMessage(DeviceInfoProto.PARSER, extensionRegistryLite);
                            this.deviceInfo_ = deviceInfoProto;
                            if (deviceInfoBuilder != null) {
                                deviceInfoBuilder.mergeFrom(deviceInfoProto);
                                this.deviceInfo_ = deviceInfoBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        } else if (readTag == 34) {
                            if ((this.bitField0_ & 4) == 4) {
                                userInfoBuilder = this.userInfo_.toBuilder();
                            } else {
                                userInfoBuilder = null;
                            }
                            UserInfoProto userInfoProto = codedInputStream.readMessage(UserInfoProto.PARSER, extensionRegistryLite);
                            this.userInfo_ = userInfoProto;
                            if (userInfoBuilder != null) {
                                userInfoBuilder.mergeFromProto(userInfoProto);
                                this.userInfo_ = userInfoBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets callers, such as the builder's
                        // stream merge, keep the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures are converted so that callers see one exception type,
                        // which also carries the partial message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                // Runs on success and on failure alike, so the message is finalized even when
                // parsing throws.
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable builder that mirrors the message's three fields and bit layout; buildPartial reads
     * its public fields directly.
     */
    public static final class AuthExtensionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField;
        public ClientProtocolProto clientProtocol = ClientProtocolProto.getDefaultInstance();
        public DeviceInfoProto deviceInfo = DeviceInfoProto.getDefaultInstance();
        public UserInfoProto userInfo = UserInfoProto.getDefaultInstance();

        public static AuthExtensionBuilder newBuilderInstance() {
            return new AuthExtensionBuilder();
        }

        public AuthExtensionBuilder() {
            // The hook called here has an empty body, so construction amounts to the field
            // initializers above.
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static AuthExtensionBuilder createBuilder() {
            return newBuilderInstance();
        }

        @Override
        public AuthExtensionProto build() {
            // The message's isInitialized always returns true, so build never reaches the throw
            // below.
            AuthExtensionProto buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public AuthExtensionProto buildPartial() {
            // The null marker selects the forwarding constructor.
            AuthExtensionProto result = new AuthExtensionProto(this, null);
            int i = this.bitField;
            // Copies the builder's bits into the message mask. All three values are copied
            // whatever the bits say, but only the set bits mark them present. For example,
            // bitField 5 gives toBitField0 5: the message reports client protocol and user info
            // but not device info, even though a device-info value is still assigned.
            int toBitField0 = (i & 1) == 1 ? 1 : 0;
            AuthExtensionProto.assignClientProtocol(result, this.clientProtocol);
            if ((i & 2) == 2) {
                toBitField0 |= 2;
            }
            AuthExtensionProto.assignDeviceInfo(result, this.deviceInfo);
            if ((i & 4) == 4) {
                toBitField0 |= 4;
            }
            AuthExtensionProto.assignUserInfo(result, this.userInfo);
            // The mask is assigned last, after all three values.
            AuthExtensionProto.assignBitField0(result, toBitField0);
            return result;
        }

        @Override
        public AuthExtensionBuilder clear() {
            // Each field goes back to its default and its bit is cleared; -2, -3 and -5 are the
            // bitwise complements of 1, 2 and 4.
            super.clear();
            this.clientProtocol = ClientProtocolProto.getDefaultInstance();
            this.bitField &= -2;
            this.deviceInfo = DeviceInfoProto.getDefaultInstance();
            this.bitField &= -3;
            this.userInfo = UserInfoProto.getDefaultInstance();
            this.bitField &= -5;
            return this;
        }

        @Override
        public AuthExtensionBuilder clone() {
            // Copies through a built message, so only fields whose bit is set reach the clone.
            return newBuilderInstance().mergeAuthExtension(buildPartial());
        }

        @Override
        public AuthExtensionProto getDefaultInstanceForType() {
            return AuthExtensionProto.getDefaultInstance();
        }

        public AuthExtensionBuilder mergeClientProtocol(ClientProtocolProto clientProtocolProto) {
            // Replaces outright when the field is absent or still holds the default instance;
            // otherwise merges the new value into the current one. The bit is set in both cases,
            // so merging a default value still marks the field present.
            if ((this.bitField & 1) != 1 || this.clientProtocol == ClientProtocolProto.getDefaultInstance()) {
                this.clientProtocol = clientProtocolProto;
            } else {
                this.clientProtocol = ClientProtocolProto.newBuilder(this.clientProtocol).mergeFrom(clientProtocolProto).buildPartial();
            }
            this.bitField |= 1;
            return this;
        }

        /**
         * Same replace-or-merge rule as mergeClientProtocol, applied to bit 2.
         */
        public AuthExtensionBuilder mergeDeviceInfo(DeviceInfoProto deviceInfoProto) {
            if ((this.bitField & 2) != 2 || this.deviceInfo == DeviceInfoProto.getDefaultInstance()) {
                this.deviceInfo = deviceInfoProto;
            } else {
                this.deviceInfo = DeviceInfoProto.newBuilder(this.deviceInfo).mergeFrom(deviceInfoProto).buildPartial();
            }
            this.bitField |= 2;
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Casts without checking, so passing a message of another type raises
            // ClassCastException.
            return mergeAuthExtension((AuthExtensionProto) generatedMessageLite);
        }

        @Override
        public AuthExtensionBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                AuthExtensionProto authExtensionProto = null;
                try {
                    try {
                        // Parses a whole message from the stream and merges it into this builder,
                        // overlaying fields that are already set.
                        AuthExtensionProto parsePartialFrom = AuthExtensionProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeAuthExtension(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        // Keeps the partial message so that the outer catch can merge the fields
                        // read before the failure; the original exception is then rethrown.
                        authExtensionProto = (AuthExtensionProto) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (authExtensionProto != null) {
                        mergeAuthExtension(authExtensionProto);
                    }
                    throw th;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        public AuthExtensionBuilder mergeAuthExtension(AuthExtensionProto authExtensionProto) {
            // An identity check against the shared default skips merging it. A distinct message
            // with all bits clear falls through but merges nothing.
            if (authExtensionProto == AuthExtensionProto.getDefaultInstance()) {
                return this;
            }
            // Only fields marked present in the source are merged, each through its own merge
            // method, so absent fields never overwrite values already in the builder.
            if (authExtensionProto.hasClientProtocol()) {
                mergeClientProtocol(authExtensionProto.getClientProtocol());
            }
            if (authExtensionProto.hasDeviceInfo()) {
                mergeDeviceInfo(authExtensionProto.getDeviceInfo());
            }
            if (authExtensionProto.hasUserInfo()) {
                mergeUserInfo(authExtensionProto.getUserInfo());
            }
            return this;
        }

        /**
         * Same replace-or-merge rule as mergeClientProtocol, applied to bit 4.
         */
        public AuthExtensionBuilder mergeUserInfo(UserInfoProto userInfoProto) {
            if ((this.bitField & 4) != 4 || this.userInfo == UserInfoProto.getDefaultInstance()) {
                this.userInfo = userInfoProto;
            } else {
                this.userInfo = UserInfoProto.newBuilder(this.userInfo).mergeFromProto(userInfoProto).buildPartial();
            }
            this.bitField |= 4;
            return this;
        }

        public AuthExtensionBuilder setClientProtocol(ClientProtocolProto clientProtocolProto) {
            // Calling getClass on null throws NullPointerException, which rejects a null value
            // before any state changes.
            clientProtocolProto.getClass();
            this.clientProtocol = clientProtocolProto;
            // Unlike mergeClientProtocol, this replaces the current value without merging.
            this.bitField |= 1;
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the builder always reports itself ready to build.
            return true;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

/*
 * Holds one frog event as an immutable protobuf-lite message and converts it to and from wire
 * bytes. PARSER and the static parseFrom methods run the stream constructor, which reads tags
 * until 0 and sets one presence bit per singular field it meets. writeTo and getSerializedSize
 * emit only fields whose bit is set, in ascending field number, and write repeated fields element
 * by element. The nested Builder keeps its own mutable copy of every field and bit, and
 * buildPartial copies them into a fresh message, snapshotting both lists. The serialized size is
 * cached after the first computation, which relies on a message's fields not changing once it is
 * constructed.
 */
package com.bramenia.android.frog.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import frogproto.ConstructorMarker;
import frogproto.FrogOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The frog event message that FrogData.toFrogProto builds and BatchFrog carries (field 1), in the
 * lite form of its siblings FrogProto$KeyValue and FrogProto$BatchFrog. The schema file is not in
 * the tree; field numbers follow the order in which FrogData declares the fields. Singular fields
 * are optional with their presence kept in bitField0_; custom_extend and session_id are repeated.
 */
public final class FrogProto$Frog extends GeneratedMessageLite implements FrogOrBuilder {

    // optional int32 product_id = 1;
    public static final int PRODUCT_ID_FIELD_NUMBER = 1;
    /**
     * Holds 0 until a value is parsed or built in; presence is kept in bitField0_ and not in the
     * value, so an explicit 0 is still sent when bit 0x00000001 is set.
     */
    private int productId_ = 0;

    /**
     * Each has-method tests one bit of bitField0_. Bits are assigned in field order: product_id
     * takes the lowest bit, app_version the next, and so on up to yfd_s in the top bit; the two
     * repeated fields take no bit.
     */
    public boolean hasProductId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the stored value whether or not the field is present, so an absent field reads as 0;
     * only hasProductId tells the two apart.
     */
    public int getProductId() {
        return productId_;
    }

    // optional string app_version = 2;
    public static final int APP_VERSION_FIELD_NUMBER = 2;
    /**
     * Starts as the empty string and never becomes null, because the parser reads a string and
     * every Builder string setter rejects null before storing.
     */
    private String appVersion_ = "";

    public boolean hasAppVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getAppVersion() {
        return appVersion_;
    }

    // optional string url = 3;
    public static final int URL_FIELD_NUMBER = 3;
    private String url_ = "";

    public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getUrl() {
        return url_;
    }

    // optional int64 event_id = 4;
    public static final int EVENT_ID_FIELD_NUMBER = 4;
    /**
     * Read and written as an int64 varint, so a negative id costs ten bytes on the wire and a
     * large positive one up to nine.
     */
    private long eventId_ = 0L;

    public boolean hasEventId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public long getEventId() {
        return eventId_;
    }

    // repeated FrogProto$KeyValue custom_extend = 5;
    public static final int CUSTOM_EXTEND_FIELD_NUMBER = 5;
    /**
     * Starts as the shared immutable empty list; the parser swaps in its own list only when field
     * 5 actually occurs. Presence is judged by size, not by a bit.
     */
    private List<FrogProto$KeyValue> customExtend_ = Collections.emptyList();

    /**
     * Returns the message's own list; after parsing or buildPartial it is unmodifiable, so an add
     * through it throws UnsupportedOperationException.
     */
    public List<FrogProto$KeyValue> getCustomExtendList() {
        return customExtend_;
    }

    public int getCustomExtendCount() {
        return customExtend_.size();
    }

    /**
     * index must lie between 0 and getCustomExtendCount() - 1; any other value makes List.get
     * throw.
     */
    public FrogProto$KeyValue getCustomExtend(int index) {
        return customExtend_.get(index);
    }

    // optional platform platform_type = 6;
    public static final int PLATFORM_TYPE_FIELD_NUMBER = 6;
    /**
     * UNKNOWN is what an absent platform_type reads as; only hasPlatformType tells it apart from
     * an UNKNOWN that was set explicitly.
     */
    private FrogProto$PlatformType platformType_ = FrogProto$PlatformType.UNKNOWN;

    public boolean hasPlatformType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public FrogProto$PlatformType getPlatformType() {
        return platformType_;
    }

    // optional string yfd_u = 7;
    public static final int YFD_U_FIELD_NUMBER = 7;
    private String yfdU_ = "";

    public boolean hasYfdU() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public String getYfdU() {
        return yfdU_;
    }

    // optional int64 timestamp = 8;
    public static final int TIMESTAMP_FIELD_NUMBER = 8;
    private long timestamp_ = 0L;

    public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public long getTimestamp() {
        return timestamp_;
    }

    // optional int64 seq_id = 9;
    public static final int SEQ_ID_FIELD_NUMBER = 9;
    private long seqId_ = 0L;

    public boolean hasSeqId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public long getSeqId() {
        return seqId_;
    }

    // optional int32 user_id = 10;
    public static final int USER_ID_FIELD_NUMBER = 10;
    /**
     * user_id is int32, while origin_user_id and primary_user_id are int64, so a user id that does
     * not fit in an int cannot be stored in this field.
     */
    private int userId_ = 0;

    public boolean hasUserId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public int getUserId() {
        return userId_;
    }

    // optional string model = 11;
    public static final int MODEL_FIELD_NUMBER = 11;
    private String model_ = "";

    public boolean hasModel() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public String getModel() {
        return model_;
    }

    // optional string manufacturer = 12;
    public static final int MANUFACTURER_FIELD_NUMBER = 12;
    private String manufacturer_ = "";

    public boolean hasManufacturer() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public String getManufacturer() {
        return manufacturer_;
    }

    // optional string vendor = 13;
    public static final int VENDOR_FIELD_NUMBER = 13;
    private String vendor_ = "";

    public boolean hasVendor() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    public String getVendor() {
        return vendor_;
    }

    // optional string operator = 14;
    public static final int OPERATOR_FIELD_NUMBER = 14;
    private String operator_ = "";

    public boolean hasOperator() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    public String getOperator() {
        return operator_;
    }

    // optional string os_type = 15;
    public static final int OS_TYPE_FIELD_NUMBER = 15;
    private String osType_ = "";

    public boolean hasOsType() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public String getOsType() {
        return osType_;
    }

    // optional string os_version = 16;
    public static final int OS_VERSION_FIELD_NUMBER = 16;
    private String osVersion_ = "";

    public boolean hasOsVersion() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }

    public String getOsVersion() {
        return osVersion_;
    }

    // optional double screen_size = 17;
    public static final int SCREEN_SIZE_FIELD_NUMBER = 17;
    /**
     * The three screen doubles are encoded as fixed 64-bit values, so each costs 8 bytes plus a
     * two-byte tag, whatever its value.
     */
    private double screenSize_ = 0D;

    public boolean hasScreenSize() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
    }

    public double getScreenSize() {
        return screenSize_;
    }

    // optional double screen_width = 18;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 18;
    private double screenWidth_ = 0D;

    public boolean hasScreenWidth() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
    }

    public double getScreenWidth() {
        return screenWidth_;
    }

    // optional double screen_height = 19;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 19;
    private double screenHeight_ = 0D;

    public boolean hasScreenHeight() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
    }

    public double getScreenHeight() {
        return screenHeight_;
    }

    // optional string imei = 20;
    public static final int IMEI_FIELD_NUMBER = 20;
    private String imei_ = "";

    public boolean hasImei() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
    }

    public String getImei() {
        return imei_;
    }

    // optional string language = 21;
    public static final int LANGUAGE_FIELD_NUMBER = 21;
    private String language_ = "";

    public boolean hasLanguage() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
    }

    public String getLanguage() {
        return language_;
    }

    // optional net net = 22;
    public static final int NET_FIELD_NUMBER = 22;
    /**
     * NET_UNKNOWN is also the value an absent field reads as, and NetTypeMapper maps
     * NetworkStateType.NetUnknown to this same constant, so only hasNet tells the two apart.
     */
    private FrogProto$Net net_ = FrogProto$Net.NET_UNKNOWN;

    public boolean hasNet() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
    }

    public FrogProto$Net getNet() {
        return net_;
    }

    // optional string current_page = 23;
    public static final int CURRENT_PAGE_FIELD_NUMBER = 23;
    private String currentPage_ = "";

    public boolean hasCurrentPage() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
    }

    public String getCurrentPage() {
        return currentPage_;
    }

    // optional string ref_page = 24;
    public static final int REF_PAGE_FIELD_NUMBER = 24;
    private String refPage_ = "";

    public boolean hasRefPage() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
    }

    public String getRefPage() {
        return refPage_;
    }

    // optional int32 host_product_id = 25;
    public static final int HOST_PRODUCT_ID_FIELD_NUMBER = 25;
    private int hostProductId_ = 0;

    public boolean hasHostProductId() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
    }

    public int getHostProductId() {
        return hostProductId_;
    }

    // optional int64 duration = 26;
    public static final int DURATION_FIELD_NUMBER = 26;
    private long duration_ = 0L;

    public boolean hasDuration() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
    }

    public long getDuration() {
        return duration_;
    }

    // optional string key_from = 27;
    public static final int KEY_FROM_FIELD_NUMBER = 27;
    private String keyFrom_ = "";

    public boolean hasKeyFrom() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
    }

    public String getKeyFrom() {
        return keyFrom_;
    }

    // repeated FrogProto$SessionId session_id = 28;
    public static final int SESSION_ID_FIELD_NUMBER = 28;
    /**
     * The second repeated field; like custom_extend it starts as the shared empty list, and it is
     * tracked by bit 2 of the parser's local mutableBitField, not by bitField0_.
     */
    private List<FrogProto$SessionId> sessionId_ = Collections.emptyList();

    public List<FrogProto$SessionId> getSessionIdList() {
        return sessionId_;
    }

    public int getSessionIdCount() {
        return sessionId_.size();
    }

    public FrogProto$SessionId getSessionId(int index) {
        return sessionId_.get(index);
    }

    // optional string event_action = 29;
    public static final int EVENT_ACTION_FIELD_NUMBER = 29;
    private String eventAction_ = "";

    public boolean hasEventAction() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
    }

    public String getEventAction() {
        return eventAction_;
    }

    // optional string event_name = 30;
    public static final int EVENT_NAME_FIELD_NUMBER = 30;
    private String eventName_ = "";

    public boolean hasEventName() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
    }

    public String getEventName() {
        return eventName_;
    }

    // optional int64 origin_user_id = 31;
    public static final int ORIGIN_USER_ID_FIELD_NUMBER = 31;
    private long originUserId_ = 0L;

    public boolean hasOriginUserId() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
    }

    public long getOriginUserId() {
        return originUserId_;
    }

    // optional int64 primary_user_id = 32;
    public static final int PRIMARY_USER_ID_FIELD_NUMBER = 32;
    private long primaryUserId_ = 0L;

    public boolean hasPrimaryUserId() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
    }

    public long getPrimaryUserId() {
        return primaryUserId_;
    }

    // optional string oaid = 33;
    public static final int OAID_FIELD_NUMBER = 33;
    private String oaid_ = "";

    public boolean hasOaid() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
    }

    public String getOaid() {
        return oaid_;
    }

    // optional string yfd_s = 34;
    public static final int YFD_S_FIELD_NUMBER = 34;
    private String yfdS_ = "";

    /**
     * 0x80000000 is the int sign bit, so bitField0_ turns negative once yfd_s is present; the
     * equality test still holds because both sides carry the same bit.
     */
    public boolean hasYfdS() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
    }

    public String getYfdS() {
        return yfdS_;
    }

    /**
     * Presence bits for the 32 singular fields, one bit each. With all 32 bits in use, another
     * singular field would need a second bit-field int. Only the parsing constructor and
     * buildPartial write it.
     */
    private int bitField0_;

    /**
     * Used for the default instance and by buildPartial, which then fills every field directly.
     */
    private FrogProto$Frog() {
    }

    /**
     * Parses one message from the stream. Fields may arrive in any order and may repeat; a
     * repeated singular field simply overwrites the earlier value, so the last occurrence wins.
     */
    public FrogProto$Frog(CodedInputStream stream, ExtensionRegistryLite extensionRegistry,
            ConstructorMarker marker) throws InvalidProtocolBufferException {
        // Local bit 1 records that customExtend_ has been replaced by a fresh ArrayList during
        // this parse, and bit 2 does the same for sessionId_; nothing may be added to the shared
        // empty list.
        int mutableBitField = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, OR'd with the wire type; 0
                // means the input ended cleanly.
                int tag = stream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8:
                        bitField0_ |= 0x00000001;
                        productId_ = stream.readInt32();
                        break;
                    // 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18. Every
                    // string and nested-message case follows the same pattern.
                    case 18:
                        bitField0_ |= 0x00000002;
                        appVersion_ = stream.readString();
                        break;
                    case 26:
                        bitField0_ |= 0x00000004;
                        url_ = stream.readString();
                        break;
                    case 32:
                        bitField0_ |= 0x00000008;
                        eventId_ = stream.readInt64();
                        break;
                    case 42:
                        // On the first element of field 5 in this parse, the shared empty list is
                        // replaced before anything is added.
                        if ((mutableBitField & 1) == 0) {
                            customExtend_ = new ArrayList<FrogProto$KeyValue>();
                            mutableBitField |= 1;
                        }
                        // Each occurrence of tag 42 (5 << 3 | 2) carries one nested KeyValue,
                        // appended in the order it appears.
                        customExtend_.add(stream.readMessage(FrogProto$KeyValue.PARSER, extensionRegistry));
                        break;
                    // 48 is field 6 as a varint, 6 << 3 | 0; the number is mapped through
                    // FrogProto$PlatformType.valueOf.
                    case 48:
                        {
                            FrogProto$PlatformType value = FrogProto$PlatformType.valueOf(stream.readEnum());
                            // An unknown number leaves the field absent, as lite messages do.
                            if (value != null) {
                                bitField0_ |= 0x00000010;
                                platformType_ = value;
                            }
                        }
                        break;
                    case 58:
                        bitField0_ |= 0x00000020;
                        yfdU_ = stream.readString();
                        break;
                    case 64:
                        bitField0_ |= 0x00000040;
                        timestamp_ = stream.readInt64();
                        break;
                    case 72:
                        bitField0_ |= 0x00000080;
                        seqId_ = stream.readInt64();
                        break;
                    case 80:
                        bitField0_ |= 0x00000100;
                        userId_ = stream.readInt32();
                        break;
                    case 90:
                        bitField0_ |= 0x00000200;
                        model_ = stream.readString();
                        break;
                    case 98:
                        bitField0_ |= 0x00000400;
                        manufacturer_ = stream.readString();
                        break;
                    case 106:
                        bitField0_ |= 0x00000800;
                        vendor_ = stream.readString();
                        break;
                    case 114:
                        bitField0_ |= 0x00001000;
                        operator_ = stream.readString();
                        break;
                    case 122:
                        bitField0_ |= 0x00002000;
                        osType_ = stream.readString();
                        break;
                    // From field 16 on, the tag itself needs two varint bytes: 16 << 3 | 2 = 130,
                    // which is at least 128.
                    case 130:
                        bitField0_ |= 0x00004000;
                        osVersion_ = stream.readString();
                        break;
                    // Wire type 1 is fixed 64-bit: 17 << 3 | 1 = 137, and the value is read as an
                    // 8-byte double.
                    case 137:
                        bitField0_ |= 0x00008000;
                        screenSize_ = stream.readDouble();
                        break;
                    case 145:
                        bitField0_ |= 0x00010000;
                        screenWidth_ = stream.readDouble();
                        break;
                    case 153:
                        bitField0_ |= 0x00020000;
                        screenHeight_ = stream.readDouble();
                        break;
                    case 162:
                        bitField0_ |= 0x00040000;
                        imei_ = stream.readString();
                        break;
                    case 170:
                        bitField0_ |= 0x00080000;
                        language_ = stream.readString();
                        break;
                    // 176 is field 22 as a varint, 22 << 3 | 0; an unknown net number is skipped
                    // the same way as an unknown platform type.
                    case 176:
                        {
                            FrogProto$Net value = FrogProto$Net.valueOf(stream.readEnum());
                            // An unknown number leaves the field absent, as lite messages do.
                            if (value != null) {
                                bitField0_ |= 0x00100000;
                                net_ = value;
                            }
                        }
                        break;
                    case 186:
                        bitField0_ |= 0x00200000;
                        currentPage_ = stream.readString();
                        break;
                    case 194:
                        bitField0_ |= 0x00400000;
                        refPage_ = stream.readString();
                        break;
                    case 200:
                        bitField0_ |= 0x00800000;
                        hostProductId_ = stream.readInt32();
                        break;
                    case 208:
                        bitField0_ |= 0x01000000;
                        duration_ = stream.readInt64();
                        break;
                    case 218:
                        bitField0_ |= 0x02000000;
                        keyFrom_ = stream.readString();
                        break;
                    // 226 is field 28, 28 << 3 | 2; bit 2 of mutableBitField guards the session_id
                    // list just as bit 1 guards custom_extend.
                    case 226:
                        if ((mutableBitField & 2) == 0) {
                            sessionId_ = new ArrayList<FrogProto$SessionId>();
                            mutableBitField |= 2;
                        }
                        sessionId_.add(stream.readMessage(FrogProto$SessionId.PARSER, extensionRegistry));
                        break;
                    case 234:
                        bitField0_ |= 0x04000000;
                        eventAction_ = stream.readString();
                        break;
                    case 242:
                        bitField0_ |= 0x08000000;
                        eventName_ = stream.readString();
                        break;
                    case 248:
                        bitField0_ |= 0x10000000;
                        originUserId_ = stream.readInt64();
                        break;
                    case 256:
                        bitField0_ |= 0x20000000;
                        primaryUserId_ = stream.readInt64();
                        break;
                    case 266:
                        bitField0_ |= 0x40000000;
                        oaid_ = stream.readString();
                        break;
                    // 274 is field 34, 34 << 3 | 2; it sets the top presence bit.
                    case 274:
                        bitField0_ |= 0x80000000;
                        yfdS_ = stream.readString();
                        break;
                    // Any other tag, including fields this class does not know, goes to
                    // parseUnknownField; a false result, which it returns for an end-group tag,
                    // stops the loop as if the input had ended.
                    default:
                        if (!parseUnknownField(stream, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the exception, so a caller such as
            // Builder.mergeFrom can still keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other read failures are turned into InvalidProtocolBufferException, so callers need
            // to catch only one type.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. The identity test against the shared empty
            // list wraps only a list that this parse created, and an absent field stays on the
            // shared singleton.
            if (customExtend_ != Collections.<FrogProto$KeyValue>emptyList()) {
                customExtend_ = Collections.unmodifiableList(customExtend_);
            }
            if (sessionId_ != Collections.<FrogProto$SessionId>emptyList()) {
                sessionId_ = Collections.unmodifiableList(sessionId_);
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Writes each present field in ascending field number, checking its bit first; repeated fields
     * emit one entry per element.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its effect of filling memoizedSerializedSize before writing; the returned
        // value is not used.
        getSerializedSize();
        if (hasProductId()) {
            output.writeInt32(1, productId_);
        }
        if (hasAppVersion()) {
            output.writeString(2, appVersion_);
        }
        if (hasUrl()) {
            output.writeString(3, url_);
        }
        if (hasEventId()) {
            output.writeInt64(4, eventId_);
        }
        // Repeated fields skip the presence test: an empty list writes nothing, and each KeyValue
        // goes out as tag, length and body.
        for (int i = 0; i < customExtend_.size(); i++) {
            output.writeMessage(5, customExtend_.get(i));
        }
        if (hasPlatformType()) {
            // Enums go out as their getNumber value, the same number that valueOf maps back when
            // parsing.
            output.writeEnum(6, platformType_.getNumber());
        }
        if (hasYfdU()) {
            output.writeString(7, yfdU_);
        }
        if (hasTimestamp()) {
            output.writeInt64(8, timestamp_);
        }
        if (hasSeqId()) {
            output.writeInt64(9, seqId_);
        }
        if (hasUserId()) {
            output.writeInt32(10, userId_);
        }
        if (hasModel()) {
            output.writeString(11, model_);
        }
        if (hasManufacturer()) {
            output.writeString(12, manufacturer_);
        }
        if (hasVendor()) {
            output.writeString(13, vendor_);
        }
        if (hasOperator()) {
            output.writeString(14, operator_);
        }
        if (hasOsType()) {
            output.writeString(15, osType_);
        }
        if (hasOsVersion()) {
            output.writeString(16, osVersion_);
        }
        if (hasScreenSize()) {
            output.writeDouble(17, screenSize_);
        }
        if (hasScreenWidth()) {
            output.writeDouble(18, screenWidth_);
        }
        if (hasScreenHeight()) {
            output.writeDouble(19, screenHeight_);
        }
        if (hasImei()) {
            output.writeString(20, imei_);
        }
        if (hasLanguage()) {
            output.writeString(21, language_);
        }
        if (hasNet()) {
            output.writeEnum(22, net_.getNumber());
        }
        if (hasCurrentPage()) {
            output.writeString(23, currentPage_);
        }
        if (hasRefPage()) {
            output.writeString(24, refPage_);
        }
        if (hasHostProductId()) {
            output.writeInt32(25, hostProductId_);
        }
        if (hasDuration()) {
            output.writeInt64(26, duration_);
        }
        if (hasKeyFrom()) {
            output.writeString(27, keyFrom_);
        }
        for (int i = 0; i < sessionId_.size(); i++) {
            output.writeMessage(28, sessionId_.get(i));
        }
        if (hasEventAction()) {
            output.writeString(29, eventAction_);
        }
        if (hasEventName()) {
            output.writeString(30, eventName_);
        }
        if (hasOriginUserId()) {
            output.writeInt64(31, originUserId_);
        }
        if (hasPrimaryUserId()) {
            output.writeInt64(32, primaryUserId_);
        }
        if (hasOaid()) {
            output.writeString(33, oaid_);
        }
        if (hasYfdS()) {
            output.writeString(34, yfdS_);
        }
    }

    /**
     * -1 means not yet computed; only the constructors and buildPartial assign the fields, so the
     * first result stays valid.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the size cached by an earlier call, such as the one writeTo makes.
        if (size != -1) {
            return size;
        }
        // Each present field adds its tag size plus its value size. For example, product_id 5 adds
        // 2 bytes (one tag byte and one varint byte), while a negative product_id adds 11, because
        // int32 negatives are sign-extended to ten varint bytes.
        size = 0;
        if (hasProductId()) {
            size += CodedOutputStream.computeInt32Size(1, productId_);
        }
        if (hasAppVersion()) {
            size += CodedOutputStream.computeStringSize(2, appVersion_);
        }
        // A string adds its tag, a varint length and its UTF-8 bytes: url "abc" at field 3 adds 1
        // + 1 + 3 = 5.
        if (hasUrl()) {
            size += CodedOutputStream.computeStringSize(3, url_);
        }
        if (hasEventId()) {
            size += CodedOutputStream.computeInt64Size(4, eventId_);
        }
        // Each nested message adds its tag, a length prefix and its own getSerializedSize, which
        // that message caches in turn.
        for (int i = 0; i < customExtend_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, customExtend_.get(i));
        }
        if (hasPlatformType()) {
            size += CodedOutputStream.computeEnumSize(6, platformType_.getNumber());
        }
        if (hasYfdU()) {
            size += CodedOutputStream.computeStringSize(7, yfdU_);
        }
        if (hasTimestamp()) {
            size += CodedOutputStream.computeInt64Size(8, timestamp_);
        }
        if (hasSeqId()) {
            size += CodedOutputStream.computeInt64Size(9, seqId_);
        }
        if (hasUserId()) {
            size += CodedOutputStream.computeInt32Size(10, userId_);
        }
        if (hasModel()) {
            size += CodedOutputStream.computeStringSize(11, model_);
        }
        if (hasManufacturer()) {
            size += CodedOutputStream.computeStringSize(12, manufacturer_);
        }
        if (hasVendor()) {
            size += CodedOutputStream.computeStringSize(13, vendor_);
        }
        if (hasOperator()) {
            size += CodedOutputStream.computeStringSize(14, operator_);
        }
        if (hasOsType()) {
            size += CodedOutputStream.computeStringSize(15, osType_);
        }
        if (hasOsVersion()) {
            size += CodedOutputStream.computeStringSize(16, osVersion_);
        }
        if (hasScreenSize()) {
            // A double always adds 8 value bytes; with the two-byte tag for field 17, the total is
            // 10.
            size += CodedOutputStream.computeDoubleSize(17, screenSize_);
        }
        if (hasScreenWidth()) {
            size += CodedOutputStream.computeDoubleSize(18, screenWidth_);
        }
        if (hasScreenHeight()) {
            size += CodedOutputStream.computeDoubleSize(19, screenHeight_);
        }
        if (hasImei()) {
            size += CodedOutputStream.computeStringSize(20, imei_);
        }
        if (hasLanguage()) {
            size += CodedOutputStream.computeStringSize(21, language_);
        }
        if (hasNet()) {
            size += CodedOutputStream.computeEnumSize(22, net_.getNumber());
        }
        if (hasCurrentPage()) {
            size += CodedOutputStream.computeStringSize(23, currentPage_);
        }
        if (hasRefPage()) {
            size += CodedOutputStream.computeStringSize(24, refPage_);
        }
        if (hasHostProductId()) {
            size += CodedOutputStream.computeInt32Size(25, hostProductId_);
        }
        if (hasDuration()) {
            size += CodedOutputStream.computeInt64Size(26, duration_);
        }
        if (hasKeyFrom()) {
            size += CodedOutputStream.computeStringSize(27, keyFrom_);
        }
        // Field 28's tag also takes two bytes, so each session id adds 2 bytes plus its length
        // prefix and body.
        for (int i = 0; i < sessionId_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(28, sessionId_.get(i));
        }
        if (hasEventAction()) {
            size += CodedOutputStream.computeStringSize(29, eventAction_);
        }
        if (hasEventName()) {
            size += CodedOutputStream.computeStringSize(30, eventName_);
        }
        if (hasOriginUserId()) {
            size += CodedOutputStream.computeInt64Size(31, originUserId_);
        }
        if (hasPrimaryUserId()) {
            size += CodedOutputStream.computeInt64Size(32, primaryUserId_);
        }
        if (hasOaid()) {
            size += CodedOutputStream.computeStringSize(33, oaid_);
        }
        if (hasYfdS()) {
            // Field 34's tag takes two bytes, so a present but empty yfd_s still adds 3 bytes: 2
            // for the tag and 1 for the zero length.
            size += CodedOutputStream.computeStringSize(34, yfdS_);
        }
        // The cache write is not synchronized; two threads computing at the same time store the
        // same number, so the race changes nothing.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * With no required fields, build never throws for missing data, and parseFrom never rejects a
     * message as incomplete.
     */
    public final boolean isInitialized() {
        // No field is required.
        return true;
    }

    /**
     * Every field absent and both lists empty; getDefaultInstance always returns this one object,
     * and mergeFrog recognises it by identity.
     */
    private static final FrogProto$Frog defaultInstance = new FrogProto$Frog();

    public static FrogProto$Frog getDefaultInstance() {
        return defaultInstance;
    }

    public FrogProto$Frog getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * parsePartialFrom runs the stream constructor; AbstractParser's parseFrom methods call it and
     * then check isInitialized, which always passes here.
     */
    public static Parser<FrogProto$Frog> PARSER = new AbstractParser<FrogProto$Frog>() {
        @Override
        public FrogProto$Frog parsePartialFrom(CodedInputStream stream,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FrogProto$Frog(stream, extensionRegistry, null);
        }
    };

    public Parser<FrogProto$Frog> getParserForType() {
        return PARSER;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes; an empty array yields a message
     * with every field absent.
     */
    public static FrogProto$Frog parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Reads the stream to its end as one message, with no length prefix in front.
     */
    public static FrogProto$Frog parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder that holds the prototype's present fields and its list elements, copied
     * through mergeFrog.
     */
    public static Builder newBuilder(FrogProto$Frog prototype) {
        return newBuilder().mergeFrog(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The mutable counterpart of the message: each setter records a presence bit in the builder's
     * own bitField0_, and buildPartial copies the fields and bits into a new message. The builder
     * can go on changing after build without affecting messages already built.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<FrogProto$Frog, Builder> {
        /**
         * Uses the same bit layout as the message's bitField0_, so buildPartial can copy it
         * unchanged.
         */
        private int bitField0_;

        private int productId_ = 0;

        private String appVersion_ = "";

        private String url_ = "";

        private long eventId_ = 0L;

        /**
         * Builder lists are plain ArrayLists from the start, so the addAll methods and mergeFrog
         * append in place.
         */
        private List<FrogProto$KeyValue> customExtend_ = new ArrayList<FrogProto$KeyValue>();

        private FrogProto$PlatformType platformType_ = FrogProto$PlatformType.UNKNOWN;

        private String yfdU_ = "";

        private long timestamp_ = 0L;

        private long seqId_ = 0L;

        private int userId_ = 0;

        private String model_ = "";

        private String manufacturer_ = "";

        private String vendor_ = "";

        private String operator_ = "";

        private String osType_ = "";

        private String osVersion_ = "";

        private double screenSize_ = 0D;

        private double screenWidth_ = 0D;

        private double screenHeight_ = 0D;

        private String imei_ = "";

        private String language_ = "";

        private FrogProto$Net net_ = FrogProto$Net.NET_UNKNOWN;

        private String currentPage_ = "";

        private String refPage_ = "";

        private int hostProductId_ = 0;

        private long duration_ = 0L;

        private String keyFrom_ = "";

        private List<FrogProto$SessionId> sessionId_ = new ArrayList<FrogProto$SessionId>();

        private String eventAction_ = "";

        private String eventName_ = "";

        private long originUserId_ = 0L;

        private long primaryUserId_ = 0L;

        private String oaid_ = "";

        private String yfdS_ = "";

        public Builder() {
        }

        @Override
        public Builder clear() {
            // Every singular field goes back to the default instance's value and all presence bits
            // are cleared; the lists are replaced by new empty ArrayLists.
            super.clear();
            FrogProto$Frog empty = getDefaultInstance();
            productId_ = empty.productId_;
            appVersion_ = empty.appVersion_;
            url_ = empty.url_;
            eventId_ = empty.eventId_;
            customExtend_ = new ArrayList<FrogProto$KeyValue>();
            platformType_ = empty.platformType_;
            yfdU_ = empty.yfdU_;
            timestamp_ = empty.timestamp_;
            seqId_ = empty.seqId_;
            userId_ = empty.userId_;
            model_ = empty.model_;
            manufacturer_ = empty.manufacturer_;
            vendor_ = empty.vendor_;
            operator_ = empty.operator_;
            osType_ = empty.osType_;
            osVersion_ = empty.osVersion_;
            screenSize_ = empty.screenSize_;
            screenWidth_ = empty.screenWidth_;
            screenHeight_ = empty.screenHeight_;
            imei_ = empty.imei_;
            language_ = empty.language_;
            net_ = empty.net_;
            currentPage_ = empty.currentPage_;
            refPage_ = empty.refPage_;
            hostProductId_ = empty.hostProductId_;
            duration_ = empty.duration_;
            keyFrom_ = empty.keyFrom_;
            sessionId_ = new ArrayList<FrogProto$SessionId>();
            eventAction_ = empty.eventAction_;
            eventName_ = empty.eventName_;
            originUserId_ = empty.originUserId_;
            primaryUserId_ = empty.primaryUserId_;
            oaid_ = empty.oaid_;
            yfdS_ = empty.yfdS_;
            bitField0_ = 0;
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a built snapshot, so the clone's lists are separate from this
            // builder's.
            return new Builder().mergeFrog(buildPartial());
        }

        @Override
        public FrogProto$Frog getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public FrogProto$Frog build() {
            // isInitialized is always true, so build returns exactly what buildPartial returns.
            FrogProto$Frog result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FrogProto$Frog buildPartial() {
            // Fills a fresh message directly; the private no-argument constructor leaves every
            // field at its default first.
            FrogProto$Frog result = new FrogProto$Frog();
            // Copied as one int, so every presence bit set on the builder carries over, including
            // bits for values equal to the default.
            result.bitField0_ = bitField0_;
            result.productId_ = productId_;
            result.appVersion_ = appVersion_;
            result.url_ = url_;
            result.eventId_ = eventId_;
            // Copies the builder's list and wraps the copy as unmodifiable, so later adds on the
            // builder do not show up in the built message.
            result.customExtend_ = Collections.unmodifiableList(new ArrayList<FrogProto$KeyValue>(customExtend_));
            result.platformType_ = platformType_;
            result.yfdU_ = yfdU_;
            result.timestamp_ = timestamp_;
            result.seqId_ = seqId_;
            result.userId_ = userId_;
            result.model_ = model_;
            result.manufacturer_ = manufacturer_;
            result.vendor_ = vendor_;
            result.operator_ = operator_;
            result.osType_ = osType_;
            result.osVersion_ = osVersion_;
            result.screenSize_ = screenSize_;
            result.screenWidth_ = screenWidth_;
            result.screenHeight_ = screenHeight_;
            result.imei_ = imei_;
            result.language_ = language_;
            result.net_ = net_;
            result.currentPage_ = currentPage_;
            result.refPage_ = refPage_;
            result.hostProductId_ = hostProductId_;
            result.duration_ = duration_;
            result.keyFrom_ = keyFrom_;
            // The same snapshot as for custom_extend, applied to the session_id list.
            result.sessionId_ = Collections.unmodifiableList(new ArrayList<FrogProto$SessionId>(sessionId_));
            result.eventAction_ = eventAction_;
            result.eventName_ = eventName_;
            result.originUserId_ = originUserId_;
            result.primaryUserId_ = primaryUserId_;
            result.oaid_ = oaid_;
            result.yfdS_ = yfdS_;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(FrogProto$Frog other) {
            return mergeFrog(other);
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // If parsing fails part way, the fields read so far are still merged into this builder
            // before the exception leaves the method.
            FrogProto$Frog parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (FrogProto$Frog) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrog(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Present singular fields of other replace this builder's; repeated fields are appended.
         */
        public Builder mergeFrog(FrogProto$Frog other) {
            // Merging the default instance would change nothing, so it is skipped by an identity
            // check.
            if (other == getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite this builder. For example, if the builder
            // holds productId 7, merging a message that set productId 0 gives 0, while merging one
            // with no productId keeps 7.
            if (other.hasProductId()) {
                setProductId(other.productId_);
            }
            if (other.hasAppVersion()) {
                setAppVersion(other.appVersion_);
            }
            if (other.hasUrl()) {
                setUrl(other.url_);
            }
            if (other.hasEventId()) {
                setEventId(other.eventId_);
            }
            // Repeated fields are concatenated: 2 existing entries plus 3 from other leave 5, in
            // that order.
            customExtend_.addAll(other.customExtend_);
            if (other.hasPlatformType()) {
                setPlatformType(other.platformType_);
            }
            if (other.hasYfdU()) {
                setYfdU(other.yfdU_);
            }
            if (other.hasTimestamp()) {
                setTimestamp(other.timestamp_);
            }
            if (other.hasSeqId()) {
                setSeqId(other.seqId_);
            }
            if (other.hasUserId()) {
                setUserId(other.userId_);
            }
            if (other.hasModel()) {
                setModel(other.model_);
            }
            if (other.hasManufacturer()) {
                setManufacturer(other.manufacturer_);
            }
            if (other.hasVendor()) {
                setVendor(other.vendor_);
            }
            if (other.hasOperator()) {
                setOperator(other.operator_);
            }
            if (other.hasOsType()) {
                setOsType(other.osType_);
            }
            if (other.hasOsVersion()) {
                setOsVersion(other.osVersion_);
            }
            if (other.hasScreenSize()) {
                setScreenSize(other.screenSize_);
            }
            if (other.hasScreenWidth()) {
                setScreenWidth(other.screenWidth_);
            }
            if (other.hasScreenHeight()) {
                setScreenHeight(other.screenHeight_);
            }
            if (other.hasImei()) {
                setImei(other.imei_);
            }
            if (other.hasLanguage()) {
                setLanguage(other.language_);
            }
            if (other.hasNet()) {
                setNet(other.net_);
            }
            if (other.hasCurrentPage()) {
                setCurrentPage(other.currentPage_);
            }
            if (other.hasRefPage()) {
                setRefPage(other.refPage_);
            }
            if (other.hasHostProductId()) {
                setHostProductId(other.hostProductId_);
            }
            if (other.hasDuration()) {
                setDuration(other.duration_);
            }
            if (other.hasKeyFrom()) {
                setKeyFrom(other.keyFrom_);
            }
            sessionId_.addAll(other.sessionId_);
            if (other.hasEventAction()) {
                setEventAction(other.eventAction_);
            }
            if (other.hasEventName()) {
                setEventName(other.eventName_);
            }
            if (other.hasOriginUserId()) {
                setOriginUserId(other.originUserId_);
            }
            if (other.hasPrimaryUserId()) {
                setPrimaryUserId(other.primaryUserId_);
            }
            if (other.hasOaid()) {
                setOaid(other.oaid_);
            }
            if (other.hasYfdS()) {
                setYfdS(other.yfdS_);
            }
            return this;
        }

        /**
         * Numeric setters accept any value, 0 included, and always set the presence bit.
         */
        public Builder setProductId(int value) {
            bitField0_ |= 0x00000001;
            productId_ = value;
            return this;
        }

        /**
         * The string setters differ from one another only in field and bit; a present string, even
         * an empty one, is written by writeTo.
         */
        public Builder setAppVersion(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000002;
            appVersion_ = value;
            return this;
        }

        public Builder setUrl(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000004;
            url_ = value;
            return this;
        }

        public Builder setEventId(long value) {
            bitField0_ |= 0x00000008;
            eventId_ = value;
            return this;
        }

        /**
         * Checks and appends one element at a time; a null partway through throws after the
         * earlier elements are already in the list.
         */
        public Builder addAllCustomExtends(Iterable<? extends FrogProto$KeyValue> values) {
            for (FrogProto$KeyValue value : values) {
                value.getClass();
                customExtend_.add(value);
            }
            return this;
        }

        /**
         * mergeFrog also takes this path for a present platform type.
         */
        public Builder setPlatformType(FrogProto$PlatformType value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000010;
            platformType_ = value;
            return this;
        }

        public Builder setYfdU(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000020;
            yfdU_ = value;
            return this;
        }

        public Builder setTimestamp(long value) {
            bitField0_ |= 0x00000040;
            timestamp_ = value;
            return this;
        }

        public Builder setSeqId(long value) {
            bitField0_ |= 0x00000080;
            seqId_ = value;
            return this;
        }

        public Builder setUserId(int value) {
            bitField0_ |= 0x00000100;
            userId_ = value;
            return this;
        }

        public Builder setModel(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000200;
            model_ = value;
            return this;
        }

        public Builder setManufacturer(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000400;
            manufacturer_ = value;
            return this;
        }

        public Builder setVendor(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00000800;
            vendor_ = value;
            return this;
        }

        public Builder setOperator(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00001000;
            operator_ = value;
            return this;
        }

        public Builder setOsType(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00002000;
            osType_ = value;
            return this;
        }

        public Builder setOsVersion(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00004000;
            osVersion_ = value;
            return this;
        }

        public Builder setScreenSize(double value) {
            bitField0_ |= 0x00008000;
            screenSize_ = value;
            return this;
        }

        public Builder setScreenWidth(double value) {
            bitField0_ |= 0x00010000;
            screenWidth_ = value;
            return this;
        }

        public Builder setScreenHeight(double value) {
            bitField0_ |= 0x00020000;
            screenHeight_ = value;
            return this;
        }

        public Builder setImei(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00040000;
            imei_ = value;
            return this;
        }

        public Builder setLanguage(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00080000;
            language_ = value;
            return this;
        }

        /**
         * mergeFrog also uses this setter; because of the null check, an absent net has to be left
         * unset rather than set to null.
         */
        public Builder setNet(FrogProto$Net value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00100000;
            net_ = value;
            return this;
        }

        public Builder setCurrentPage(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00200000;
            currentPage_ = value;
            return this;
        }

        public Builder setRefPage(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x00400000;
            refPage_ = value;
            return this;
        }

        public Builder setHostProductId(int value) {
            bitField0_ |= 0x00800000;
            hostProductId_ = value;
            return this;
        }

        public Builder setDuration(long value) {
            bitField0_ |= 0x01000000;
            duration_ = value;
            return this;
        }

        public Builder setKeyFrom(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x02000000;
            keyFrom_ = value;
            return this;
        }

        /**
         * Does the same element-by-element null check as addAllCustomExtends, appending to the
         * session_id list.
         */
        public Builder addAllSessionId(Iterable<? extends FrogProto$SessionId> values) {
            for (FrogProto$SessionId value : values) {
                value.getClass();
                sessionId_.add(value);
            }
            return this;
        }

        public Builder setEventAction(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x04000000;
            eventAction_ = value;
            return this;
        }

        public Builder setEventName(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x08000000;
            eventName_ = value;
            return this;
        }

        /**
         * Takes a long, unlike setUserId, which takes an int.
         */
        public Builder setOriginUserId(long value) {
            bitField0_ |= 0x10000000;
            originUserId_ = value;
            return this;
        }

        public Builder setPrimaryUserId(long value) {
            bitField0_ |= 0x20000000;
            primaryUserId_ = value;
            return this;
        }

        public Builder setOaid(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x40000000;
            oaid_ = value;
            return this;
        }

        /**
         * Sets the sign bit of the builder's bitField0_, the last of the 32 presence bits.
         */
        public Builder setYfdS(String value) {
            // Throws NullPointerException on null before the presence bit changes.
            value.getClass();
            bitField0_ |= 0x80000000;
            yfdS_ = value;
            return this;
        }

    }
}

/*
 * Immutable protobuf-lite message holding one optional enum exit reason, with a builder to create
 * it and a parser to read it from bytes. Presence is kept in a bit mask apart from the value, so
 * an unset field still reads as UNKNOWN_EXIT but is neither written nor merged. Every static
 * parseFrom and parseDelimitedFrom variant hands off to PARSER, which runs the private stream
 * constructor. Builders copy their value and presence bit into a new instance through
 * buildPartial. Serialized size and the initialization check are each computed once and then
 * cached.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class H5ToNativeExitMessage extends GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use H5ToNativeExitMessage.newBuilder() to construct.
  private H5ToNativeExitMessage(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  private H5ToNativeExitMessage(boolean noInit) {
  }

  /**
   * Shared empty instance, built in the static block below with no presence bit set; mergeMessage
   * compares against it by reference to skip work.
   */
  private static final H5ToNativeExitMessage defaultInstance;

  public static H5ToNativeExitMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public H5ToNativeExitMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<H5ToNativeExitMessage> getParserForType() {
    return PARSER;
  }

  ;
  /**
   * Bit 0x1 records whether exit_reason was set explicitly or read from input; hasExitReason,
   * writeTo and getSerializedSize all test it.
   */
  private int bitField0_;
  // optional H5ExitReasonType exit_reason = 1;
  public static final int EXIT_REASON_FIELD_NUMBER = 1;
  /**
   * Holds UNKNOWN_EXIT after initFields until a set or parsed value replaces it, so an absent
   * field reads as that default.
   */
  private H5ExitReasonType exitReason_;

  public boolean hasExitReason() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public H5ExitReasonType getExitReason() {
    return exitReason_;
  }

  private void initFields() {
    exitReason_ = H5ExitReasonType.UNKNOWN_EXIT;
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    // No field is required, so the check succeeds and later calls return the cached 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    // Called only to fill memoizedSerializedSize; the returned size is not used here.
    getSerializedSize();
    // An absent field writes nothing, so a message with no field set serializes to zero bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, exitReason_.getNumber());
    }
  }

  /**
   * -1 marks the size as not yet computed; the cached value assumes the fields do not change after
   * the first call.
   */
  private int memoizedSerializedSize = -1;

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Field 1 is a varint: one tag byte plus the varint of the enum number, so an enum number of
      // 3 gives 1 + 1 = 2 bytes.
      size += CodedOutputStream
          .computeEnumSize(1, exitReason_.getNumber());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static H5ToNativeExitMessage parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static H5ToNativeExitMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static H5ToNativeExitMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static H5ToNativeExitMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static H5ToNativeExitMessage parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static H5ToNativeExitMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static H5ToNativeExitMessage parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static H5ToNativeExitMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static H5ToNativeExitMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static H5ToNativeExitMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ExitMessageBuilder newBuilder() {
    return ExitMessageBuilder.create();
  }

  @Override
  public ExitMessageBuilder newBuilderForType() {
    return newBuilder();
  }

  public static ExitMessageBuilder newBuilder(H5ToNativeExitMessage prototype) {
    // Only fields present in the prototype are copied, so the new builder's presence bit matches
    // the prototype's.
    return newBuilder().mergeMessage(prototype);
  }

  @Override
  public ExitMessageBuilder toBuilder() {
    return newBuilder(this);
  }

  static {
    // The boolean constructor skips field setup; initFields then sets the default enum without
    // touching bitField0_, so hasExitReason stays false.
    defaultInstance = new H5ToNativeExitMessage(true);
    defaultInstance.initFields();
  }

  /**
   * Every static parse overload routes through here; parsePartialFrom builds the message with the
   * private stream constructor below.
   */
  public static Parser<H5ToNativeExitMessage> PARSER = new AbstractParser<H5ToNativeExitMessage>() {
    @Override
    public H5ToNativeExitMessage parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new H5ToNativeExitMessage(input, extensionRegistry);
    }
  };

  private H5ToNativeExitMessage(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set before reading, so a stream without field 1 yields UNKNOWN_EXIT with the
    // presence bit clear.
    initFields();
    boolean done = false;
    try {
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop through the first case.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Any other tag goes to parseUnknownField; a false return stops the loop and keeps the
            // fields read so far.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field number 1 with varint wire type (1 << 3 | 0).
          case 8: {
            int rawValue = input.readEnum();
            // A number for which valueOf returns null is skipped: the bit stays clear and the
            // earlier value remains. If field 1 repeats, the last recognized value wins.
            H5ExitReasonType value = H5ExitReasonType.valueOf(rawValue);
            if (value != null) {
              bitField0_ |= 0x00000001;
              exitReason_ = value;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached so that callers such as the builder's mergeFrom can
      // still recover what was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped so that the constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }

  public static final class ExitMessageBuilder extends
      GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    // Construct using proto.horizon.bridge.h5.H5ToNativeExitMessage.newBuilder()
    public ExitMessageBuilder() {
      maybeForceBuilderInitialization();
    }

    public static ExitMessageBuilder create() {
      return newInstance();
    }

    public static ExitMessageBuilder newInstance() {
      return new ExitMessageBuilder();
    }

    /**
     * Builder-side presence mask that mirrors bitField0_ in the message; buildPartial carries bit
     * 0x1 across.
     */
    public int bitField0;
    // optional H5ExitReasonType exit_reason = 1;
    public H5ExitReasonType exitReason = H5ExitReasonType.UNKNOWN_EXIT;

    public ExitMessageBuilder setExitReason(H5ExitReasonType value) {
      // Null is rejected here; to unset the field, call clear.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      exitReason = value;

      return this;
    }

    private void maybeForceBuilderInitialization() {
    }

    @Override
    public ExitMessageBuilder clear() {
      super.clear();
      exitReason = H5ExitReasonType.UNKNOWN_EXIT;
      // Resetting the value alone would leave hasExitReason true in the next built message, so the
      // bit is cleared too.
      bitField0 = (bitField0 & ~0x00000001);
      return this;
    }

    @Override
    public ExitMessageBuilder clone() {
      // Copies through a built snapshot, so only present fields reach the clone and later changes
      // to either builder do not affect the other.
      return newInstance().mergeMessage(buildPartial());
    }

    @Override
    public H5ToNativeExitMessage getDefaultInstanceForType() {
      return H5ToNativeExitMessage.getDefaultInstance();
    }

    @Override
    public H5ToNativeExitMessage build() {
      H5ToNativeExitMessage result = buildPartial();
      // Cannot throw here, because isInitialized only ever caches and returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public H5ToNativeExitMessage buildPartial() {
      H5ToNativeExitMessage result = new H5ToNativeExitMessage(this);
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // The value is copied whether or not its bit is set; readers use hasExitReason to tell the
      // default from an explicit UNKNOWN_EXIT.
      result.exitReason_ = exitReason;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      // The cast throws ClassCastException if other is a different message type.
      return mergeMessage((H5ToNativeExitMessage) other);
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public ExitMessageBuilder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      H5ToNativeExitMessage parsedMessage = null;
      try {
        // Reads one whole message from the stream; its present fields are then merged over this
        // builder's.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the partial message carried by the exception is still merged in the
        // finally block before the exception propagates.
        parsedMessage = (H5ToNativeExitMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeMessage((H5ToNativeExitMessage) parsedMessage);
        }
      }
      return this;
    }

    public ExitMessageBuilder mergeMessage(H5ToNativeExitMessage other) {
      // Reference check against the shared empty instance, which has no field set and so would
      // change nothing.
      if (other == H5ToNativeExitMessage.getDefaultInstance()) {
        return this;
      }
      // An absent field in other leaves this builder's value alone; a present one overwrites it
      // through the setter, which also sets the bit.
      if (other.hasExitReason()) {
        setExitReason(other.getExitReason());
      }
      return this;
    }
  }
}

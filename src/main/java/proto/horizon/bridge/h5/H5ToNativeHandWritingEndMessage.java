/*
 * Immutable protobuf-lite message holding one optional boolean submit flag, with a builder to
 * create it and a parser to read it from bytes. A bit mask tracks presence apart from the value,
 * so an unset flag and an explicit false both read as false, and only hasSubmit tells them apart.
 * Every static parseFrom and parseDelimitedFrom variant hands off to PARSER, which runs the
 * private stream constructor. Builders copy their value and presence bit into a new instance
 * through buildPartial. Serialized size and the initialization check are each computed once and
 * then cached.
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

public final class H5ToNativeHandWritingEndMessage extends GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use H5ToNativeHandWritingEndMessage.newBuilder() to construct.
  private H5ToNativeHandWritingEndMessage(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  private H5ToNativeHandWritingEndMessage(boolean noInit) {
  }

  /**
   * Shared empty instance, created in the static block below with submit false and no presence
   * bit; mergeMessage compares against it by reference.
   */
  private static final H5ToNativeHandWritingEndMessage defaultInstance;

  public static H5ToNativeHandWritingEndMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public H5ToNativeHandWritingEndMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<H5ToNativeHandWritingEndMessage> getParserForType() {
    return PARSER;
  }

  ;
  /**
   * Bit 0x1 records whether submit was set explicitly or read from input; hasSubmit, writeTo and
   * getSerializedSize all test it.
   */
  private int bitField0_;
  // optional bool submit = 1;
  public static final int SUBMIT_FIELD_NUMBER = 1;
  /**
   * Reads false whenever the field is absent, so callers that must tell "not sent" from "sent as
   * false" check hasSubmit first.
   */
  private boolean submit_;

  public boolean hasSubmit() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public boolean getSubmit() {
    return submit_;
  }

  private void initFields() {
    submit_ = false;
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

    // With no required field the check succeeds, and later calls return the cached 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    // Called only to fill memoizedSerializedSize; the returned size is not used here.
    getSerializedSize();
    // The flag is written only when present, so an explicit false is sent while an unset field
    // produces zero bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBool(1, submit_);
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
      // One tag byte plus one varint byte, so a present field costs 2 bytes whether it is true or
      // false.
      size += CodedOutputStream
          .computeBoolSize(1, submit_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static H5ToNativeHandWritingEndMessage parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static H5ToNativeHandWritingEndMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static H5ToNativeHandWritingEndMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static HandWritingEndMessageBuilder newBuilder() {
    return HandWritingEndMessageBuilder.create();
  }

  @Override
  public HandWritingEndMessageBuilder newBuilderForType() {
    return newBuilder();
  }

  public static HandWritingEndMessageBuilder newBuilder(H5ToNativeHandWritingEndMessage prototype) {
    // Only a present submit is copied, so the new builder's presence bit matches the prototype's.
    return newBuilder().mergeMessage(prototype);
  }

  @Override
  public HandWritingEndMessageBuilder toBuilder() {
    return newBuilder(this);
  }

  static {
    // The boolean constructor skips field setup; initFields then sets submit to false without
    // touching bitField0_, so hasSubmit stays false.
    defaultInstance = new H5ToNativeHandWritingEndMessage(true);
    defaultInstance.initFields();
  }

  /**
   * Every static parse overload routes through here; parsePartialFrom builds the message with the
   * private stream constructor below.
   */
  public static Parser<H5ToNativeHandWritingEndMessage> PARSER = new AbstractParser<H5ToNativeHandWritingEndMessage>() {
    @Override
    public H5ToNativeHandWritingEndMessage parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new H5ToNativeHandWritingEndMessage(input, extensionRegistry);
    }
  };

  private H5ToNativeHandWritingEndMessage(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set before reading, so a stream without field 1 yields false with the presence
    // bit clear.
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
            bitField0_ |= 0x00000001;
            // readBool treats any nonzero varint as true; if field 1 appears more than once, the
            // last value read wins.
            submit_ = input.readBool();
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

  public static final class HandWritingEndMessageBuilder extends
      GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    // Construct using proto.horizon.bridge.h5.H5ToNativeHandWritingEndMessage.newBuilder()
    public HandWritingEndMessageBuilder() {
      maybeForceBuilderInitialization();
    }

    public static HandWritingEndMessageBuilder create() {
      return newInstance();
    }

    public static HandWritingEndMessageBuilder newInstance() {
      return new HandWritingEndMessageBuilder();
    }

    /**
     * Builder-side presence mask that mirrors bitField0_ in the message; buildPartial carries bit
     * 0x1 across.
     */
    public int bitField0;
    // optional bool submit = 1;
    public boolean submit;

    public HandWritingEndMessageBuilder setSubmit(boolean value) {

      // Setting the bit even for false makes the built message serialize the flag instead of
      // omitting it.
      bitField0 |= 0x00000001;
      submit = value;

      return this;
    }

    private void maybeForceBuilderInitialization() {
    }

    @Override
    public HandWritingEndMessageBuilder clear() {
      super.clear();
      submit = false;
      // Both value and bit are reset, so the next built message reports hasSubmit false.
      bitField0 = (bitField0 & ~0x00000001);
      return this;
    }

    @Override
    public HandWritingEndMessageBuilder clone() {
      // Copies through a built snapshot, so only a present flag reaches the clone and later
      // changes to either builder do not affect the other.
      return newInstance().mergeMessage(buildPartial());
    }

    @Override
    public H5ToNativeHandWritingEndMessage getDefaultInstanceForType() {
      return H5ToNativeHandWritingEndMessage.getDefaultInstance();
    }

    @Override
    public H5ToNativeHandWritingEndMessage build() {
      H5ToNativeHandWritingEndMessage result = buildPartial();
      // Cannot throw here, because isInitialized only ever caches and returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public H5ToNativeHandWritingEndMessage buildPartial() {
      H5ToNativeHandWritingEndMessage result = new H5ToNativeHandWritingEndMessage(this);
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // The value is copied whether or not its bit is set; readers use hasSubmit to tell the
      // default from an explicit false.
      result.submit_ = submit;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      // The cast throws ClassCastException if other is a different message type.
      return mergeMessage((H5ToNativeHandWritingEndMessage) other);
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public HandWritingEndMessageBuilder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      H5ToNativeHandWritingEndMessage parsedMessage = null;
      try {
        // Reads one whole message from the stream; its present fields are then merged over this
        // builder's.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the partial message carried by the exception is still merged in the
        // finally block before the exception propagates.
        parsedMessage = (H5ToNativeHandWritingEndMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeMessage((H5ToNativeHandWritingEndMessage) parsedMessage);
        }
      }
      return this;
    }

    public HandWritingEndMessageBuilder mergeMessage(H5ToNativeHandWritingEndMessage other) {
      // Reference check against the shared empty instance, which has no field set and so would
      // change nothing.
      if (other == H5ToNativeHandWritingEndMessage.getDefaultInstance()) {
        return this;
      }
      // An absent submit in other leaves this builder's flag alone; a present one, even false,
      // overwrites it and sets the bit.
      if (other.hasSubmit()) {
        setSubmit(other.getSubmit());
      }
      return this;
    }
  }
}

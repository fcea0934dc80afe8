/*
 * Defines a protobuf-lite message with one optional int64 field, number 1 (timestampMs), with its
 * parser and its builder. Presence is tracked by bit 0 of bitField0_ in the message and of
 * bitField0 in the builder. getSerializedSize, writeTo, hasTimestampMs and mergeFromMessage all
 * test that bit, so a value of 0 that was set is still written. Parsing goes through PARSER into
 * the private stream constructor. Building copies the builder's public fields into a new message
 * through the two public static setters, and the builder's mergeFrom uses PARSER and then
 * mergeFromMessage.
 */
package proto.horizon.bridge.tdx;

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
import java.io.ObjectStreamException;


public final class NativeTo2dxCurrentTimestampMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class DefaultConstructorMarker2 {
    }


    /**
     * The parser matches tag 8 for this field, which is (1 << 3) | 0: field 1 with the varint wire
     * type.
     */
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 1;
    
    /**
     * Shared parser used by every parseFrom overload and by the builder's mergeFrom; it constructs
     * through the marker constructor with a null marker.
     */
    public static Parser<NativeTo2dxCurrentTimestampMessage> PARSER = new AbstractParser<NativeTo2dxCurrentTimestampMessage>() {
        public NativeTo2dxCurrentTimestampMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NativeTo2dxCurrentTimestampMessage(input, extensionRegistry, null);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Created with the boolean constructor. The static block sets its timestampMs_ to 0, and its
     * presence bit stays clear, so it serializes to zero bytes.
     */
    private static final NativeTo2dxCurrentTimestampMessage defaultInstance = new NativeTo2dxCurrentTimestampMessage(true);
    /**
     * Bit 0 is set when timestampMs_ was read from input or copied from a builder that had it set;
     * no other bit is used.
     */
    private int bitField0_;
    /**
     * Can be 0 while present, so hasTimestampMs decides presence, not this value.
     */
    private long timestampMs_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; it stays -1 until the first call.
     */
    private int memoizedSerializedSize = -1;

    
    /**
     * Writes straight into a message's field; buildPartial calls it right after constructing the
     * message. It neither touches the presence bit nor resets the size cache, so it must run
     * before getSerializedSize is first called on that message.
     */
    public static void setTimestampMsField(NativeTo2dxCurrentTimestampMessage paramAdapterMessage, long paramLong)
    {
      paramAdapterMessage.timestampMs_ = paramLong; 
    }
    
    /**
     * Replaces the whole presence mask; buildPartial only ever passes 0 or 1.
     */
    public static void setBitField0(NativeTo2dxCurrentTimestampMessage paramAdapterMessage, int paramInt)
    {
      paramAdapterMessage.bitField0_ = paramInt; 
    }
    
    /**
     * Forwards to the private stream constructor; PARSER passes null for the marker.
     */
    public NativeTo2dxCurrentTimestampMessage(CodedInputStream paramCodedIStream, ExtensionRegistryLite paramExtensionRegistryLite, DefaultConstructorMarker2 paramDefault2) throws InvalidProtocolBufferException
    {
      this(paramCodedIStream, paramExtensionRegistryLite);
    }
    
    /**
     * Forwards to the private builder constructor; buildPartial passes null for the marker.
     */
    public NativeTo2dxCurrentTimestampMessage(GeneratedMessageLite.Builder paramBuilder, DefaultConstructorMarker2 paramDefault2)
    {
      this(paramBuilder);
    }
    
    static
    {
      // Sets timestampMs_ of the shared default instance to 0 after the instance is assigned.
      defaultInstance.initFields();
    }
    
    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
            throws T {
          // The cast is erased, so the original Throwable leaves unchanged without a throws
          // clause.
          throw (T) thrown;
    }
    
    private NativeTo2dxCurrentTimestampMessage( CodedInputStream paramCodedIStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
      try {
        // Starts from 0, so a parsed message that lacks field 1 reads back 0.
        initFields();
        boolean done = false;
        try {
            while (!done)
            {      
                int rr = paramCodedIStream.readTag();
                // Tag 0 ends the input. Tag 8 reads a varint int64 and marks the field present; if
                // field 1 appears more than once the last value wins, so 5 followed by 9 leaves 9.
                // Every other tag goes to parseUnknownField, and a false return ends the loop.
                switch (rr)
                {
                case 0:
                    done = true;
                    break;
                case 8: 
                    this.bitField0_ |= 1;
                    this.timestampMs_ = paramCodedIStream.readInt64();
                    break;
                default: 
                    if (!parseUnknownField(paramCodedIStream, paramExtensionRegistryLite, rr)) {
                        done = true;
                    }
                    break;
                } 
            } 
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
            // Attaches the partly built message so the builder's mergeFrom can still merge any
            // timestamp read before the error.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException2)
        {
            // Other I/O failures are wrapped the same way, with the partial message attached.
            throw new InvalidProtocolBufferException(localIOException2.getMessage()).setUnfinishedMessage(this);
        } finally
        {
          // Runs whether the loop ends normally or throws.
          makeExtensionsImmutable();
        }
      } catch (Throwable undeclared) {
        // Rethrows everything caught here unchanged, including the exceptions thrown above.
        throw rethrow(undeclared);
      }
    }
    
    private void initFields()
    {
      this.timestampMs_ = 0L;
    }
    
    public NativeTo2dxCurrentTimestampMessage getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    public static NativeTo2dxCurrentTimestampMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    public Parser<NativeTo2dxCurrentTimestampMessage> getParserForType()
    {
      return PARSER;
    }
    
    private NativeTo2dxCurrentTimestampMessage( GeneratedMessageLite.Builder paramBuilder)
    {
      super(paramBuilder);
    }
    
    /**
     * Used only for defaultInstance; the parameter is ignored.
     */
    private NativeTo2dxCurrentTimestampMessage(boolean paramBoolean) {}
    
    /**
     * The size is 0 when the presence bit is clear. Otherwise computeInt64Size adds one tag byte
     * to the varint length: 300 needs two varint bytes for a total of 3, and any negative value
     * needs ten, for 11. The result is cached on the first call.
     */
    public int getSerializedSize()
    {
      int i = this.memoizedSerializedSize;
      if (i != -1) {
        return i;
      }
      i = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        i = CodedOutputStream.computeInt64Size(1, this.timestampMs_);
      }
      this.memoizedSerializedSize = i;
      return i;
    }
    
    public Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }
    
    public static CurrentTimestampBuilder newBuilder()
    {
      return CurrentTimestampBuilder.create();
    }
    
    public CurrentTimestampBuilder newBuilderForType()
    {
      return newBuilder();
    }
    
    public static CurrentTimestampBuilder newBuilder(NativeTo2dxCurrentTimestampMessage paramAdapterMessage)
    {
      return newBuilder().mergeFromMessage(paramAdapterMessage);
    }
    
    public CurrentTimestampBuilder toBuilder()
    {
      return newBuilder(this);
    }
    
    public long getTimestampMs()
    {
      return this.timestampMs_;
    }
    
    /**
     * True only when field 1 was read or set; for a parsed message without it, getTimestampMs
     * returns 0.
     */
    public boolean hasTimestampMs()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom(InputStream paramInputStream)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramInputStream);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom(ByteString paramByteString)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom(byte[] paramArrayOfByte)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom( CodedInputStream paramCodedIStream)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedIStream);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseFrom( CodedInputStream paramCodedIStream,  ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedIStream, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseDelimitedFrom(InputStream paramInputStream)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream);
    }
    
    public static NativeTo2dxCurrentTimestampMessage parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }
    
    /**
     * The message has no required field, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
      byte b = this.memoizedIsInitialized;
      if (b != -1)
      {
        return b == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * getSerializedSize runs first only to fill the size cache. Field 1 is then written as a
     * varint only when its presence bit is set, so an absent field adds no bytes.
     */
    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        paramCodedOutputStream.writeInt64(1, this.timestampMs_);
      }
    }
    
    /**
     * Mutable holder whose public fields buildPartial copies into each new message; setTimestampMs
     * sets the value and the presence bit together.
     */
    public static final class CurrentTimestampBuilder
      extends GeneratedMessageLite.Builder
      implements MessageLiteOrBuilder
    {
        /**
         * Bit 0 marks timestampMs as set; buildPartial copies just that bit.
         */
        public int bitField0 = 0;
        /**
         * Copied into the message whether or not bit 0 is set.
         */
        public long timestampMs = 0L;
      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
              throws T {
            throw (T) thrown;
      }
      
      public CurrentTimestampBuilder()
      {
        maybeForceBuilderInitialization();
      }
      
      public NativeTo2dxCurrentTimestampMessage getDefaultInstanceForType()
      {
        return NativeTo2dxCurrentTimestampMessage.getDefaultInstance();
      }
      
      public NativeTo2dxCurrentTimestampMessage build()
      {
        // The message's isInitialized always returns true, so the exception is never thrown.
        NativeTo2dxCurrentTimestampMessage localAdapterMessage = buildPartial();
        if (!localAdapterMessage.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(localAdapterMessage);
        }
        return localAdapterMessage;
      }
      
      public NativeTo2dxCurrentTimestampMessage buildPartial()
      {
        // The builder constructor leaves timestampMs_ at 0; the message then takes the builder's
        // value and a mask that is 0 or 1. After setTimestampMs(42) the mask is 1 and the message
        // writes field 1; after clear() the mask is 0 and it writes nothing.
        NativeTo2dxCurrentTimestampMessage localAdapterMessage = new NativeTo2dxCurrentTimestampMessage(this, null);
        int fromBitField0 = this.bitField0;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 1) {
          toBitField0 = 1;
        }
        NativeTo2dxCurrentTimestampMessage.setTimestampMsField(localAdapterMessage, this.timestampMs);
        NativeTo2dxCurrentTimestampMessage.setBitField0(localAdapterMessage, toBitField0);
        return localAdapterMessage;
      }
      
      public CurrentTimestampBuilder clone()
      {
        // Builds the current state and merges it into a new builder, which gives a separate copy.
        return newInstance().mergeFromMessage(buildPartial());
      }
      
      private void maybeForceBuilderInitialization() {}
      
      public static CurrentTimestampBuilder create()
      {
        return newInstance();
      }
      
      public static CurrentTimestampBuilder newInstance()
      {
        return new CurrentTimestampBuilder();
      }
      
      /**
       * Resets the value to 0 and clears only bit 0, because 0xFFFFFFFE has every bit set except
       * bit 0.
       */
      public CurrentTimestampBuilder clear()
      {
        super.clear();
        this.timestampMs = 0L;
        this.bitField0 &= 0xFFFFFFFE;
        return this;
      }
      
      public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
      {
        return mergeFromMessage((NativeTo2dxCurrentTimestampMessage)paramGeneratedMessageLite);
      }
      
      public final boolean isInitialized()
      {
        return true;
      }
      
      /**
       * Parses one message and merges it into this builder. On InvalidProtocolBufferException, the
       * finally block merges the unfinished message first, so a timestamp read before the error is
       * kept before the exception propagates.
       */
      public CurrentTimestampBuilder mergeFrom( CodedInputStream paramCodedIStream,  ExtensionRegistryLite paramExtensionRegistryLite) throws IOException
      {
        NativeTo2dxCurrentTimestampMessage localAdapterMessage1 = null;
        try
        {
          NativeTo2dxCurrentTimestampMessage localAdapterMessage2;
          try
          {
            localAdapterMessage2 = NativeTo2dxCurrentTimestampMessage.PARSER.parsePartialFrom(paramCodedIStream, paramExtensionRegistryLite);
          }
          catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
          {
            localAdapterMessage1 = (NativeTo2dxCurrentTimestampMessage)localInvalidProtocolBufferException.getUnfinishedMessage();
            throw localInvalidProtocolBufferException;
          }
          finally
          {
            if (localAdapterMessage1 != null) {
              mergeFromMessage(localAdapterMessage1);
            }
          }
          // Reached only when parsing succeeded.
          if (localAdapterMessage2 != null) {
            mergeFromMessage(localAdapterMessage2);
          }
          return this;
        }
        catch (Throwable undeclared)
        {
          throw rethrow(undeclared);
        }
      }
      
      /**
       * Copies timestampMs only when the source has it present, so merging a message without field
       * 1 keeps the builder's current value. The default instance returns at once.
       */
      public CurrentTimestampBuilder mergeFromMessage(NativeTo2dxCurrentTimestampMessage paramAdapterMessage)
      {
        if (paramAdapterMessage == NativeTo2dxCurrentTimestampMessage.getDefaultInstance()) {
          return this;
        }
        if (paramAdapterMessage.hasTimestampMs()) {
          setTimestampMs(paramAdapterMessage.getTimestampMs());
        }
        return this;
      }
      
      public CurrentTimestampBuilder setTimestampMs(long paramLong)
      {
        this.bitField0 |= 0x1;
        this.timestampMs = paramLong;
        return this;
      }
    }
}

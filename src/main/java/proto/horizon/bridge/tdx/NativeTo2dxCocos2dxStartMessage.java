/*
 * Defines a protobuf-lite message that has no fields, with its parser and its builder. Parsing
 * goes through PARSER into the private stream constructor, which passes every field it reads to
 * parseUnknownField, so no field value is kept and serialization writes zero bytes. The builder
 * holds no state: buildPartial wraps a new empty message, and mergeFrom runs PARSER and merges the
 * result, including a partial result when parsing fails. The shared defaultInstance is created
 * during static initialization, and getDefaultInstance and both getDefaultInstanceForType methods
 * return it.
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


public final class NativeTo2dxCocos2dxStartMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class DefaultConstructorMarker {
    }

        
    /**
     * Shared parser used by every parseFrom overload and by the builder's mergeFrom.
     * parsePartialFrom builds through the marker constructor with a null marker, and
     * AbstractParser's parseFrom variants add the initialization check on top of it.
     */
    public static Parser<NativeTo2dxCocos2dxStartMessage> PARSER = new AbstractParser<NativeTo2dxCocos2dxStartMessage>() {
        public NativeTo2dxCocos2dxStartMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NativeTo2dxCocos2dxStartMessage(input, extensionRegistry, null);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Built with the boolean constructor, which parses nothing; the static block below then calls
     * initFields on it. It is declared after PARSER, so PARSER is already assigned when this
     * instance is created.
     */
    private static final NativeTo2dxCocos2dxStartMessage defaultInstance = new NativeTo2dxCocos2dxStartMessage(true);
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized; no code here
     * stores 0.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; it stays -1 until the first call.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Forwards to the private stream constructor. The marker only selects this overload, and
     * PARSER passes null for it.
     */
    public NativeTo2dxCocos2dxStartMessage( CodedInputStream paramCodedIStream, ExtensionRegistryLite paramExtensionRegistryLite, DefaultConstructorMarker paramDefaultConstructorMarker) throws InvalidProtocolBufferException {
      this(paramCodedIStream, paramExtensionRegistryLite);
    }

    /**
     * Forwards to the private builder constructor; buildPartial passes null for the marker.
     */
    public NativeTo2dxCocos2dxStartMessage( GeneratedMessageLite.Builder paramBuilder, DefaultConstructorMarker paramDefaultConstructorMarker) {
      this(paramBuilder);
    }

    static {
        // Runs after defaultInstance is assigned; initFields has nothing to set for this message.
        defaultInstance.initFields();
    }
    
    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original Throwable, checked or not,
        // leaves unchanged and callers need no throws clause for it.
        throw (T) thrown;
    }
    
    private void initFields() {}
    
    public NativeTo2dxCocos2dxStartMessage getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static NativeTo2dxCocos2dxStartMessage getDefaultInstance() {
        return defaultInstance;
    }
    
    public Parser<NativeTo2dxCocos2dxStartMessage> getParserForType() {
        return PARSER;
    }
    
    /**
     * Reads tags until the input ends. A tag of 0 means end of input. Any other tag goes to
     * parseUnknownField, and the loop also stops when that call returns false, as it does for an
     * end-group tag.
     */
    private NativeTo2dxCocos2dxStartMessage( CodedInputStream paramCodedIStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            try {
                while (!done)
                {      
                    int rr = paramCodedIStream.readTag();
                    if (rr == 0
                        || !parseUnknownField(paramCodedIStream, paramExtensionRegistryLite, rr))
                    {       
                        done = true;
                    }
                } 
            } catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
            {
                // Attaches this partly built message so that a caller such as the builder's
                // mergeFrom can still merge what was read before the error.
                throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException localIOException2)
            {
                // Other I/O failures are wrapped the same way, so callers see only
                // InvalidProtocolBufferException, with the partial message attached.
                throw new InvalidProtocolBufferException(localIOException2.getMessage()).setUnfinishedMessage(this);
            } finally
            {
                // Runs whether the loop ends normally or throws.
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // Anything caught here, including the exceptions thrown just above, is rethrown
            // unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }
    
    private NativeTo2dxCocos2dxStartMessage( GeneratedMessageLite.Builder paramBuilder) {
          super(paramBuilder);
    }
    
    /**
     * Used only for defaultInstance; the parameter's value is ignored.
     */
    private NativeTo2dxCocos2dxStartMessage(boolean paramBoolean) {}
    
    /**
     * With no fields the size is always 0. The first call stores 0 in the cache, and later calls
     * return it from the first branch.
     */
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        
        this.memoizedSerializedSize = 0;
        return 0;
    }
    
    public Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
    }
    
    public static StartMessageBuilder newBuilder() {
        return StartMessageBuilder.create();
    }
    
    public StartMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    
    public static StartMessageBuilder newBuilder( NativeTo2dxCocos2dxStartMessage paramAdapterMessage) {
        return newBuilder().mergeFromMessage(paramAdapterMessage);
    }
    
    public StartMessageBuilder toBuilder() {
        return newBuilder(this);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( InputStream paramInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramInputStream);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( ByteString paramByteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( ByteString paramByteString,  ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( byte[] paramArrayOfByte,  ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( CodedInputStream paramCodedIStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramCodedIStream);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseFrom( CodedInputStream paramCodedIStream,  ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramCodedIStream, paramExtensionRegistryLite);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseDelimitedFrom( InputStream paramInputStream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(paramInputStream);
    }
    
    public static NativeTo2dxCocos2dxStartMessage parseDelimitedFrom( InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }
    
    /**
     * There are no required fields, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1)
        {
            return b == 1;
          }
          this.memoizedIsInitialized = 1;
          return true;
    }
    
    /**
     * Writes no bytes: the call only fills the size cache and leaves the stream untouched.
     */
    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException{
        getSerializedSize();
    }

    /**
     * Builder that holds no field state. Its methods only create messages or merge parsed ones,
     * and merging changes nothing.
     */
    public static final class StartMessageBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder
      {
        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        public StartMessageBuilder() {
          maybeForceBuilderInitialization();
        }
        
        public NativeTo2dxCocos2dxStartMessage getDefaultInstanceForType()
        {
          return NativeTo2dxCocos2dxStartMessage.getDefaultInstance();
        }
        
        public NativeTo2dxCocos2dxStartMessage build()
        {
          // The check uses the message's isInitialized, which always returns true here, so the
          // exception is never thrown.
          NativeTo2dxCocos2dxStartMessage localAdapterMessage = buildPartial();
          if (!localAdapterMessage.isInitialized()) {
            throw AbstractMessageLite.Builder.newUninitializedMessageException(localAdapterMessage);
          }
          return localAdapterMessage;
        }
        
        public NativeTo2dxCocos2dxStartMessage buildPartial()
        {
          // Each call returns a new empty message; the null argument selects the marker
          // constructor.
          return new NativeTo2dxCocos2dxStartMessage(this, null);
        }
        
        public StartMessageBuilder clone()
        {
          // Builds the current state and merges it into a new builder, which gives a separate
          // copy.
          return newInstance().mergeFromMessage(buildPartial());
        }
        
        private void maybeForceBuilderInitialization() {}
        
        public static StartMessageBuilder create()
        {
          return newInstance();
        }
        
        public static StartMessageBuilder newInstance()
        {
          return new StartMessageBuilder();
        }
        
        public StartMessageBuilder clear()
        {
          super.clear();
          return this;
        }
        
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
        {
          return mergeFromMessage((NativeTo2dxCocos2dxStartMessage)paramGeneratedMessageLite);
        }

        public final boolean isInitialized()
        {
          return true;
        }
        
        /**
         * Parses one message from the stream and merges it into this builder. On
         * InvalidProtocolBufferException, the finally block merges the unfinished message attached
         * by the stream constructor before the exception propagates.
         */
        public StartMessageBuilder mergeFrom( CodedInputStream paramCodedIStream,  ExtensionRegistryLite paramExtensionRegistryLite) throws IOException
        {
          NativeTo2dxCocos2dxStartMessage localAdapterMessage1 = null;
          try
          {
            NativeTo2dxCocos2dxStartMessage localAdapterMessage2;
            try
            {
              localAdapterMessage2 = NativeTo2dxCocos2dxStartMessage.PARSER.parsePartialFrom(paramCodedIStream, paramExtensionRegistryLite);
            }
            catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
            {
              localAdapterMessage1 = (NativeTo2dxCocos2dxStartMessage)localInvalidProtocolBufferException.getUnfinishedMessage();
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
        
        public StartMessageBuilder mergeFromMessage(NativeTo2dxCocos2dxStartMessage paramAdapterMessage)
        {
          // The default instance returns at once; because there are no fields, any other message
          // also leaves the builder unchanged.
          if (paramAdapterMessage == NativeTo2dxCocos2dxStartMessage.getDefaultInstance()) {
            return this;
          }
          return this;
        }
    }
}

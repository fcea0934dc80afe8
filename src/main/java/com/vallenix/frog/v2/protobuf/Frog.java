package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Frog {
    public static Descriptors.Descriptor keyValueDescriptor;
    public static GeneratedMessage.FieldAccessorTable keyValueFieldAccessorTable;
    public static Descriptors.Descriptor headerDescriptor;
    public static GeneratedMessage.FieldAccessorTable headerFieldAccessorTable;
    public static Descriptors.Descriptor entryDescriptor;
    public static GeneratedMessage.FieldAccessorTable entryFieldAccessorTable;
    public static Descriptors.Descriptor postDataDescriptor;
    public static GeneratedMessage.FieldAccessorTable postDataFieldAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized descriptor of frog.proto
        String descriptorData = "\n\nfrog.proto\u0012\u001acom.vallenix.frog.v2.protobuf\"&\n\bKeyValue\u0012" +
                "\u000b\n\u0003key\u0018\u0001 \u0002(\t\u0012\r\n\u0005value\u0018\u0002 \u0002(\t\"\u00B3\u0002\n\u0006Header\u0012" +
                "\u000e\n\u0006userId\u0018\u0001 \u0002(\u0003\u0012\u000e\n\u0006device\u0018\u0002 \u0002(\u0005\u0012\u0010\n\bdeviceId\u0018\u0003 \u0002(" +
                "\t\u0012\u0011\n\tosVersion\u0018\u0004 \u0002(\t\u0012\u0012\n\nappVersion\u0018\u0005 \u0002(\t\u0012\r\n\u0005model\u0018\u0006 \u0002(\t\u0012\u0014" +
                "\n\fmanufacturer\u0018\u0007 \u0002(\t\u0012\u0010\n\boperator\u0018\b \u0002(\t\u0012\u0013\n\u000bphoneNumber\u0018\t \u0002(" +
                "\t\u0012\u0012\n\nscreenSize\u0018\n \u0002(\u0001\u0012\u0013\n\u000bscreenWidth\u0018\u000B \u0002(\u0001\u0012\u0014\n\fscreenHeight\u0018\f \u0002(\u0001\u0012" +
                "\f\n\u0004imei\u0018\r \u0002(\t\u00127\n\textension\u0018\u000E \u0003(\u000B2$.com.fenbi.frog.v2.protobuf.KeyValue\"\u008F\u0001\n\u0005Entry" +
                "\u0012\u0011\n\tproductId\u0018\u0001 \u0002(\u0005\u0012\u0011\n\ttimestamp\u0018\u0002 \u0002(\u0003\u0012\r\n\u0005seqId\u0018\u0003 \u0002(\u0003\u0012\u000B\n\u0003url\u0018\u0004 \u0002(" +
                "\t\u0012\u000B\n\u0003net\u0018\u0005 \u0002(\u0005\u00127\n\tkeyValues\u0018\u0006 \u0003(\u000B2$.com.fenbi.frog.v2.protobuf.KeyValue\"" +
                "p\n\bPostData\u00120\n\u0004head\u0018\u0001 \u0002(\u000B2\".com.fenbi.frog.v2.protobuf.Header\u00122\n\u0007entries\u0018\u0002 \u0003(\u000B" +
                "2!.com.vallenix.frog.v2.protobuf.EntryB\u0006B\u0004Frog";

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                        setFileDescriptor(fileDescriptor);
                        setKeyValueDescriptor(getFileDescriptor().getMessageTypes().get(0));
                        setKeyValueFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(
                                getKeyValueDescriptor(),
                                new String[]{"Key", "Value"}));
                        setHeaderDescriptor(getFileDescriptor().getMessageTypes().get(1));
                        setHeaderFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(
                                getHeaderDescriptor(),
                                new String[]{"UserId", "Device", "DeviceId", "OsVersion", "AppVersion", "Model",
                                        "Manufacturer", "Operator", "PhoneNumber", "ScreenSize", "ScreenWidth",
                                        "ScreenHeight", "Imei", "Extension"}));
                        setEntryDescriptor(getFileDescriptor().getMessageTypes().get(2));
                        setEntryFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(
                                getEntryDescriptor(),
                                new String[]{"ProductId", "Timestamp", "SeqId", "Url", "Net", "KeyValues"}));
                        setPostDataDescriptor(getFileDescriptor().getMessageTypes().get(3));
                        setPostDataFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(
                                getPostDataDescriptor(),
                                new String[]{"Head", "Entries"}));
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{descriptorData},
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    public static Descriptors.Descriptor getKeyValueDescriptor() {
        return keyValueDescriptor;
    }

    public static Descriptors.Descriptor setKeyValueDescriptor(Descriptors.Descriptor descriptor) {
        keyValueDescriptor = descriptor;
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getKeyValueFieldAccessorTable() {
        return keyValueFieldAccessorTable;
    }

    public static Descriptors.Descriptor getHeaderDescriptor() {
        return headerDescriptor;
    }

    public static Descriptors.Descriptor setHeaderDescriptor(Descriptors.Descriptor descriptor) {
        headerDescriptor = descriptor;
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setKeyValueFieldAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        keyValueFieldAccessorTable = table;
        return table;
    }

    public static GeneratedMessage.FieldAccessorTable getHeaderFieldAccessorTable() {
        return headerFieldAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setHeaderFieldAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        headerFieldAccessorTable = table;
        return table;
    }

    public static Descriptors.Descriptor getEntryDescriptor() {
        return entryDescriptor;
    }

    public static Descriptors.Descriptor setEntryDescriptor(Descriptors.Descriptor descriptor) {
        entryDescriptor = descriptor;
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getEntryFieldAccessorTable() {
        return entryFieldAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setEntryFieldAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        entryFieldAccessorTable = table;
        return table;
    }

    public static Descriptors.Descriptor getPostDataDescriptor() {
        return postDataDescriptor;
    }

    public static Descriptors.Descriptor setPostDataDescriptor(Descriptors.Descriptor descriptor) {
        postDataDescriptor = descriptor;
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getPostDataFieldAccessorTable() {
        return postDataFieldAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setPostDataFieldAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        postDataFieldAccessorTable = table;
        return table;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
        fileDescriptor = descriptor;
        return descriptor;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    private static String toStringValue(Object ref) {
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    private static ByteString toBytesValue(Object ref) {
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }

    public interface EntryOrBuilder extends MessageOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageOrBuilder {
    }

    public interface KeyValueOrBuilder extends MessageOrBuilder {
    }

    public static final class PostData extends GeneratedMessage implements MessageOrBuilder {
        public static final int HEAD_FIELD_NUMBER = 1;
        public static final int ENTRIES_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<PostData> PARSER;
        private static final PostData defaultInstance;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Header head_;
        private List<Entry> entries_;
        private int bitField0_;
        private final UnknownFieldSet unknownFields;
        private PostData(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private PostData(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private PostData(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder fieldSet = UnknownFieldSet.newBuilder();
            boolean done = false;
            int entrieMutableBits = 0;
            try {
                while(!done) {
                    int tag = codedInputStream.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            Header.Builder previousBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                previousBuilder = this.head_.toBuilder();
                            }
                            this.head_ = (Header)codedInputStream.readMessage(Header.PARSER, extensionRegistry);
                            if (previousBuilder != null) {
                                previousBuilder.mergeFromHeader(this.head_);
                                this.head_ = previousBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            if ((entrieMutableBits & 2) != 2) {
                                this.entries_ = new ArrayList<>();
                                entrieMutableBits |= 2;
                            }
                            this.entries_.add(codedInputStream.readMessage(Entry.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(codedInputStream, fieldSet, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if ((entrieMutableBits & 2) == 2) {
                    this.entries_ = Collections.unmodifiableList(this.entries_);
                }
                this.unknownFields = fieldSet.build();
                this.makeExtensionsImmutable();
            }
        }

        public static PostData getDefaultInstance() {
            return defaultInstance;
        }

        public PostData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getPostDataDescriptor();
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return getPostDataFieldAccessorTable().ensureFieldAccessorsInitialized(PostData.class, PostData.Builder.class);
        }


        public Parser<PostData> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        public static PostData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(data);
        }

        public static PostData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PostData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(data);
        }

        public static PostData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(data, extensionRegistry);
        }
        public static PostData parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(input);
        }

        public static PostData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(input, extensionRegistry);
        }

        public static PostData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseDelimitedFrom(input);
        }

        public static PostData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PostData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(input);
        }
        public static PostData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PostData)PARSER.parseFrom(input, extensionRegistry);
        }
        public static PostData.Builder newBuilder() {
            return Builder.create();
        }
        public PostData.Builder newBuilderForType() {
            return newBuilder();
        }

        public static PostData.Builder newBuilder(PostData prototype) {
            return newBuilder().mergeFromPostData(prototype);
        }

        public PostData.Builder toBuilder() {
            return newBuilder(this);
        }

        public PostData.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            PostData.Builder builder = new PostData.Builder(parent);
            return builder;
        }
        private void initFields() {
            this.head_ = Header.getDefaultInstance();
            this.entries_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasHead()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getHead().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < this.getEntriesCount(); ++i) {
                    if (!this.getEntries(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.head_);
            }

            for(int i = 0; i < this.entries_.size(); ++i) {
                output.writeMessage(2, this.entries_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeMessageSize(1, this.head_);
                }

                for(int i = 0; i < this.entries_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.entries_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public boolean hasHead() {
            return (this.bitField0_ & 1) == 1;
        }

        public Header getHead() {
            return this.head_;
        }

        public HeaderOrBuilder getHeadOrBuilder() {
            return this.head_;
        }

        public List<Entry> getEntriesList() {
            return this.entries_;
        }

        public List<? extends EntryOrBuilder> getEntriesOrBuilderList() {
            return this.entries_;
        }

        public int getEntriesCount() {
            return this.entries_.size();
        }

        public Entry getEntries(int index) {
            return this.entries_.get(index);
        }

        public EntryOrBuilder getEntriesOrBuilder(int index) {
            return this.entries_.get(index);
        }

        static {
            PARSER = new AbstractParser<PostData>() {
                public PostData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PostData(input, extensionRegistry);
                }
            };
            defaultInstance = new PostData(true);
            defaultInstance.initFields();
        }

        public static final class Builder  extends GeneratedMessage.Builder<PostData.Builder> implements MessageOrBuilder {
            public int bitField0_;
            public Header head_;
            public SingleFieldBuilder<Header, Header.Builder, HeaderOrBuilder> headBuilder_;
            public List<Entry> entries_;
            public RepeatedFieldBuilder<Entry, Entry.Builder, EntryOrBuilder> entriesBuilder_;

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return getPostDataFieldAccessorTable().ensureFieldAccessorsInitialized(PostData.class, PostData.Builder.class);
            }

            public Builder() {
                this.head_ = Header.getDefaultInstance();
                this.entries_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }
            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.head_ = Header.getDefaultInstance();
                this.entries_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    this.getHeadFieldBuilder();
                    this.getEntriesFieldBuilder();
                }

            }
            public static PostData.Builder create() {
                return new PostData.Builder();
            }

            public PostData.Builder clear() {
                super.clear();
                if (this.headBuilder_ == null) {
                    this.head_ = Header.getDefaultInstance();
                } else {
                    this.headBuilder_.clear();
                }

                this.bitField0_ &= -2;
                if (this.entriesBuilder_ == null) {
                    this.entries_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.entriesBuilder_.clear();
                }

                return this;
            }

            public PostData.Builder clone() {
                return create().mergeFromPostData(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getPostDataDescriptor();
            }

            public PostData getDefaultInstanceForType() {
                return PostData.getDefaultInstance();
            }

            public PostData build() {
                PostData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PostData buildPartial() {
                PostData result = new PostData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                if (this.headBuilder_ == null) {
                    result.head_ = this.head_;
                } else {
                    result.head_ = this.headBuilder_.build();
                }

                if (this.entriesBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.entries_ = Collections.unmodifiableList(this.entries_);
                        this.bitField0_ &= -3;
                    }

                    result.entries_ = this.entries_;
                } else {
                    result.entries_ = this.entriesBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public PostData.Builder mergeFrom(Message other) {
                if (other instanceof PostData) {
                    return this.mergeFromPostData((PostData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PostData.Builder mergeFromPostData(PostData other) {
                if (other == PostData.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasHead()) {
                        this.mergeHead(other.getHead());
                    }
                    if (this.entriesBuilder_ == null) {
                        if (!other.entries_.isEmpty()) {
                            if (this.entries_.isEmpty()) {
                                this.entries_ = other.entries_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureEntriesIsMutable();
                                this.entries_.addAll(other.entries_);
                            }
                            this.onChanged();
                        }
                    } else if (!other.entries_.isEmpty()) {
                        if (this.entriesBuilder_.isEmpty()) {
                            this.entriesBuilder_.dispose();
                            this.entriesBuilder_ = null;
                            this.entries_ = other.entries_;
                            this.bitField0_ &= -3;
                            this.entriesBuilder_ = alwaysUseFieldBuilders ? this.getEntriesFieldBuilder() : null;
                        } else {
                            this.entriesBuilder_.addAllMessages(other.entries_);
                        }
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasHead()) {
                    return false;
                } else if (!this.getHead().isInitialized()) {
                    return false;
                } else {
                    for(int v = 0; v < this.getEntriesCount(); ++v) {
                        if (!this.getEntries(v).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public PostData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PostData parsedMessage = null;

                try {
                    parsedMessage = (PostData)PostData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PostData)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromPostData(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasHead() {
                return (this.bitField0_ & 1) == 1;
            }

            public Header getHead() {
                return this.headBuilder_ == null ? this.head_ : (Header)this.headBuilder_.getMessage();
            }

            public PostData.Builder mergeHead(Header value) {
                if (this.headBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1 && this.head_ != Header.getDefaultInstance()) {
                        this.head_ = Header.newBuilder(this.head_).mergeFromHeader(value).buildPartial();
                    } else {
                        this.head_ = value;
                    }

                    this.onChanged();
                } else {
                    this.headBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            public final SingleFieldBuilder<Header, Header.Builder, HeaderOrBuilder> getHeadFieldBuilder() {
                if (this.headBuilder_ == null) {
                    this.headBuilder_ = new SingleFieldBuilder(this.head_, this.getParentForChildren(), this.isClean());
                    this.head_ = null;
                }

                return this.headBuilder_;
            }

            public PostData.Builder setHead(Header value) {
                if (this.headBuilder_ == null) {
                    this.head_ = value;
                    this.onChanged();
                } else {
                    this.headBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            public PostData.Builder clearHead() {
                if (this.headBuilder_ == null) {
                    this.head_ = Header.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.headBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            public Header.Builder getHeadBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return this.getHeadFieldBuilder().getBuilder();
            }

            public List<Entry> getEntriesList() {
                return this.entriesBuilder_ == null ? Collections.unmodifiableList(this.entries_) : this.entriesBuilder_.getMessageList();
            }

            public PostData.Builder setEntries(int index, Entry value) {
                if (this.entriesBuilder_ == null) {
                    this.ensureEntriesIsMutable();
                    this.entries_.set(index, value);
                    this.onChanged();
                } else {
                    this.entriesBuilder_.setMessage(index, value);
                }

                return this;
            }

            public PostData.Builder addEntries(Entry value) {
                if (this.entriesBuilder_ == null) {
                    this.ensureEntriesIsMutable();
                    this.entries_.add(value);
                    this.onChanged();
                } else {
                    this.entriesBuilder_.addMessage(value);
                }

                return this;
            }

            public PostData.Builder clearEntries() {
                if (this.entriesBuilder_ == null) {
                    this.entries_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.entriesBuilder_.clear();
                }

                return this;
            }

            public Entry.Builder getEntriesBuilder(int index) {
                return this.getEntriesFieldBuilder().getBuilder(index);
            }

            public final void ensureEntriesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.entries_ = new ArrayList(this.entries_);
                    this.bitField0_ |= 2;
                }

            }

            public int getEntriesCount() {
                return this.entriesBuilder_ == null ? this.entries_.size() : this.entriesBuilder_.getCount();
            }

            public Entry getEntries(int index) {
                return this.entriesBuilder_ == null ? this.entries_.get(index) : this.entriesBuilder_.getMessage(index);
            }

            public final RepeatedFieldBuilder<Entry, Entry.Builder, EntryOrBuilder> getEntriesFieldBuilder() {
                if (this.entriesBuilder_ == null) {
                    this.entriesBuilder_ = new RepeatedFieldBuilder(this.entries_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.entries_ = null;
                }

                return this.entriesBuilder_;
            }

        }
    }



    public static final class Entry extends GeneratedMessage implements EntryOrBuilder {
        public static final int PRODUCTID_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final int SEQID_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 4;
        public static final int NET_FIELD_NUMBER = 5;
        public static final int KEYVALUES_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        public static Parser<Entry> PARSER;
        private static final Entry defaultInstance;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int productId_;
        private long timestamp_;
        private long seqId_;
        private Object url_;
        private int net_;
        private List<KeyValue> keyValues_;
        private int bitField0_;
        private final UnknownFieldSet unknownFields;
        private Entry(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Entry(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private Entry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder fieldSet = UnknownFieldSet.newBuilder();
            boolean done = false;
            int entrieMutableBits = 0;

            try {
                while(!done) {
                    int tag = codedInputStream.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.productId_ = codedInputStream.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.timestamp_ = codedInputStream.readInt64();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.seqId_ = codedInputStream.readInt64();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.url_ = codedInputStream.readBytes();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.net_ = codedInputStream.readInt32();
                            break;
                        case 50:
                            if ((entrieMutableBits & '\u0020') != 32) {
                                this.keyValues_ = new ArrayList<>();
                                entrieMutableBits |= 32;
                            }

                            this.keyValues_.add(codedInputStream.readMessage(KeyValue.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(codedInputStream, fieldSet, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if ((entrieMutableBits & '\u0020') == 32) {
                    this.keyValues_ = Collections.unmodifiableList(this.keyValues_);
                }
                this.unknownFields = fieldSet.build();
                this.makeExtensionsImmutable();
            }
        }
        public static Entry getDefaultInstance() {
            return defaultInstance;
        }

        public Entry getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getEntryDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return getEntryFieldAccessorTable().ensureFieldAccessorsInitialized(Entry.class, Entry.Builder.class);
        }

        public Parser<Entry> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static Entry parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(data);
        }

        public static Entry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(data);
        }

        public static Entry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(data, extensionRegistry);
        }
        public static Entry parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(input);
        }

        public static Entry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(input, extensionRegistry);
        }

        public static Entry parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseDelimitedFrom(input);
        }

        public static Entry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Entry parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(input);
        }

        public static Entry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Entry)PARSER.parseFrom(input, extensionRegistry);
        }

        public static Entry.Builder newBuilder() {
            return Entry.Builder.create();
        }

        public Entry.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Entry.Builder newBuilder(Entry prototype) {
            return newBuilder().mergeFromEntry(prototype);
        }

        public Entry.Builder toBuilder() {
            return newBuilder(this);
        }

        public Entry.Builder newBuilderForType(BuilderParent parent) {
            Entry.Builder builder = new Entry.Builder(parent);
            return builder;
        }

        private void initFields() {
            this.productId_ = 0;
            this.timestamp_ = 0L;
            this.seqId_ = 0L;
            this.url_ = "";
            this.net_ = 0;
            this.keyValues_ = Collections.emptyList();
        }


        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasProductId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasTimestamp()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasSeqId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasUrl()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasNet()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < this.getKeyValuesCount(); ++i) {
                    if (!this.getKeyValues(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.productId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.timestamp_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.seqId_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getUrlBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.net_);
            }

            for(int i = 0; i < this.keyValues_.size(); ++i) {
                output.writeMessage(6, this.keyValues_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.productId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt64Size(2, this.timestamp_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt64Size(3, this.seqId_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getUrlBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeInt32Size(5, this.net_);
                }

                for(int i = 0; i < this.keyValues_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(6, this.keyValues_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public boolean hasProductId() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getProductId() {
            return this.productId_;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public boolean hasSeqId() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getSeqId() {
            return this.seqId_;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.url_ = s;
                }

                return s;
            }
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.url_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasNet() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getNet() {
            return this.net_;
        }

        public List<KeyValue> getKeyValuesList() {
            return this.keyValues_;
        }

        public List<? extends KeyValueOrBuilder> getKeyValuesOrBuilderList() {
            return this.keyValues_;
        }

        public int getKeyValuesCount() {
            return this.keyValues_.size();
        }

        public KeyValue getKeyValues(int index) {
            return this.keyValues_.get(index);
        }

        public KeyValueOrBuilder getKeyValuesOrBuilder(int index) {
            return this.keyValues_.get(index);
        }

        static {
            PARSER = new AbstractParser<Entry>() {
                public Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Entry(input, extensionRegistry);
                }
            };
            defaultInstance = new Entry(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Entry.Builder> implements EntryOrBuilder {
            public int bitField0_;
            public int productId_;
            public long timestamp_;
            public long seqId_;
            public Object url_;
            public int net_;
            public List<KeyValue> keyValues_;
            public RepeatedFieldBuilder<KeyValue, KeyValue.Builder, KeyValueOrBuilder> keyValuesBuilder_;

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getEntryFieldAccessorTable().ensureFieldAccessorsInitialized(Entry.class, Entry.Builder.class);
            }

            public Builder() {
                this.url_ = "";
                this.keyValues_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.url_ = "";
                this.keyValues_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    this.getKeyValuesFieldBuilder();
                }

            }

            public static Entry.Builder create() {
                return new Entry.Builder();
            }

            public Entry.Builder clear() {
                super.clear();
                this.productId_ = 0;
                this.bitField0_ &= -2;
                this.timestamp_ = 0L;
                this.bitField0_ &= -3;
                this.seqId_ = 0L;
                this.bitField0_ &= -5;
                this.url_ = "";
                this.bitField0_ &= -9;
                this.net_ = 0;
                this.bitField0_ &= -17;
                if (this.keyValuesBuilder_ == null) {
                    this.keyValues_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                } else {
                    this.keyValuesBuilder_.clear();
                }

                return this;
            }

            public Entry.Builder clone() {
                return create().mergeFromEntry(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getEntryDescriptor();
            }

            public Entry getDefaultInstanceForType() {
                return Entry.getDefaultInstance();
            }

            public Entry build() {
                Entry result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Entry buildPartial() {
                Entry result = new Entry(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.productId_ = this.productId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.timestamp_ = this.timestamp_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.seqId_ = this.seqId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.url_ = this.url_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.net_ = this.net_;
                if (this.keyValuesBuilder_ == null) {
                    if ((this.bitField0_ & 32) == 32) {
                        this.keyValues_ = Collections.unmodifiableList(this.keyValues_);
                        this.bitField0_ &= -33;
                    }

                    result.keyValues_ = this.keyValues_;
                } else {
                    result.keyValues_ = this.keyValuesBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Entry.Builder mergeFrom(Message other) {
                if (other instanceof Entry) {
                    return this.mergeFromEntry((Entry)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Entry.Builder mergeFromEntry(Entry other) {
                if (other == Entry.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasProductId()) {
                        this.setProductId(other.getProductId());
                    }

                    if (other.hasTimestamp()) {
                        this.setTimestamp(other.getTimestamp());
                    }

                    if (other.hasSeqId()) {
                        this.setSeqId(other.getSeqId());
                    }

                    if (other.hasUrl()) {
                        this.bitField0_ |= 8;
                        this.url_ = other.url_;
                        this.onChanged();
                    }

                    if (other.hasNet()) {
                        this.setNet(other.getNet());
                    }

                    if (this.keyValuesBuilder_ == null) {
                        if (!other.keyValues_.isEmpty()) {
                            if (this.keyValues_.isEmpty()) {
                                this.keyValues_ = other.keyValues_;
                                this.bitField0_ &= -33;
                            } else {
                                this.ensureKeyValuesIsMutable();
                                this.keyValues_.addAll(other.keyValues_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.keyValues_.isEmpty()) {
                        if (this.keyValuesBuilder_.isEmpty()) {
                            this.keyValuesBuilder_.dispose();
                            this.keyValuesBuilder_ = null;
                            this.keyValues_ = other.keyValues_;
                            this.bitField0_ &= -33;
                            this.keyValuesBuilder_ = alwaysUseFieldBuilders ? this.getKeyValuesFieldBuilder() : null;
                        } else {
                            this.keyValuesBuilder_.addAllMessages(other.keyValues_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasProductId()) {
                    return false;
                } else if (!this.hasTimestamp()) {
                    return false;
                } else if (!this.hasSeqId()) {
                    return false;
                } else if (!this.hasUrl()) {
                    return false;
                } else if (!this.hasNet()) {
                    return false;
                } else {
                    for(int v = 0; v < this.getKeyValuesCount(); ++v) {
                        if (!this.getKeyValues(v).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public Entry.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Entry parsedMessage = null;

                try {
                    parsedMessage = (Entry)Entry.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Entry)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromEntry(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasProductId() {
                return (this.bitField0_ & 1) == 1;
            }

            public Entry.Builder setProductId(int value) {
                this.bitField0_ |= 1;
                this.productId_ = value;
                this.onChanged();
                return this;
            }


            public boolean hasTimestamp() {
                return (this.bitField0_ & 2) == 2;
            }

            public Entry.Builder setTimestamp(long value) {
                this.bitField0_ |= 2;
                this.timestamp_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasSeqId() {
                return (this.bitField0_ & 4) == 4;
            }

            public Entry.Builder setSeqId(long value) {
                this.bitField0_ |= 4;
                this.seqId_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean hasNet() {
                return (this.bitField0_ & 16) == 16;
            }

            public Entry.Builder setNet(int value) {
                this.bitField0_ |= 16;
                this.net_ = value;
                this.onChanged();
                return this;
            }


            public int getProductId() {
                return this.productId_;
            }

            public Entry.Builder clearProductId() {
                this.bitField0_ &= -2;
                this.productId_ = 0;
                this.onChanged();
                return this;
            }

            public long getTimestamp() {
                return this.timestamp_;
            }

            public Entry.Builder clearTimestamp() {
                this.bitField0_ &= -3;
                this.timestamp_ = 0L;
                this.onChanged();
                return this;
            }

            public long getSeqId() {
                return this.seqId_;
            }

            public Entry.Builder clearSeqId() {
                this.bitField0_ &= -5;
                this.seqId_ = 0L;
                this.onChanged();
                return this;
            }

            public String getUrl() {
                return toStringValue(this.url_);
            }

            public ByteString getUrlBytes() {
                return toBytesValue(this.url_);
            }

            public Entry.Builder setUrl(String value) {
                this.bitField0_ |= 8;
                this.url_ = value;
                this.onChanged();
                return this;
            }

            public Entry.Builder setUrlBytes(ByteString value) {
                this.bitField0_ |= 8;
                this.url_ = value;
                this.onChanged();
                return this;
            }

            public Entry.Builder clearUrl() {
                this.bitField0_ &= -9;
                this.url_ = "";
                this.onChanged();
                return this;
            }

            public int getNet() {
                return this.net_;
            }

            public Entry.Builder clearNet() {
                this.bitField0_ &= -17;
                this.net_ = 0;
                this.onChanged();
                return this;
            }

            public List<KeyValue> getKeyValuesList() {
                return this.keyValuesBuilder_ == null ? Collections.unmodifiableList(this.keyValues_) : this.keyValuesBuilder_.getMessageList();
            }

            public Entry.Builder setKeyValues(int index, KeyValue value) {
                if (this.keyValuesBuilder_ == null) {
                    this.ensureKeyValuesIsMutable();
                    this.keyValues_.set(index, value);
                    this.onChanged();
                } else {
                    this.keyValuesBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Entry.Builder addKeyValues(KeyValue value) {
                if (this.keyValuesBuilder_ == null) {
                    this.ensureKeyValuesIsMutable();
                    this.keyValues_.add(value);
                    this.onChanged();
                } else {
                    this.keyValuesBuilder_.addMessage(value);
                }

                return this;
            }

            public Entry.Builder clearKeyValues() {
                if (this.keyValuesBuilder_ == null) {
                    this.keyValues_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                    this.onChanged();
                } else {
                    this.keyValuesBuilder_.clear();
                }

                return this;
            }

            public KeyValue.Builder getKeyValuesBuilder(int index) {
                return this.getKeyValuesFieldBuilder().getBuilder(index);
            }

            public final void ensureKeyValuesIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.keyValues_ = new ArrayList(this.keyValues_);
                    this.bitField0_ |= 32;
                }

            }


            public int getKeyValuesCount() {
                return this.keyValuesBuilder_ == null ? this.keyValues_.size() : this.keyValuesBuilder_.getCount();
            }

            public KeyValue getKeyValues(int index) {
                return this.keyValuesBuilder_ == null ? this.keyValues_.get(index) : this.keyValuesBuilder_.getMessage(index);
            }

            public final RepeatedFieldBuilder<KeyValue, KeyValue.Builder, KeyValueOrBuilder> getKeyValuesFieldBuilder() {
                if (this.keyValuesBuilder_ == null) {
                    this.keyValuesBuilder_ = new RepeatedFieldBuilder(this.keyValues_, (this.bitField0_ & 32) == 32, this.getParentForChildren(), this.isClean());
                    this.keyValues_ = null;
                }

                return this.keyValuesBuilder_;
            }

        }
    }
    public static final class Header extends GeneratedMessage implements HeaderOrBuilder {
        public static final int USERID_FIELD_NUMBER = 1;
        public static final int DEVICE_FIELD_NUMBER = 2;
        public static final int DEVICEID_FIELD_NUMBER = 3;
        public static final int OSVERSION_FIELD_NUMBER = 4;
        public static final int APPVERSION_FIELD_NUMBER = 5;
        public static final int MODEL_FIELD_NUMBER = 6;
        public static final int MANUFACTURER_FIELD_NUMBER = 7;
        public static final int OPERATOR_FIELD_NUMBER = 8;
        public static final int PHONENUMBER_FIELD_NUMBER = 9;
        public static final int SCREENSIZE_FIELD_NUMBER = 10;
        public static final int SCREENWIDTH_FIELD_NUMBER = 11;
        public static final int SCREENHEIGHT_FIELD_NUMBER = 12;
        public static final int IMEI_FIELD_NUMBER = 13;
        public static final int EXTENSION_FIELD_NUMBER = 14;
        private static final long serialVersionUID = 0L;
        public static Parser<Header> PARSER;
        private static final Header defaultInstance;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long userId_;
        private int device_;
        private Object deviceId_;
        private Object osVersion_;
        private Object appVersion_;
        private Object model_;
        private Object manufacturer_;
        private Object operator_;
        private Object phoneNumber_;
        private double screenSize_;
        private double screenWidth_;
        private double screenHeight_;
        private Object imei_;
        private List<KeyValue> extension_;
        private int bitField0_;
        private final UnknownFieldSet unknownFields;
        private Header(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Header(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private Header(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder fieldSet = UnknownFieldSet.newBuilder();
            boolean done = false;
            int entrieMutableBits = 0;

            try {
                while(!done) {
                    int tag = codedInputStream.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.userId_ = codedInputStream.readInt64();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.device_ = codedInputStream.readInt32();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.deviceId_ = codedInputStream.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.osVersion_ = codedInputStream.readBytes();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.appVersion_ = codedInputStream.readBytes();
                            break;
                        case 50:
                            this.bitField0_ |= '\u0020';
                            this.model_ = codedInputStream.readBytes();
                            break;
                        case 58:
                            this.bitField0_ |= '\u0040';
                            this.manufacturer_ = codedInputStream.readBytes();
                            break;
                        case 66:
                            this.bitField0_ |= 128;
                            this.operator_ = codedInputStream.readBytes();
                            break;
                        case 74:
                            this.bitField0_ |= 256;
                            this.phoneNumber_ = codedInputStream.readBytes();
                            break;
                        case 81:
                            this.bitField0_ |= 512;
                            this.screenSize_ = codedInputStream.readDouble();
                            break;
                        case 89:
                            this.bitField0_ |= 1024;
                            this.screenWidth_ = codedInputStream.readDouble();
                            break;
                        case 97:
                            this.bitField0_ |= 2048;
                            this.screenHeight_ = codedInputStream.readDouble();
                            break;
                        case 106:
                            this.bitField0_ |= 4096;
                            this.imei_ = codedInputStream.readBytes();
                            break;
                        case 114:
                            if ((entrieMutableBits & 8192) != 8192) {
                                this.extension_ = new ArrayList<>();
                                entrieMutableBits |= 8192;
                            }
                            this.extension_.add(codedInputStream.readMessage(KeyValue.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(codedInputStream, fieldSet, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if ((entrieMutableBits & 8192) == 8192) {
                    this.extension_ = Collections.unmodifiableList(this.extension_);
                }
                this.unknownFields = fieldSet.build();
                this.makeExtensionsImmutable();
            }
        }

        public static Header getDefaultInstance() {
            return defaultInstance;
        }

        public Header getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getHeaderDescriptor();
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return getHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(Header.class, Header.Builder.class);
        }


        public Parser<Header> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static Header parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Header parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Header parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static Header parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static Header parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Header parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Header parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Header parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static Header parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Header.Builder newBuilder() {
            return Header.Builder.create();
        }

        public Header.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Header.Builder newBuilder(Header prototype) {
            return newBuilder().mergeFromHeader(prototype);
        }

        public Header.Builder toBuilder() {
            return newBuilder(this);
        }

        public Header.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Header.Builder builder = new Header.Builder(parent);
            return builder;
        }

        private void initFields() {
            this.userId_ = 0L;
            this.device_ = 0;
            this.deviceId_ = "";
            this.osVersion_ = "";
            this.appVersion_ = "";
            this.model_ = "";
            this.manufacturer_ = "";
            this.operator_ = "";
            this.phoneNumber_ = "";
            this.screenSize_ = 0.0D;
            this.screenWidth_ = 0.0D;
            this.screenHeight_ = 0.0D;
            this.imei_ = "";
            this.extension_ = Collections.emptyList();
        }


        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasUserId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasDevice()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasDeviceId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasOsVersion()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasAppVersion()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasModel()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasManufacturer()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasOperator()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasPhoneNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasScreenSize()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasScreenWidth()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasScreenHeight()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasImei()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < this.getExtensionCount(); ++i) {
                    if (!this.getExtension(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.userId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.device_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getDeviceIdBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getOsVersionBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getAppVersionBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.getModelBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, this.getManufacturerBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, this.getOperatorBytes());
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, this.getPhoneNumberBytes());
            }

            if ((this.bitField0_ & 512) == 512) {
                output.writeDouble(10, this.screenSize_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                output.writeDouble(11, this.screenWidth_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                output.writeDouble(12, this.screenHeight_);
            }

            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, this.getImeiBytes());
            }

            for(int i = 0; i < this.extension_.size(); ++i) {
                output.writeMessage(14, this.extension_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt64Size(1, this.userId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.device_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getDeviceIdBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getOsVersionBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.getAppVersionBytes());
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeBytesSize(6, this.getModelBytes());
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBytesSize(7, this.getManufacturerBytes());
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeBytesSize(8, this.getOperatorBytes());
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.computeBytesSize(9, this.getPhoneNumberBytes());
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.computeDoubleSize(10, this.screenSize_);
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.computeDoubleSize(11, this.screenWidth_);
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    size += CodedOutputStream.computeDoubleSize(12, this.screenHeight_);
                }

                if ((this.bitField0_ & 4096) == 4096) {
                    size += CodedOutputStream.computeBytesSize(13, this.getImeiBytes());
                }

                for(int i = 0; i < this.extension_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(14, this.extension_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getUserId() {
            return this.userId_;
        }

        public boolean hasDevice() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getDevice() {
            return this.device_;
        }

        public boolean hasDeviceId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getDeviceId() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.deviceId_ = s;
                }

                return s;
            }
        }

        public ByteString getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.deviceId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasOsVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getOsVersion() {
            Object ref = this.osVersion_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.osVersion_ = s;
                }

                return s;
            }
        }

        public ByteString getOsVersionBytes() {
            Object ref = this.osVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.osVersion_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasAppVersion() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getAppVersion() {
            Object ref = this.appVersion_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.appVersion_ = s;
                }

                return s;
            }
        }

        public ByteString getAppVersionBytes() {
            Object ref = this.appVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.appVersion_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasModel() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getModel() {
            Object ref = this.model_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.model_ = s;
                }

                return s;
            }
        }

        public ByteString getModelBytes() {
            Object ref = this.model_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.model_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }


        public boolean hasManufacturer() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getManufacturer() {
            Object ref = this.manufacturer_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.manufacturer_ = s;
                }

                return s;
            }
        }

        public ByteString getManufacturerBytes() {
            Object ref = this.manufacturer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.manufacturer_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }



        public boolean hasOperator() {
            return (this.bitField0_ & 128) == 128;
        }

        public String getOperator() {
            Object ref = this.operator_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.operator_ = s;
                }

                return s;
            }
        }

        public ByteString getOperatorBytes() {
            Object ref = this.operator_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.operator_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }


        public boolean hasPhoneNumber() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getPhoneNumber() {
            Object ref = this.phoneNumber_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.phoneNumber_ = s;
                }

                return s;
            }
        }

        public ByteString getPhoneNumberBytes() {
            Object ref = this.phoneNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.phoneNumber_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasScreenSize() {
            return (this.bitField0_ & 512) == 512;
        }

        public double getScreenSize() {
            return this.screenSize_;
        }

        public boolean hasScreenWidth() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public double getScreenWidth() {
            return this.screenWidth_;
        }

        public boolean hasScreenHeight() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public double getScreenHeight() {
            return this.screenHeight_;
        }

        public boolean hasImei() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public String getImei() {
            Object ref = this.imei_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.imei_ = s;
                }

                return s;
            }
        }

        public ByteString getImeiBytes() {
            Object ref = this.imei_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.imei_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public List<KeyValue> getExtensionList() {
            return this.extension_;
        }

        public List<? extends KeyValueOrBuilder> getExtensionOrBuilderList() {
            return this.extension_;
        }

        public int getExtensionCount() {
            return this.extension_.size();
        }

        public KeyValue getExtension(int index) {
            return this.extension_.get(index);
        }

        public KeyValueOrBuilder getExtensionOrBuilder(int index) {
            return this.extension_.get(index);
        }

        static {
            PARSER = new AbstractParser<Header>() {
                public Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Header(input, extensionRegistry);
                }
            };
            defaultInstance = new Header(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements HeaderOrBuilder {
            public int bitField0_;
            public long userId_;
            public int device_;
            public Object deviceId_;
            public Object osVersion_;
            public Object appVersion_;
            public Object model_;
            public Object manufacturer_;
            public Object operator_;
            public Object phoneNumber_;
            public double screenSize_;
            public double screenWidth_;
            public double screenHeight_;
            public Object imei_;
            public List<KeyValue> extension_;
            public RepeatedFieldBuilder<KeyValue, KeyValue.Builder, KeyValueOrBuilder> extensionBuilder_;

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return getHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(Header.class, Header.Builder.class);
            }

            public Builder() {
                this.deviceId_ = "";
                this.osVersion_ = "";
                this.appVersion_ = "";
                this.model_ = "";
                this.manufacturer_ = "";
                this.operator_ = "";
                this.phoneNumber_ = "";
                this.imei_ = "";
                this.extension_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.deviceId_ = "";
                this.osVersion_ = "";
                this.appVersion_ = "";
                this.model_ = "";
                this.manufacturer_ = "";
                this.operator_ = "";
                this.phoneNumber_ = "";
                this.imei_ = "";
                this.extension_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders ){
                    this.getExtensionFieldBuilder();
                }
            }

            public static Header.Builder create() {
                return new Header.Builder();
            }

            public Header.Builder clear() {
                super.clear();
                this.userId_ = 0L;
                this.bitField0_ &= -2;
                this.device_ = 0;
                this.bitField0_ &= -3;
                this.deviceId_ = "";
                this.bitField0_ &= -5;
                this.osVersion_ = "";
                this.bitField0_ &= -9;
                this.appVersion_ = "";
                this.bitField0_ &= -17;
                this.model_ = "";
                this.bitField0_ &= -33;
                this.manufacturer_ = "";
                this.bitField0_ &= -65;
                this.operator_ = "";
                this.bitField0_ &= -129;
                this.phoneNumber_ = "";
                this.bitField0_ &= -257;
                this.screenSize_ = 0.0D;
                this.bitField0_ &= -513;
                this.screenWidth_ = 0.0D;
                this.bitField0_ &= -1025;
                this.screenHeight_ = 0.0D;
                this.bitField0_ &= -2049;
                this.imei_ = "";
                this.bitField0_ &= -4097;
                if (this.extensionBuilder_ == null) {
                    this.extension_ = Collections.emptyList();
                    this.bitField0_ &= -8193;
                } else {
                    this.extensionBuilder_.clear();
                }

                return this;
            }

            public Header.Builder clone() {
                return create().mergeFromHeader(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getHeaderDescriptor();
            }

            public Header getDefaultInstanceForType() {
                return Header.getDefaultInstance();
            }

            public Header build() {
                Header result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Header buildPartial() {
                Header result = new Header(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.userId_ = this.userId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.device_ = this.device_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.deviceId_ = this.deviceId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.osVersion_ = this.osVersion_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.appVersion_ = this.appVersion_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.model_ = this.model_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.manufacturer_ = this.manufacturer_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.operator_ = this.operator_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.phoneNumber_ = this.phoneNumber_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.screenSize_ = this.screenSize_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.screenWidth_ = this.screenWidth_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }

                result.screenHeight_ = this.screenHeight_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }

                result.imei_ = this.imei_;
                if (this.extensionBuilder_ == null) {
                    if ((this.bitField0_ & 8192) == 8192) {
                        this.extension_ = Collections.unmodifiableList(this.extension_);
                        this.bitField0_ &= -8193;
                    }

                    result.extension_ = this.extension_;
                } else {
                    result.extension_ = this.extensionBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Header.Builder mergeFrom(Message other) {
                if (other instanceof Header) {
                    return this.mergeFromHeader((Header)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Header.Builder mergeFromHeader(Header other) {
                if (other == Header.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.hasDevice()) {
                        this.setDevice(other.getDevice());
                    }

                    if (other.hasDeviceId()) {
                        this.bitField0_ |= 4;
                        this.deviceId_ = other.deviceId_;
                        this.onChanged();
                    }

                    if (other.hasOsVersion()) {
                        this.bitField0_ |= 8;
                        this.osVersion_ = other.osVersion_;
                        this.onChanged();
                    }

                    if (other.hasAppVersion()) {
                        this.bitField0_ |= 16;
                        this.appVersion_ = other.appVersion_;
                        this.onChanged();
                    }

                    if (other.hasModel()) {
                        this.bitField0_ |= 32;
                        this.model_ = other.model_;
                        this.onChanged();
                    }

                    if (other.hasManufacturer()) {
                        this.bitField0_ |= 64;
                        this.manufacturer_ = other.manufacturer_;
                        this.onChanged();
                    }

                    if (other.hasOperator()) {
                        this.bitField0_ |= 128;
                        this.operator_ = other.operator_;
                        this.onChanged();
                    }

                    if (other.hasPhoneNumber()) {
                        this.bitField0_ |= 256;
                        this.phoneNumber_ = other.phoneNumber_;
                        this.onChanged();
                    }

                    if (other.hasScreenSize()) {
                        this.setScreenSize(other.getScreenSize());
                    }

                    if (other.hasScreenWidth()) {
                        this.setScreenWidth(other.getScreenWidth());
                    }

                    if (other.hasScreenHeight()) {
                        this.setScreenHeight(other.getScreenHeight());
                    }

                    if (other.hasImei()) {
                        this.bitField0_ |= 4096;
                        this.imei_ = other.imei_;
                        this.onChanged();
                    }

                    if (this.extensionBuilder_ == null) {
                        if (!other.extension_.isEmpty()) {
                            if (this.extension_.isEmpty()) {
                                this.extension_ = other.extension_;
                                this.bitField0_ &= -8193;
                            } else {
                                this.ensureExtensionIsMutable();
                                this.extension_.addAll(other.extension_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.extension_.isEmpty()) {
                        if (this.extensionBuilder_.isEmpty()) {
                            this.extensionBuilder_.dispose();
                            this.extensionBuilder_ = null;
                            this.extension_ = other.extension_;
                            this.bitField0_ &= -8193;
                            this.extensionBuilder_ = alwaysUseFieldBuilders? this.getExtensionFieldBuilder() : null;
                        } else {
                            this.extensionBuilder_.addAllMessages(other.extension_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasUserId()) {
                    return false;
                } else if (!this.hasDevice()) {
                    return false;
                } else if (!this.hasDeviceId()) {
                    return false;
                } else if (!this.hasOsVersion()) {
                    return false;
                } else if (!this.hasAppVersion()) {
                    return false;
                } else if (!this.hasModel()) {
                    return false;
                } else if (!this.hasManufacturer()) {
                    return false;
                } else if (!this.hasOperator()) {
                    return false;
                } else if (!this.hasPhoneNumber()) {
                    return false;
                } else if (!this.hasScreenSize()) {
                    return false;
                } else if (!this.hasScreenWidth()) {
                    return false;
                } else if (!this.hasScreenHeight()) {
                    return false;
                } else if (!this.hasImei()) {
                    return false;
                } else {
                    for(int v = 0; v < this.getExtensionCount(); ++v) {
                        if (!this.getExtension(v).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public Header.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Header parsedMessage = null;

                try {
                    parsedMessage = (Header)Header.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Header)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromHeader(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasUserId() {
                return (this.bitField0_ & 1) == 1;
            }

            public Header.Builder setUserId(long value) {
                this.bitField0_ |= 1;
                this.userId_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasDevice() {
                return (this.bitField0_ & 2) == 2;
            }

            public Header.Builder setDevice(int value) {
                this.bitField0_ |= 2;
                this.device_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasDeviceId() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean hasOsVersion() {
                return (this.bitField0_ & 8) == 8;
            }



            public boolean hasAppVersion() {
                return (this.bitField0_ & 16) == 16;
            }


            public boolean hasModel() {
                return (this.bitField0_ & 32) == 32;
            }

            public boolean hasManufacturer() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean hasOperator() {
                return (this.bitField0_ & 128) == 128;
            }

            public boolean hasPhoneNumber() {
                return (this.bitField0_ & 256) == 256;
            }

            public boolean hasScreenSize() {
                return (this.bitField0_ & 512) == 512;
            }

            public Header.Builder setScreenSize(double value) {
                this.bitField0_ |= 512;
                this.screenSize_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasScreenWidth() {
                return (this.bitField0_ & 1024) == 1024;
            }


            public Header.Builder setScreenWidth(double value) {
                this.bitField0_ |= 1024;
                this.screenWidth_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasScreenHeight() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public Header.Builder setScreenHeight(double value) {
                this.bitField0_ |= 2048;
                this.screenHeight_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasImei() {
                return (this.bitField0_ & 4096) == 4096;
            }


            public long getUserId() {
                return this.userId_;
            }

            public Header.Builder clearUserId() {
                this.bitField0_ &= -2;
                this.userId_ = 0L;
                this.onChanged();
                return this;
            }

            public int getDevice() {
                return this.device_;
            }

            public Header.Builder clearDevice() {
                this.bitField0_ &= -3;
                this.device_ = 0;
                this.onChanged();
                return this;
            }

            public String getDeviceId() {
                return toStringValue(this.deviceId_);
            }

            public ByteString getDeviceIdBytes() {
                return toBytesValue(this.deviceId_);
            }

            public Header.Builder setDeviceId(String value) {
                this.bitField0_ |= 4;
                this.deviceId_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setDeviceIdBytes(ByteString value) {
                this.bitField0_ |= 4;
                this.deviceId_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearDeviceId() {
                this.bitField0_ &= -5;
                this.deviceId_ = "";
                this.onChanged();
                return this;
            }

            public String getOsVersion() {
                return toStringValue(this.osVersion_);
            }

            public ByteString getOsVersionBytes() {
                return toBytesValue(this.osVersion_);
            }

            public Header.Builder setOsVersion(String value) {
                this.bitField0_ |= 8;
                this.osVersion_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setOsVersionBytes(ByteString value) {
                this.bitField0_ |= 8;
                this.osVersion_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearOsVersion() {
                this.bitField0_ &= -9;
                this.osVersion_ = "";
                this.onChanged();
                return this;
            }

            public String getAppVersion() {
                return toStringValue(this.appVersion_);
            }

            public ByteString getAppVersionBytes() {
                return toBytesValue(this.appVersion_);
            }

            public Header.Builder setAppVersion(String value) {
                this.bitField0_ |= 16;
                this.appVersion_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setAppVersionBytes(ByteString value) {
                this.bitField0_ |= 16;
                this.appVersion_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearAppVersion() {
                this.bitField0_ &= -17;
                this.appVersion_ = "";
                this.onChanged();
                return this;
            }

            public String getModel() {
                return toStringValue(this.model_);
            }

            public ByteString getModelBytes() {
                return toBytesValue(this.model_);
            }

            public Header.Builder setModel(String value) {
                this.bitField0_ |= 32;
                this.model_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setModelBytes(ByteString value) {
                this.bitField0_ |= 32;
                this.model_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearModel() {
                this.bitField0_ &= -33;
                this.model_ = "";
                this.onChanged();
                return this;
            }

            public String getManufacturer() {
                return toStringValue(this.manufacturer_);
            }

            public ByteString getManufacturerBytes() {
                return toBytesValue(this.manufacturer_);
            }

            public Header.Builder setManufacturer(String value) {
                this.bitField0_ |= 64;
                this.manufacturer_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setManufacturerBytes(ByteString value) {
                this.bitField0_ |= 64;
                this.manufacturer_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearManufacturer() {
                this.bitField0_ &= -65;
                this.manufacturer_ = "";
                this.onChanged();
                return this;
            }

            public String getOperator() {
                return toStringValue(this.operator_);
            }

            public ByteString getOperatorBytes() {
                return toBytesValue(this.operator_);
            }

            public Header.Builder setOperator(String value) {
                this.bitField0_ |= 128;
                this.operator_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setOperatorBytes(ByteString value) {
                this.bitField0_ |= 128;
                this.operator_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearOperator() {
                this.bitField0_ &= -129;
                this.operator_ = "";
                this.onChanged();
                return this;
            }

            public String getPhoneNumber() {
                return toStringValue(this.phoneNumber_);
            }

            public ByteString getPhoneNumberBytes() {
                return toBytesValue(this.phoneNumber_);
            }

            public Header.Builder setPhoneNumber(String value) {
                this.bitField0_ |= 256;
                this.phoneNumber_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setPhoneNumberBytes(ByteString value) {
                this.bitField0_ |= 256;
                this.phoneNumber_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearPhoneNumber() {
                this.bitField0_ &= -257;
                this.phoneNumber_ = "";
                this.onChanged();
                return this;
            }

            public double getScreenSize() {
                return this.screenSize_;
            }

            public Header.Builder clearScreenSize() {
                this.bitField0_ &= -513;
                this.screenSize_ = 0.0D;
                this.onChanged();
                return this;
            }

            public double getScreenWidth() {
                return this.screenWidth_;
            }

            public Header.Builder clearScreenWidth() {
                this.bitField0_ &= -1025;
                this.screenWidth_ = 0.0D;
                this.onChanged();
                return this;
            }

            public double getScreenHeight() {
                return this.screenHeight_;
            }

            public Header.Builder clearScreenHeight() {
                this.bitField0_ &= -2049;
                this.screenHeight_ = 0.0D;
                this.onChanged();
                return this;
            }

            public String getImei() {
                return toStringValue(this.imei_);
            }

            public ByteString getImeiBytes() {
                return toBytesValue(this.imei_);
            }

            public Header.Builder setImei(String value) {
                this.bitField0_ |= 4096;
                this.imei_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder setImeiBytes(ByteString value) {
                this.bitField0_ |= 4096;
                this.imei_ = value;
                this.onChanged();
                return this;
            }

            public Header.Builder clearImei() {
                this.bitField0_ &= -4097;
                this.imei_ = "";
                this.onChanged();
                return this;
            }

            public List<KeyValue> getExtensionList() {
                return this.extensionBuilder_ == null ? Collections.unmodifiableList(this.extension_) : this.extensionBuilder_.getMessageList();
            }

            public Header.Builder setExtension(int index, KeyValue value) {
                if (this.extensionBuilder_ == null) {
                    this.ensureExtensionIsMutable();
                    this.extension_.set(index, value);
                    this.onChanged();
                } else {
                    this.extensionBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Header.Builder addExtension(KeyValue value) {
                if (this.extensionBuilder_ == null) {
                    this.ensureExtensionIsMutable();
                    this.extension_.add(value);
                    this.onChanged();
                } else {
                    this.extensionBuilder_.addMessage(value);
                }

                return this;
            }

            public Header.Builder clearExtension() {
                if (this.extensionBuilder_ == null) {
                    this.extension_ = Collections.emptyList();
                    this.bitField0_ &= -8193;
                    this.onChanged();
                } else {
                    this.extensionBuilder_.clear();
                }

                return this;
            }

            public KeyValue.Builder getExtensionBuilder(int index) {
                return this.getExtensionFieldBuilder().getBuilder(index);
            }

            public final void ensureExtensionIsMutable() {
                if ((this.bitField0_ & 8192) != 8192) {
                    this.extension_ = new ArrayList(this.extension_);
                    this.bitField0_ |= 8192;
                }

            }

            public int getExtensionCount() {
                return this.extensionBuilder_ == null ? this.extension_.size() : this.extensionBuilder_.getCount();
            }

            public KeyValue getExtension(int index) {
                return this.extensionBuilder_ == null ? this.extension_.get(index) : this.extensionBuilder_.getMessage(index);
            }

            public final RepeatedFieldBuilder<KeyValue, KeyValue.Builder, KeyValueOrBuilder> getExtensionFieldBuilder() {
                if (this.extensionBuilder_ == null) {
                    this.extensionBuilder_ = new RepeatedFieldBuilder(this.extension_,
                            (this.bitField0_ & 8192) == 8192,
                            this.getParentForChildren(),
                            this.isClean());
                    this.extension_ = null;
                }

                return this.extensionBuilder_;
            }

        }
    }

    public static final class KeyValue extends GeneratedMessage implements KeyValueOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<KeyValue> PARSER;
        private static final KeyValue defaultInstance;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object key_;
        private Object value_;
        private int bitField0_;
        private final UnknownFieldSet unknownFields;
        private KeyValue(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private KeyValue(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private KeyValue(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    int tag = codedInputStream.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            this.key_ = codedInputStream.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.value_ = codedInputStream.readBytes();
                            break;
                        default:
                            if (!this.parseUnknownField(codedInputStream, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        public static KeyValue getDefaultInstance() {
            return defaultInstance;
        }

        public KeyValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getKeyValueDescriptor();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return getKeyValueFieldAccessorTable().ensureFieldAccessorsInitialized(KeyValue.class, Builder.class);
        }

        public Parser<KeyValue> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static KeyValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KeyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static KeyValue parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static KeyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static KeyValue parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static KeyValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static KeyValue parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static KeyValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static KeyValue.Builder newBuilder() {
            return KeyValue.Builder.create();
        }

        public KeyValue.Builder newBuilderForType() {
            return newBuilder();
        }

        public static KeyValue.Builder newBuilder(KeyValue prototype) {
            return newBuilder().mergeFromKeyValue(prototype);
        }

        public KeyValue.Builder toBuilder() {
            return newBuilder(this);
        }

        public KeyValue.Builder newBuilderForType(BuilderParent parent) {
            KeyValue.Builder builder = new KeyValue.Builder(parent);
            return builder;
        }

        private void initFields() {
            this.key_ = "";
            this.value_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasKey()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasValue()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getKeyBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getValueBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public boolean hasKey() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getKey() {
            Object ref = this.key_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.key_ = s;
                }

                return s;
            }
        }

        public ByteString getKeyBytes() {
            Object ref = this.key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.key_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasValue() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.value_ = s;
                }

                return s;
            }
        }

        public ByteString getValueBytes() {
            Object ref = this.value_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.value_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        static {
            PARSER = new AbstractParser<KeyValue>() {
                public KeyValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new KeyValue(input, extensionRegistry);
                }
            };
            defaultInstance = new KeyValue(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<KeyValue.Builder> implements KeyValueOrBuilder {
            public int bitField0_;
            public Object key_;
            public Object value_;

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return getKeyValueFieldAccessorTable().ensureFieldAccessorsInitialized(KeyValue.class, KeyValue.Builder.class);
            }

            public Builder() {
                this.key_ = "";
                this.value_ = "";
                this.maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.key_ = "";
                this.value_ = "";
                this.maybeForceBuilderInitialization();
            }


            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            public static KeyValue.Builder create() {
                return new KeyValue.Builder();
            }

            public KeyValue.Builder clear() {
                super.clear();
                this.key_ = "";
                this.bitField0_ &= -2;
                this.value_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public KeyValue.Builder clone() {
                return create().mergeFromKeyValue(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getKeyValueDescriptor();
            }

            public KeyValue getDefaultInstanceForType() {
                return KeyValue.getDefaultInstance();
            }

            public KeyValue build() {
                KeyValue result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public KeyValue buildPartial() {
                KeyValue result = new KeyValue(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.key_ = this.key_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public KeyValue.Builder mergeFrom(Message other) {
                if (other instanceof KeyValue) {
                    return this.mergeFromKeyValue((KeyValue)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public KeyValue.Builder mergeFromKeyValue(KeyValue other) {
                if (other == KeyValue.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasKey()) {
                        this.bitField0_ |= 1;
                        this.key_ = other.key_;
                        this.onChanged();
                    }

                    if (other.hasValue()) {
                        this.bitField0_ |= 2;
                        this.value_ = other.value_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return this.hasKey() && this.hasValue();
            }

            public KeyValue.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                KeyValue parsedMessage = null;

                try {
                    parsedMessage = (KeyValue)KeyValue.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KeyValue)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromKeyValue(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasKey() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasValue() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getKey() {
                return toStringValue(this.key_);
            }

            public ByteString getKeyBytes() {
                return toBytesValue(this.key_);
            }

            public KeyValue.Builder setKey(String value) {
                this.bitField0_ |= 1;
                this.key_ = value;
                this.onChanged();
                return this;
            }

            public KeyValue.Builder setKeyBytes(ByteString value) {
                this.bitField0_ |= 1;
                this.key_ = value;
                this.onChanged();
                return this;
            }

            public KeyValue.Builder clearKey() {
                this.bitField0_ &= -2;
                this.key_ = "";
                this.onChanged();
                return this;
            }

            public String getValue() {
                return toStringValue(this.value_);
            }

            public ByteString getValueBytes() {
                return toBytesValue(this.value_);
            }

            public KeyValue.Builder setValue(String value) {
                this.bitField0_ |= 2;
                this.value_ = value;
                this.onChanged();
                return this;
            }

            public KeyValue.Builder setValueBytes(ByteString value) {
                this.bitField0_ |= 2;
                this.value_ = value;
                this.onChanged();
                return this;
            }

            public KeyValue.Builder clearValue() {
                this.bitField0_ &= -3;
                this.value_ = "";
                this.onChanged();
                return this;
            }
        }
    }
}

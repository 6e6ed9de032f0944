package protobuf.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DcsEventOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_protobuf_bean_DcsEvent_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_bean_DcsEvent_fieldAccessorTable;

    // Builds the file descriptor from the serialized DcsEvent.proto definition.
    static {
        String[] descriptorData = {"\n\u000eDcsEvent.proto\u0012\rprotobuf.bean\u001a\fSystem.proto\u001a\u0016DcsClientContext.proto\"\u00f7\u0002\n\bDcsEvent\u0012\u0011\n\tmessageId\u0018\u0003 \u0001(\t\u0012\u0017\n\u000fdialogRequestId\u0018\u0004 \u0001(\t\u00127\n\u000eclientContexts\u0018\u0005 \u0003(\u000b2\u001f.protobuf.bean.DcsClientContext\u0012Q\n\u001bsystem__SynchronizeKeyState\u0018\n \u0001(\u000b2*.protobuf.bean.System__SynchronizeKeyStateH\0\u0012S\n\u001csystem__UserInactivityReport\u0018\u000b \u0001(\u000b2+.protobuf.bean.System__UserInactivityReportH\0\u0012S\n\u001csystem__ExceptionEncountered\u0018\f \u0001(\u000b2+.protobuf.bean.System__ExceptionEncounteredH\0B\t\n\u0007payloadb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                DcsEventOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{System.getDescriptor(), DcsClientContextOuterClass.getDescriptor()}, assigner);
        internal_static_protobuf_bean_DcsEvent_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = {"MessageId", "DialogRequestId", "ClientContexts", "SystemSynchronizeKeyState",
                "SystemUserInactivityReport", "SystemExceptionEncountered", "Payload"};
        internal_static_protobuf_bean_DcsEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_bean_DcsEvent_descriptor, fieldNames);
        System.getDescriptor();
        DcsClientContextOuterClass.getDescriptor();
    }

    private DcsEventOuterClass() {}

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static final class DcsEvent
            extends GeneratedMessageV3 implements DcsEventOrBuilder {
        public static final int CLIENTCONTEXTS_FIELD_NUMBER = 5;
        public static final int DIALOGREQUESTID_FIELD_NUMBER = 4;
        public static final int MESSAGEID_FIELD_NUMBER = 3;
        public static final int SYSTEM__EXCEPTIONENCOUNTERED_FIELD_NUMBER = 12;
        public static final int SYSTEM__SYNCHRONIZEKEYSTATE_FIELD_NUMBER = 10;
        public static final int SYSTEM__USERINACTIVITYREPORT_FIELD_NUMBER = 11;
        private static final long serialVersionUID = 0L;
        private static final DcsEvent DEFAULT_INSTANCE = new DcsEvent();
        private static final Parser<DcsEvent> PARSER = new AbstractParser<DcsEvent>() {
            public DcsEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DcsEvent(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private List<DcsClientContextOuterClass.DcsClientContext> clientContexts_;
        private byte memoizedIsInitialized;
        private volatile Object dialogRequestId_;
        private volatile Object messageId_;
        private Object payload_;
        private int payloadCase_;

        public static DcsEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private DcsEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBits = 0;
            try
            {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        case 26:
                            this.messageId_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.dialogRequestId_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            if ((mutableBits & 0x4) != 4)
                            {
                                this.clientContexts_ = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.clientContexts_.add(input.readMessage(DcsClientContextOuterClass.DcsClientContext.parser(), extensionRegistry));
                            break;
                        case 82:
                        {
                            System.System__SynchronizeKeyState.Builder subBuilder = null;
                            if (this.payloadCase_ == 10) {
                                subBuilder = ((System.System__SynchronizeKeyState)this.payload_).toBuilder();
                            }
                            this.payload_ = input.readMessage(System.System__SynchronizeKeyState.parser(), extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom((System.System__SynchronizeKeyState)this.payload_);
                                this.payload_ = subBuilder.buildPartial();
                            }
                            this.payloadCase_ = 10;
                            break;
                        }
                        case 90:
                        {
                            System.System__UserInactivityReport.Builder subBuilder = null;
                            if (this.payloadCase_ == 11) {
                                subBuilder = ((System.System__UserInactivityReport)this.payload_).toBuilder();
                            }
                            this.payload_ = input.readMessage(System.System__UserInactivityReport.parser(), extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom((System.System__UserInactivityReport)this.payload_);
                                this.payload_ = subBuilder.buildPartial();
                            }
                            this.payloadCase_ = 11;
                            break;
                        }
                        case 98:
                        {
                            System.System__ExceptionEncountered.Builder subBuilder = null;
                            if (this.payloadCase_ == 12) {
                                subBuilder = ((System.System__ExceptionEncountered)this.payload_).toBuilder();
                            }
                            this.payload_ = input.readMessage(System.System__ExceptionEncountered.parser(), extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom((System.System__ExceptionEncountered)this.payload_);
                                this.payload_ = subBuilder.buildPartial();
                            }
                            this.payloadCase_ = 12;
                            break;
                        }
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally
            {
                if ((mutableBits & 0x4) == 4) {
                    this.clientContexts_ = Collections.unmodifiableList(this.clientContexts_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }
        private DcsEvent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.payloadCase_ = 0;
            this.memoizedIsInitialized = -1;
        }
        private DcsEvent() {
            this.payloadCase_ = 0;
            this.memoizedIsInitialized = -1;
            this.messageId_ = "";
            this.dialogRequestId_ = "";
            this.clientContexts_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DcsEventOuterClass.internal_static_protobuf_bean_DcsEvent_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DcsEvent prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static DcsEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DcsEvent parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Parser<DcsEvent> parser() {
            return PARSER;
        }

        public boolean equals(Object obj)
        {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DcsEvent)) {
                return super.equals(obj);
            }
            DcsEvent other = (DcsEvent)obj;
            boolean result = (getMessageId().equals(other.getMessageId())) && (getDialogRequestId().equals(other.getDialogRequestId())) && (getClientContextsList().equals(other.getClientContextsList())) && (getPayloadCase().equals(other.getPayloadCase()));
            if (!result) {
                return false;
            }
            switch (this.payloadCase_)
            {
                case 11:
                    result = getSystemUserInactivityReport().equals(other.getSystemUserInactivityReport());
                    break;
                case 10:
                    result = getSystemSynchronizeKeyState().equals(other.getSystemSynchronizeKeyState());
                    break;
                case 12:
                    result = getSystemExceptionEncountered().equals(other.getSystemExceptionEncountered());
                    break;
                default:
                    break;
            }
            return result && this.unknownFields.equals(other.unknownFields);
        }
        public DcsClientContextOuterClass.DcsClientContext getClientContexts(int index)
        {
            return this.clientContexts_.get(index);
        }

        public int getClientContextsCount()
        {
            return this.clientContexts_.size();
        }

        public List<DcsClientContextOuterClass.DcsClientContext> getClientContextsList()
        {
            return this.clientContexts_;
        }

        public DcsClientContextOuterClass.DcsClientContextOrBuilder getClientContextsOrBuilder(int index)
        {
            return this.clientContexts_.get(index);
        }

        public List<? extends DcsClientContextOuterClass.DcsClientContextOrBuilder> getClientContextsOrBuilderList()
        {
            return this.clientContexts_;
        }

        public DcsEvent getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public String getDialogRequestId()
        {
            Object ref = this.dialogRequestId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            String str = ((ByteString)ref).toStringUtf8();
            this.dialogRequestId_ = str;
            return str;
        }

        public ByteString getDialogRequestIdBytes()
        {
            Object ref = this.dialogRequestId_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.dialogRequestId_ = bytes;
                return bytes;
            }
            return (ByteString)ref;
        }
        public String getMessageId()
        {
            Object ref = this.messageId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            String str = ((ByteString)ref).toStringUtf8();
            this.messageId_ = str;
            return str;
        }

        public ByteString getMessageIdBytes()
        {
            Object ref = this.messageId_;
            if (ref instanceof String)
            {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.messageId_ = bytes;
                return bytes;
            }
            return (ByteString)ref;
        }

        public Parser<DcsEvent> getParserForType()
        {
            return PARSER;
        }
        public PayloadCase getPayloadCase()
        {
            return PayloadCase.forNumber(this.payloadCase_);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if (size != -1)
            {
                return size;
            }
            size = 0;
            if (!(getMessageIdBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(3, this.messageId_);
            }
            if (!(getDialogRequestIdBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(4, this.dialogRequestId_);
            }
            for (int i = 0; i < this.clientContexts_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, this.clientContexts_.get(i));
            }
            if (this.payloadCase_ == 10) {
                size += CodedOutputStream.computeMessageSize(10, (System.System__SynchronizeKeyState)this.payload_);
            }
            if (this.payloadCase_ == 11) {
                size += CodedOutputStream.computeMessageSize(11, (System.System__UserInactivityReport)this.payload_);
            }
            if (this.payloadCase_ == 12) {
                size += CodedOutputStream.computeMessageSize(12, (System.System__ExceptionEncountered)this.payload_);
            }
            this.memoizedSize = (size + this.unknownFields.getSerializedSize());
            return this.memoizedSize;
        }

        public System.System__ExceptionEncountered getSystemExceptionEncountered()
        {
            if (this.payloadCase_ == 12) {
                return (System.System__ExceptionEncountered)this.payload_;
            }
            return System.System__ExceptionEncountered.getDefaultInstance();
        }
        public System.System__ExceptionEncounteredOrBuilder getSystemExceptionEncounteredOrBuilder()
        {
            if (this.payloadCase_ == 12) {
                return (System.System__ExceptionEncountered)this.payload_;
            }
            return System.System__ExceptionEncountered.getDefaultInstance();
        }

        public System.System__SynchronizeKeyState getSystemSynchronizeKeyState()
        {
            if (this.payloadCase_ == 10) {
                return (System.System__SynchronizeKeyState)this.payload_;
            }
            return System.System__SynchronizeKeyState.getDefaultInstance();
        }
        public System.System__SynchronizeKeyStateOrBuilder getSystemSynchronizeKeyStateOrBuilder()
        {
            if (this.payloadCase_ == 10) {
                return (System.System__SynchronizeKeyState)this.payload_;
            }
            return System.System__SynchronizeKeyState.getDefaultInstance();
        }

        public System.System__UserInactivityReport getSystemUserInactivityReport()
        {
            if (this.payloadCase_ == 11) {
                return (System.System__UserInactivityReport)this.payload_;
            }
            return System.System__UserInactivityReport.getDefaultInstance();
        }

        public System.System__UserInactivityReportOrBuilder getSystemUserInactivityReportOrBuilder()
        {
            if (this.payloadCase_ == 11) {
                return (System.System__UserInactivityReport)this.payload_;
            }
            return System.System__UserInactivityReport.getDefaultInstance();
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        public boolean hasSystemExceptionEncountered()
        {
            return this.payloadCase_ == 12;
        }

        public boolean hasSystemSynchronizeKeyState()
        {
            return this.payloadCase_ == 10;
        }

        public boolean hasSystemUserInactivityReport()
        {
            return this.payloadCase_ == 11;
        }

        public int hashCode()
        {
            int hash = this.memoizedHashCode;
            if (hash != 0)
            {
                return hash;
            }
            hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + getMessageId().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + getDialogRequestId().hashCode();
            if (getClientContextsCount() > 0)
            {
                hash = 37 * hash + 5;
                hash = 53 * hash + getClientContextsList().hashCode();
            }
            switch (this.payloadCase_)
            {
                case 11:
                    hash = 37 * hash + 11;
                    hash = 53 * hash + getSystemUserInactivityReport().hashCode();
                    break;
                case 10:
                    hash = 37 * hash + 10;
                    hash = 53 * hash + getSystemSynchronizeKeyState().hashCode();
                    break;
                case 12:
                    hash = 37 * hash + 12;
                    hash = 53 * hash + getSystemExceptionEncountered().hashCode();
                    break;
                default:
                    break;
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
    }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return DcsEventOuterClass.internal_static_protobuf_bean_DcsEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(DcsEvent.class, Builder.class);
    }

        public final boolean isInitialized()
        {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0)
            {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
    }

        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            if (!getMessageIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.messageId_);
            }
            if (!getDialogRequestIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.dialogRequestId_);
            }
            for (int i = 0; i < this.clientContexts_.size(); i++) {
                output.writeMessage(5, this.clientContexts_.get(i));
            }
            if (this.payloadCase_ == 10) {
                output.writeMessage(10, (System.System__SynchronizeKeyState)this.payload_);
            }
            if (this.payloadCase_ == 11) {
                output.writeMessage(11, (System.System__UserInactivityReport)this.payload_);
            }
            if (this.payloadCase_ == 12) {
                output.writeMessage(12, (System.System__ExceptionEncountered)this.payload_);
            }
            this.unknownFields.writeTo(output);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
        {
            return new Builder(parent);
    }
        public Builder newBuilderForType()
        {
            return newBuilder();
    }

        public static DcsEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DcsEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DcsEvent parseFrom(ByteString data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static DcsEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DcsEvent parseFrom(CodedInputStream input)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DcsEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

        public static DcsEvent parseFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DcsEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DcsEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static DcsEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements DcsEventOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<DcsClientContextOuterClass.DcsClientContext, DcsClientContextOuterClass.DcsClientContext.Builder, DcsClientContextOuterClass.DcsClientContextOrBuilder> clientContextsBuilder_;
            private Object payload_;
            private SingleFieldBuilderV3<System.System__ExceptionEncountered, System.System__ExceptionEncountered.Builder, System.System__ExceptionEncounteredOrBuilder> systemExceptionEncounteredBuilder_;
            private SingleFieldBuilderV3<System.System__SynchronizeKeyState, System.System__SynchronizeKeyState.Builder, System.System__SynchronizeKeyStateOrBuilder> systemSynchronizeKeyStateBuilder_;
            private SingleFieldBuilderV3<System.System__UserInactivityReport, System.System__UserInactivityReport.Builder, System.System__UserInactivityReportOrBuilder> systemUserInactivityReportBuilder_;
            private int payloadCase_ = 0;
            private Object messageId_ = "";
            private Object dialogRequestId_ = "";
            private List<DcsClientContextOuterClass.DcsClientContext> clientContexts_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DcsEventOuterClass.internal_static_protobuf_bean_DcsEvent_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getClientContextsFieldBuilder();
                }
            }

            private void ensureClientContextsIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    clientContexts_ = new ArrayList<>(clientContexts_);
                    bitField0_ |= 4;
                }
            }

            private RepeatedFieldBuilderV3<DcsClientContextOuterClass.DcsClientContext, DcsClientContextOuterClass.DcsClientContext.Builder, DcsClientContextOuterClass.DcsClientContextOrBuilder> getClientContextsFieldBuilder() {
                if (clientContextsBuilder_ == null) {
                    clientContextsBuilder_ = new RepeatedFieldBuilderV3<>(clientContexts_, (bitField0_ & 4) == 4,
                            getParentForChildren(), isClean());
                    clientContexts_ = null;
                }
                return clientContextsBuilder_;
            }

            private SingleFieldBuilderV3<System.System__ExceptionEncountered, System.System__ExceptionEncountered.Builder, System.System__ExceptionEncounteredOrBuilder> getSystemExceptionEncounteredFieldBuilder() {
                if (systemExceptionEncounteredBuilder_ == null) {
                    if (payloadCase_ != 12) {
                        payload_ = System.System__ExceptionEncountered.getDefaultInstance();
                    }
                    systemExceptionEncounteredBuilder_ = new SingleFieldBuilderV3<>((System.System__ExceptionEncountered) payload_,
                            getParentForChildren(), isClean());
                    payload_ = null;
                }
                payloadCase_ = 12;
                onChanged();
                return systemExceptionEncounteredBuilder_;
            }

            private SingleFieldBuilderV3<System.System__SynchronizeKeyState, System.System__SynchronizeKeyState.Builder, System.System__SynchronizeKeyStateOrBuilder> getSystemSynchronizeKeyStateFieldBuilder() {
                if (systemSynchronizeKeyStateBuilder_ == null) {
                    if (payloadCase_ != 10) {
                        payload_ = System.System__SynchronizeKeyState.getDefaultInstance();
                    }
                    systemSynchronizeKeyStateBuilder_ = new SingleFieldBuilderV3<>((System.System__SynchronizeKeyState) payload_,
                            getParentForChildren(), isClean());
                    payload_ = null;
                }
                payloadCase_ = 10;
                onChanged();
                return systemSynchronizeKeyStateBuilder_;
            }

            private SingleFieldBuilderV3<System.System__UserInactivityReport, System.System__UserInactivityReport.Builder, System.System__UserInactivityReportOrBuilder> getSystemUserInactivityReportFieldBuilder() {
                if (systemUserInactivityReportBuilder_ == null) {
                    if (payloadCase_ != 11) {
                        payload_ = System.System__UserInactivityReport.getDefaultInstance();
                    }
                    systemUserInactivityReportBuilder_ = new SingleFieldBuilderV3<>((System.System__UserInactivityReport) payload_,
                            getParentForChildren(), isClean());
                    payload_ = null;
                }
                payloadCase_ = 11;
                onChanged();
                return systemUserInactivityReportBuilder_;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DcsEventOuterClass.internal_static_protobuf_bean_DcsEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(DcsEvent.class,
                        Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DcsEventOuterClass.internal_static_protobuf_bean_DcsEvent_descriptor;
            }

            public DcsEvent getDefaultInstanceForType() {
                return DcsEvent.getDefaultInstance();
            }

            public Builder clear() {
                super.clear();
                messageId_ = "";
                dialogRequestId_ = "";
                if (clientContextsBuilder_ == null) {
                    clientContexts_ = Collections.emptyList();
                    bitField0_ &= ~4;
                } else {
                    clientContextsBuilder_.clear();
                }
                payloadCase_ = 0;
                payload_ = null;
                return this;
            }

            public DcsEvent build() {
                DcsEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public DcsEvent buildPartial() {
                DcsEvent result = new DcsEvent(this);
                result.messageId_ = messageId_;
                result.dialogRequestId_ = dialogRequestId_;
                if (clientContextsBuilder_ == null) {
                    if ((bitField0_ & 4) == 4) {
                        clientContexts_ = Collections.unmodifiableList(clientContexts_);
                        bitField0_ &= ~4;
                    }
                    result.clientContexts_ = clientContexts_;
                } else {
                    result.clientContexts_ = clientContextsBuilder_.build();
                }
                if (payloadCase_ == 10) {
                    if (systemSynchronizeKeyStateBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemSynchronizeKeyStateBuilder_.build();
                    }
                }
                if (payloadCase_ == 11) {
                    if (systemUserInactivityReportBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemUserInactivityReportBuilder_.build();
                    }
                }
                if (payloadCase_ == 12) {
                    if (systemExceptionEncounteredBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemExceptionEncounteredBuilder_.build();
                    }
                }
                result.bitField0_ = 0;
                result.payloadCase_ = payloadCase_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DcsEvent) {
                    return mergeFrom((DcsEvent) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DcsEvent other) {
                if (other == DcsEvent.getDefaultInstance()) {
                    return this;
                }
                if (!other.getMessageId().isEmpty()) {
                    messageId_ = other.messageId_;
                    onChanged();
                }
                if (!other.getDialogRequestId().isEmpty()) {
                    dialogRequestId_ = other.dialogRequestId_;
                    onChanged();
                }
                if (clientContextsBuilder_ == null) {
                    if (!other.clientContexts_.isEmpty()) {
                        if (clientContexts_.isEmpty()) {
                            clientContexts_ = other.clientContexts_;
                            bitField0_ &= ~4;
                        } else {
                            ensureClientContextsIsMutable();
                            clientContexts_.addAll(other.clientContexts_);
                        }
                        onChanged();
                    }
                } else if (!other.clientContexts_.isEmpty()) {
                    if (clientContextsBuilder_.isEmpty()) {
                        clientContextsBuilder_.dispose();
                        clientContextsBuilder_ = null;
                        clientContexts_ = other.clientContexts_;
                        bitField0_ &= ~4;
                        clientContextsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getClientContextsFieldBuilder() : null;
                    } else {
                        clientContextsBuilder_.addAllMessages(other.clientContexts_);
                    }
                }
                switch (other.getPayloadCase()) {
                    case SYSTEM__SYNCHRONIZEKEYSTATE:
                        mergeSystemSynchronizeKeyState(other.getSystemSynchronizeKeyState());
                        break;
                    case SYSTEM__USERINACTIVITYREPORT:
                        mergeSystemUserInactivityReport(other.getSystemUserInactivityReport());
                        break;
                    case SYSTEM__EXCEPTIONENCOUNTERED:
                        mergeSystemExceptionEncountered(other.getSystemExceptionEncountered());
                        break;
                    default:
                        break;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DcsEvent parsedMessage = null;
                try {
                    parsedMessage = DcsEvent.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DcsEvent) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public PayloadCase getPayloadCase() {
                return PayloadCase.forNumber(payloadCase_);
            }

            public Builder clearPayload() {
                payloadCase_ = 0;
                payload_ = null;
                onChanged();
                return this;
            }

            public String getMessageId() {
                Object ref = messageId_;
                if (!(ref instanceof String)) {
                    String str = ((ByteString) ref).toStringUtf8();
                    messageId_ = str;
                    return str;
                }
                return (String) ref;
            }

            public ByteString getMessageIdBytes() {
                Object ref = messageId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    messageId_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            public Builder setMessageId(String value) {
                Objects.requireNonNull(value);
                messageId_ = value;
                onChanged();
                return this;
            }

            public Builder clearMessageId() {
                messageId_ = DcsEvent.getDefaultInstance().getMessageId();
                onChanged();
                return this;
            }

            public Builder setMessageIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                messageId_ = value;
                onChanged();
                return this;
            }

            public String getDialogRequestId() {
                Object ref = dialogRequestId_;
                if (!(ref instanceof String)) {
                    String str = ((ByteString) ref).toStringUtf8();
                    dialogRequestId_ = str;
                    return str;
                }
                return (String) ref;
            }

            public ByteString getDialogRequestIdBytes() {
                Object ref = dialogRequestId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    dialogRequestId_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            public Builder setDialogRequestId(String value) {
                Objects.requireNonNull(value);
                dialogRequestId_ = value;
                onChanged();
                return this;
            }

            public Builder clearDialogRequestId() {
                dialogRequestId_ = DcsEvent.getDefaultInstance().getDialogRequestId();
                onChanged();
                return this;
            }

            public Builder setDialogRequestIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                dialogRequestId_ = value;
                onChanged();
                return this;
            }

            public List<DcsClientContextOuterClass.DcsClientContext> getClientContextsList() {
                if (clientContextsBuilder_ == null) {
                    return Collections.unmodifiableList(clientContexts_);
                }
                return clientContextsBuilder_.getMessageList();
            }

            public int getClientContextsCount() {
                if (clientContextsBuilder_ == null) {
                    return clientContexts_.size();
                }
                return clientContextsBuilder_.getCount();
            }

            public DcsClientContextOuterClass.DcsClientContext getClientContexts(int index) {
                if (clientContextsBuilder_ == null) {
                    return clientContexts_.get(index);
                }
                return clientContextsBuilder_.getMessage(index);
            }

            public Builder setClientContexts(int index, DcsClientContextOuterClass.DcsClientContext value) {
                if (clientContextsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureClientContextsIsMutable();
                    clientContexts_.set(index, value);
                    onChanged();
                } else {
                    clientContextsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setClientContexts(int index,
                    DcsClientContextOuterClass.DcsClientContext.Builder builderForValue) {
                if (clientContextsBuilder_ == null) {
                    ensureClientContextsIsMutable();
                    clientContexts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    clientContextsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addClientContexts(DcsClientContextOuterClass.DcsClientContext value) {
                if (clientContextsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureClientContextsIsMutable();
                    clientContexts_.add(value);
                    onChanged();
                } else {
                    clientContextsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addClientContexts(int index, DcsClientContextOuterClass.DcsClientContext value) {
                if (clientContextsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureClientContextsIsMutable();
                    clientContexts_.add(index, value);
                    onChanged();
                } else {
                    clientContextsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addClientContexts(DcsClientContextOuterClass.DcsClientContext.Builder builderForValue) {
                if (clientContextsBuilder_ == null) {
                    ensureClientContextsIsMutable();
                    clientContexts_.add(builderForValue.build());
                    onChanged();
                } else {
                    clientContextsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addClientContexts(int index,
                    DcsClientContextOuterClass.DcsClientContext.Builder builderForValue) {
                if (clientContextsBuilder_ == null) {
                    ensureClientContextsIsMutable();
                    clientContexts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    clientContextsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllClientContexts(Iterable<? extends DcsClientContextOuterClass.DcsClientContext> values) {
                if (clientContextsBuilder_ == null) {
                    ensureClientContextsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, clientContexts_);
                    onChanged();
                } else {
                    clientContextsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearClientContexts() {
                if (clientContextsBuilder_ == null) {
                    clientContexts_ = Collections.emptyList();
                    bitField0_ &= ~4;
                    onChanged();
                } else {
                    clientContextsBuilder_.clear();
                }
                return this;
            }

            public Builder removeClientContexts(int index) {
                if (clientContextsBuilder_ == null) {
                    ensureClientContextsIsMutable();
                    clientContexts_.remove(index);
                    onChanged();
                } else {
                    clientContextsBuilder_.remove(index);
                }
                return this;
            }

            public DcsClientContextOuterClass.DcsClientContext.Builder getClientContextsBuilder(int index) {
                return getClientContextsFieldBuilder().getBuilder(index);
            }

            public DcsClientContextOuterClass.DcsClientContextOrBuilder getClientContextsOrBuilder(int index) {
                if (clientContextsBuilder_ == null) {
                    return clientContexts_.get(index);
                }
                return clientContextsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends DcsClientContextOuterClass.DcsClientContextOrBuilder> getClientContextsOrBuilderList() {
                if (clientContextsBuilder_ != null) {
                    return clientContextsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(clientContexts_);
            }

            public DcsClientContextOuterClass.DcsClientContext.Builder addClientContextsBuilder() {
                return getClientContextsFieldBuilder()
                        .addBuilder(DcsClientContextOuterClass.DcsClientContext.getDefaultInstance());
            }

            public DcsClientContextOuterClass.DcsClientContext.Builder addClientContextsBuilder(int index) {
                return getClientContextsFieldBuilder()
                        .addBuilder(index, DcsClientContextOuterClass.DcsClientContext.getDefaultInstance());
            }

            public List<DcsClientContextOuterClass.DcsClientContext.Builder> getClientContextsBuilderList() {
                return getClientContextsFieldBuilder().getBuilderList();
            }

            public boolean hasSystemSynchronizeKeyState() {
                return payloadCase_ == 10;
            }

            public System.System__SynchronizeKeyState getSystemSynchronizeKeyState() {
                if (systemSynchronizeKeyStateBuilder_ == null) {
                    if (payloadCase_ == 10) {
                        return (System.System__SynchronizeKeyState) payload_;
                    }
                    return System.System__SynchronizeKeyState.getDefaultInstance();
                }
                if (payloadCase_ == 10) {
                    return systemSynchronizeKeyStateBuilder_.getMessage();
                }
                return System.System__SynchronizeKeyState.getDefaultInstance();
            }

            public Builder setSystemSynchronizeKeyState(System.System__SynchronizeKeyState value) {
                if (systemSynchronizeKeyStateBuilder_ == null) {
                    Objects.requireNonNull(value);
                    payload_ = value;
                    onChanged();
                } else {
                    systemSynchronizeKeyStateBuilder_.setMessage(value);
                }
                payloadCase_ = 10;
                return this;
            }

            public Builder setSystemSynchronizeKeyState(System.System__SynchronizeKeyState.Builder builderForValue) {
                if (systemSynchronizeKeyStateBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemSynchronizeKeyStateBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 10;
                return this;
            }

            public Builder mergeSystemSynchronizeKeyState(System.System__SynchronizeKeyState value) {
                if (systemSynchronizeKeyStateBuilder_ == null) {
                    if (payloadCase_ == 10 && payload_ != System.System__SynchronizeKeyState.getDefaultInstance()) {
                        payload_ = System.System__SynchronizeKeyState.newBuilder((System.System__SynchronizeKeyState) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 10) {
                        systemSynchronizeKeyStateBuilder_.mergeFrom(value);
                    } else {
                        systemSynchronizeKeyStateBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 10;
                return this;
            }

            public Builder clearSystemSynchronizeKeyState() {
                if (systemSynchronizeKeyStateBuilder_ == null) {
                    if (payloadCase_ == 10) {
                        payloadCase_ = 0;
                        payload_ = null;
                        onChanged();
                    }
                } else {
                    if (payloadCase_ == 10) {
                        payloadCase_ = 0;
                        payload_ = null;
                    }
                    systemSynchronizeKeyStateBuilder_.clear();
                }
                return this;
            }

            public System.System__SynchronizeKeyState.Builder getSystemSynchronizeKeyStateBuilder() {
                return getSystemSynchronizeKeyStateFieldBuilder().getBuilder();
            }

            public System.System__SynchronizeKeyStateOrBuilder getSystemSynchronizeKeyStateOrBuilder() {
                if (payloadCase_ == 10 && systemSynchronizeKeyStateBuilder_ != null) {
                    return systemSynchronizeKeyStateBuilder_.getMessageOrBuilder();
                }
                if (payloadCase_ == 10) {
                    return (System.System__SynchronizeKeyState) payload_;
                }
                return System.System__SynchronizeKeyState.getDefaultInstance();
            }

            public boolean hasSystemUserInactivityReport() {
                return payloadCase_ == 11;
            }

            public System.System__UserInactivityReport getSystemUserInactivityReport() {
                if (systemUserInactivityReportBuilder_ == null) {
                    if (payloadCase_ == 11) {
                        return (System.System__UserInactivityReport) payload_;
                    }
                    return System.System__UserInactivityReport.getDefaultInstance();
                }
                if (payloadCase_ == 11) {
                    return systemUserInactivityReportBuilder_.getMessage();
                }
                return System.System__UserInactivityReport.getDefaultInstance();
            }

            public Builder setSystemUserInactivityReport(System.System__UserInactivityReport value) {
                if (systemUserInactivityReportBuilder_ == null) {
                    Objects.requireNonNull(value);
                    payload_ = value;
                    onChanged();
                } else {
                    systemUserInactivityReportBuilder_.setMessage(value);
                }
                payloadCase_ = 11;
                return this;
            }

            public Builder setSystemUserInactivityReport(System.System__UserInactivityReport.Builder builderForValue) {
                if (systemUserInactivityReportBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemUserInactivityReportBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 11;
                return this;
            }

            public Builder mergeSystemUserInactivityReport(System.System__UserInactivityReport value) {
                if (systemUserInactivityReportBuilder_ == null) {
                    if (payloadCase_ == 11 && payload_ != System.System__UserInactivityReport.getDefaultInstance()) {
                        payload_ = System.System__UserInactivityReport.newBuilder((System.System__UserInactivityReport) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 11) {
                        systemUserInactivityReportBuilder_.mergeFrom(value);
                    } else {
                        systemUserInactivityReportBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 11;
                return this;
            }

            public Builder clearSystemUserInactivityReport() {
                if (systemUserInactivityReportBuilder_ == null) {
                    if (payloadCase_ == 11) {
                        payloadCase_ = 0;
                        payload_ = null;
                        onChanged();
                    }
                } else {
                    if (payloadCase_ == 11) {
                        payloadCase_ = 0;
                        payload_ = null;
                    }
                    systemUserInactivityReportBuilder_.clear();
                }
                return this;
            }

            public System.System__UserInactivityReport.Builder getSystemUserInactivityReportBuilder() {
                return getSystemUserInactivityReportFieldBuilder().getBuilder();
            }

            public System.System__UserInactivityReportOrBuilder getSystemUserInactivityReportOrBuilder() {
                if (payloadCase_ == 11 && systemUserInactivityReportBuilder_ != null) {
                    return systemUserInactivityReportBuilder_.getMessageOrBuilder();
                }
                if (payloadCase_ == 11) {
                    return (System.System__UserInactivityReport) payload_;
                }
                return System.System__UserInactivityReport.getDefaultInstance();
            }

            public boolean hasSystemExceptionEncountered() {
                return payloadCase_ == 12;
            }

            public System.System__ExceptionEncountered getSystemExceptionEncountered() {
                if (systemExceptionEncounteredBuilder_ == null) {
                    if (payloadCase_ == 12) {
                        return (System.System__ExceptionEncountered) payload_;
                    }
                    return System.System__ExceptionEncountered.getDefaultInstance();
                }
                if (payloadCase_ == 12) {
                    return systemExceptionEncounteredBuilder_.getMessage();
                }
                return System.System__ExceptionEncountered.getDefaultInstance();
            }

            public Builder setSystemExceptionEncountered(System.System__ExceptionEncountered value) {
                if (systemExceptionEncounteredBuilder_ == null) {
                    Objects.requireNonNull(value);
                    payload_ = value;
                    onChanged();
                } else {
                    systemExceptionEncounteredBuilder_.setMessage(value);
                }
                payloadCase_ = 12;
                return this;
            }

            public Builder setSystemExceptionEncountered(System.System__ExceptionEncountered.Builder builderForValue) {
                if (systemExceptionEncounteredBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemExceptionEncounteredBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 12;
                return this;
            }

            public Builder mergeSystemExceptionEncountered(System.System__ExceptionEncountered value) {
                if (systemExceptionEncounteredBuilder_ == null) {
                    if (payloadCase_ == 12 && payload_ != System.System__ExceptionEncountered.getDefaultInstance()) {
                        payload_ = System.System__ExceptionEncountered.newBuilder((System.System__ExceptionEncountered) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 12) {
                        systemExceptionEncounteredBuilder_.mergeFrom(value);
                    } else {
                        systemExceptionEncounteredBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 12;
                return this;
            }

            public Builder clearSystemExceptionEncountered() {
                if (systemExceptionEncounteredBuilder_ == null) {
                    if (payloadCase_ == 12) {
                        payloadCase_ = 0;
                        payload_ = null;
                        onChanged();
                    }
                } else {
                    if (payloadCase_ == 12) {
                        payloadCase_ = 0;
                        payload_ = null;
                    }
                    systemExceptionEncounteredBuilder_.clear();
                }
                return this;
            }

            public System.System__ExceptionEncountered.Builder getSystemExceptionEncounteredBuilder() {
                return getSystemExceptionEncounteredFieldBuilder().getBuilder();
            }

            public System.System__ExceptionEncounteredOrBuilder getSystemExceptionEncounteredOrBuilder() {
                if (payloadCase_ == 12 && systemExceptionEncounteredBuilder_ != null) {
                    return systemExceptionEncounteredBuilder_.getMessageOrBuilder();
                }
                if (payloadCase_ == 12) {
                    return (System.System__ExceptionEncountered) payload_;
                }
                return System.System__ExceptionEncountered.getDefaultInstance();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public enum PayloadCase implements Internal.EnumLite {
            SYSTEM__SYNCHRONIZEKEYSTATE (10),
                    SYSTEM__USERINACTIVITYREPORT (11),
                    SYSTEM__EXCEPTIONENCOUNTERED (12),
                    PAYLOAD_NOT_SET(0);
            private final int value;
            PayloadCase(int number) {
                this.value = number;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static PayloadCase valueOf(int value) {
                return forNumber(value);
            }

            public static PayloadCase forNumber(int value) {
                switch (value) {
                    case 10: return SYSTEM__SYNCHRONIZEKEYSTATE;
                    case 11: return SYSTEM__USERINACTIVITYREPORT;
                    case 12: return SYSTEM__EXCEPTIONENCOUNTERED;
                    case 0: return PAYLOAD_NOT_SET;
                    default: return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        };
    }
    public interface DcsEventOrBuilder
            extends MessageOrBuilder {
        public abstract DcsClientContextOuterClass.DcsClientContext getClientContexts(int index);

        public abstract int getClientContextsCount();

        public abstract List<DcsClientContextOuterClass.DcsClientContext> getClientContextsList();

        public abstract DcsClientContextOuterClass.DcsClientContextOrBuilder getClientContextsOrBuilder(int index);

        public abstract List<? extends DcsClientContextOuterClass.DcsClientContextOrBuilder> getClientContextsOrBuilderList();

        public abstract String getDialogRequestId();

        public abstract ByteString getDialogRequestIdBytes();

        public abstract String getMessageId();

        public abstract ByteString getMessageIdBytes();

        public abstract DcsEvent.PayloadCase getPayloadCase();

        public abstract System.System__ExceptionEncountered getSystemExceptionEncountered();

        public abstract System.System__ExceptionEncounteredOrBuilder getSystemExceptionEncounteredOrBuilder();

        public abstract System.System__SynchronizeKeyState getSystemSynchronizeKeyState();

        public abstract System.System__SynchronizeKeyStateOrBuilder getSystemSynchronizeKeyStateOrBuilder();

        public abstract System.System__UserInactivityReport getSystemUserInactivityReport();

        public abstract System.System__UserInactivityReportOrBuilder getSystemUserInactivityReportOrBuilder();

        public abstract boolean hasSystemExceptionEncountered();

        public abstract boolean hasSystemSynchronizeKeyState();

        public abstract boolean hasSystemUserInactivityReport();
    }
}

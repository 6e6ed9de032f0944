package protobuf.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DcsDirectiveOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_protobuf_bean_DcsDirective_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_bean_DcsDirective_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0012DcsDirective.proto\u0012\rprotobuf.bean\u001a\fSystem.proto\"\u00fd\u0002\n\fDcsDirective\u0012\u0011\n\tmessageId\u0018\u0003 \u0001(\t\u0012\u0017\n\u000fdialogRequestId\u0018\u0004 \u0001(\t\u0012W\n\u001esystem__SetSynchronizeKeyState\u0018\n \u0001(\u000b2-.protobuf.bean.System__SetSynchronizeKeyStateH\0\u0012A\n\u0013system__SetEndpoint\u0018\u000b \u0001(\u000b2\".protobuf.bean.System__SetEndpointH\0\u0012Q\n\u001bsystem__ResetUserInactivity\u0018\f \u0001(\u000b2*.protobuf.bean.System__ResetUserInactivityH\0\u0012G\n\u0016system__ThrowException\u0018\r \u0001(\u000b2%.protobuf.bean.System__ThrowExceptionH\0B\t\n\u0007payloadb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                DcsDirectiveOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{System.getDescriptor()}, assigner);
        internal_static_protobuf_bean_DcsDirective_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = {"MessageId", "DialogRequestId", "SystemSetSynchronizeKeyState", "SystemSetEndpoint",
                "SystemResetUserInactivity", "SystemThrowException", "Payload"};
        internal_static_protobuf_bean_DcsDirective_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_bean_DcsDirective_descriptor, fieldNames);
        System.getDescriptor();
    }

    private DcsDirectiveOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface DcsDirectiveOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string messageId = 3;</code>
         *
         * @return The messageId.
         */
        java.lang.String getMessageId();

        /**
         * <code>string messageId = 3;</code>
         *
         * @return The bytes for messageId.
         */
        com.google.protobuf.ByteString
        getMessageIdBytes();

        /**
         * <code>string dialogRequestId = 4;</code>
         *
         * @return The dialogRequestId.
         */
        java.lang.String getDialogRequestId();

        /**
         * <code>string dialogRequestId = 4;</code>
         *
         * @return The bytes for dialogRequestId.
         */
        com.google.protobuf.ByteString
        getDialogRequestIdBytes();

        /**
         * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
         *
         * @return Whether the system__SetSynchronizeKeyState field is set.
         */
        boolean hasSystemSetSynchronizeKeyState();

        /**
         * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
         *
         * @return The system__SetSynchronizeKeyState.
         */
        System.System__SetSynchronizeKeyState getSystemSetSynchronizeKeyState();

        /**
         * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
         */
        System.System__SetSynchronizeKeyStateOrBuilder getSystemSetSynchronizeKeyStateOrBuilder();

        /**
         * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
         *
         * @return Whether the system__SetEndpoint field is set.
         */
        boolean hasSystemSetEndpoint();

        /**
         * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
         *
         * @return The system__SetEndpoint.
         */
        System.System__SetEndpoint getSystemSetEndpoint();

        /**
         * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
         */
        System.System__SetEndpointOrBuilder getSystemSetEndpointOrBuilder();

        /**
         * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
         *
         * @return Whether the system__ResetUserInactivity field is set.
         */
        boolean hasSystemResetUserInactivity();

        /**
         * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
         *
         * @return The system__ResetUserInactivity.
         */
        System.System__ResetUserInactivity getSystemResetUserInactivity();

        /**
         * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
         */
        System.System__ResetUserInactivityOrBuilder getSystemResetUserInactivityOrBuilder();

        /**
         * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
         *
         * @return Whether the system__ThrowException field is set.
         */
        boolean hasSystemThrowException();

        /**
         * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
         *
         * @return The system__ThrowException.
         */
        System.System__ThrowException getSystemThrowException();

        /**
         * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
         */
        System.System__ThrowExceptionOrBuilder getSystemThrowExceptionOrBuilder();

        public DcsDirective.PayloadCase getPayloadCase();
    }

    /**
     * Protobuf type {@code protobuf.bean.DcsDirective}
     */
    public static final class DcsDirective extends
            com.google.protobuf.GeneratedMessageV3 implements
            DcsDirectiveOrBuilder {

        public enum PayloadCase
                implements com.google.protobuf.Internal.EnumLite {
            SYSTEM__SETSYNCHRONIZEKEYSTATE(10),
            SYSTEM__SETENDPOINT(11),
            SYSTEM__RESETUSERINACTIVITY(12),
            SYSTEM__THROWEXCEPTION(13),
            PAYLOAD_NOT_SET(0);

            private final int value;

            private PayloadCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static PayloadCase valueOf(int value) {
                return forNumber(value);
            }

            public static PayloadCase forNumber(int value) {
                switch (value) {
                    case 10:
                        return SYSTEM__SETSYNCHRONIZEKEYSTATE;
                    case 11:
                        return SYSTEM__SETENDPOINT;
                    case 12:
                        return SYSTEM__RESETUSERINACTIVITY;
                    case 13:
                        return SYSTEM__THROWEXCEPTION;
                    case 0:
                        return PAYLOAD_NOT_SET;
                    default:
                        return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        public static final int MESSAGEID_FIELD_NUMBER = 3;
        public static final int DIALOGREQUESTID_FIELD_NUMBER = 4;
        public static final int SYSTEM__SETSYNCHRONIZEKEYSTATE_FIELD_NUMBER = 10;
        public static final int SYSTEM__SETENDPOINT_FIELD_NUMBER = 11;
        public static final int SYSTEM__RESETUSERINACTIVITY_FIELD_NUMBER = 12;
        public static final int SYSTEM__THROWEXCEPTION_FIELD_NUMBER = 13;

        private static final long serialVersionUID = 0L;

        private int payloadCase_ = 0;
        private java.lang.Object payload_;
        private volatile java.lang.Object messageId_;
        private volatile java.lang.Object dialogRequestId_;
        private byte memoizedIsInitialized = -1;

        // Use DcsDirective.newBuilder() to construct.
        private DcsDirective(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);

        }

        private DcsDirective() {
            messageId_ = "";
            dialogRequestId_ = "";
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private DcsDirective(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 26: {
                            java.lang.String s = input.readStringRequireUtf8();

                            messageId_ = s;
                            break;
                        }
                        case 34: {
                            java.lang.String s = input.readStringRequireUtf8();

                            dialogRequestId_ = s;
                            break;
                        }
                        case 82: {
                            System.System__SetSynchronizeKeyState.Builder subBuilder = null;
                            if (payloadCase_ == 10) {
                                subBuilder = ((System.System__SetSynchronizeKeyState) payload_).toBuilder();
                            }
                            payload_ =
                                    input.readMessage(System.System__SetSynchronizeKeyState.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((System.System__SetSynchronizeKeyState) payload_);
                                payload_ = subBuilder.buildPartial();
                            }
                            payloadCase_ = 10;
                            break;
                        }
                        case 90: {
                            System.System__SetEndpoint.Builder subBuilder = null;
                            if (payloadCase_ == 11) {
                                subBuilder = ((System.System__SetEndpoint) payload_).toBuilder();
                            }
                            payload_ =
                                    input.readMessage(System.System__SetEndpoint.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((System.System__SetEndpoint) payload_);
                                payload_ = subBuilder.buildPartial();
                            }
                            payloadCase_ = 11;
                            break;
                        }
                        case 98: {
                            System.System__ResetUserInactivity.Builder subBuilder = null;
                            if (payloadCase_ == 12) {
                                subBuilder = ((System.System__ResetUserInactivity) payload_).toBuilder();
                            }
                            payload_ =
                                    input.readMessage(System.System__ResetUserInactivity.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((System.System__ResetUserInactivity) payload_);
                                payload_ = subBuilder.buildPartial();
                            }
                            payloadCase_ = 12;
                            break;
                        }
                        case 106: {
                            System.System__ThrowException.Builder subBuilder = null;
                            if (payloadCase_ == 13) {
                                subBuilder = ((System.System__ThrowException) payload_).toBuilder();
                            }
                            payload_ =
                                    input.readMessage(System.System__ThrowException.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((System.System__ThrowException) payload_);
                                payload_ = subBuilder.buildPartial();
                            }
                            payloadCase_ = 13;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_protobuf_bean_DcsDirective_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_protobuf_bean_DcsDirective_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(DcsDirective.class, DcsDirective.Builder.class);
        }

        @Override
        public PayloadCase getPayloadCase() {
            return PayloadCase.forNumber(payloadCase_);
        }

        @Override
        public String getMessageId() {
            Object ref = messageId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            messageId_ = s;
            return s;
        }

        @Override
        public ByteString getMessageIdBytes() {
            Object ref = messageId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                messageId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getDialogRequestId() {
            Object ref = dialogRequestId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            dialogRequestId_ = s;
            return s;
        }

        @Override
        public ByteString getDialogRequestIdBytes() {
            Object ref = dialogRequestId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                dialogRequestId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasSystemSetSynchronizeKeyState() {
            return payloadCase_ == 10;
        }

        @Override
        public System.System__SetSynchronizeKeyState getSystemSetSynchronizeKeyState() {
            if (payloadCase_ == 10) {
                return (System.System__SetSynchronizeKeyState) payload_;
            }
            return System.System__SetSynchronizeKeyState.getDefaultInstance();
        }

        @Override
        public System.System__SetSynchronizeKeyStateOrBuilder getSystemSetSynchronizeKeyStateOrBuilder() {
            if (payloadCase_ == 10) {
                return (System.System__SetSynchronizeKeyState) payload_;
            }
            return System.System__SetSynchronizeKeyState.getDefaultInstance();
        }

        @Override
        public boolean hasSystemSetEndpoint() {
            return payloadCase_ == 11;
        }

        @Override
        public System.System__SetEndpoint getSystemSetEndpoint() {
            if (payloadCase_ == 11) {
                return (System.System__SetEndpoint) payload_;
            }
            return System.System__SetEndpoint.getDefaultInstance();
        }

        @Override
        public System.System__SetEndpointOrBuilder getSystemSetEndpointOrBuilder() {
            if (payloadCase_ == 11) {
                return (System.System__SetEndpoint) payload_;
            }
            return System.System__SetEndpoint.getDefaultInstance();
        }

        @Override
        public boolean hasSystemResetUserInactivity() {
            return payloadCase_ == 12;
        }

        @Override
        public System.System__ResetUserInactivity getSystemResetUserInactivity() {
            if (payloadCase_ == 12) {
                return (System.System__ResetUserInactivity) payload_;
            }
            return System.System__ResetUserInactivity.getDefaultInstance();
        }

        @Override
        public System.System__ResetUserInactivityOrBuilder getSystemResetUserInactivityOrBuilder() {
            if (payloadCase_ == 12) {
                return (System.System__ResetUserInactivity) payload_;
            }
            return System.System__ResetUserInactivity.getDefaultInstance();
        }

        @Override
        public boolean hasSystemThrowException() {
            return payloadCase_ == 13;
        }

        @Override
        public System.System__ThrowException getSystemThrowException() {
            if (payloadCase_ == 13) {
                return (System.System__ThrowException) payload_;
            }
            return System.System__ThrowException.getDefaultInstance();
        }

        @Override
        public System.System__ThrowExceptionOrBuilder getSystemThrowExceptionOrBuilder() {
            if (payloadCase_ == 13) {
                return (System.System__ThrowException) payload_;
            }
            return System.System__ThrowException.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getMessageIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, messageId_);
            }
            if (!getDialogRequestIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, dialogRequestId_);
            }
            if (payloadCase_ == 10) {
                output.writeMessage(10, (System.System__SetSynchronizeKeyState) payload_);
            }
            if (payloadCase_ == 11) {
                output.writeMessage(11, (System.System__SetEndpoint) payload_);
            }
            if (payloadCase_ == 12) {
                output.writeMessage(12, (System.System__ResetUserInactivity) payload_);
            }
            if (payloadCase_ == 13) {
                output.writeMessage(13, (System.System__ThrowException) payload_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getMessageIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, messageId_);
            }
            if (!getDialogRequestIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, dialogRequestId_);
            }
            if (payloadCase_ == 10) {
                size += CodedOutputStream.computeMessageSize(10, (System.System__SetSynchronizeKeyState) payload_);
            }
            if (payloadCase_ == 11) {
                size += CodedOutputStream.computeMessageSize(11, (System.System__SetEndpoint) payload_);
            }
            if (payloadCase_ == 12) {
                size += CodedOutputStream.computeMessageSize(12, (System.System__ResetUserInactivity) payload_);
            }
            if (payloadCase_ == 13) {
                size += CodedOutputStream.computeMessageSize(13, (System.System__ThrowException) payload_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DcsDirective)) {
                return super.equals(obj);
            }
            DcsDirective other = (DcsDirective) obj;
            if (!getMessageId().equals(other.getMessageId())) {
                return false;
            }
            if (!getDialogRequestId().equals(other.getDialogRequestId())) {
                return false;
            }
            if (!getPayloadCase().equals(other.getPayloadCase())) {
                return false;
            }
            switch (payloadCase_) {
                case 10:
                    if (!getSystemSetSynchronizeKeyState().equals(other.getSystemSetSynchronizeKeyState())) {
                        return false;
                    }
                    break;
                case 11:
                    if (!getSystemSetEndpoint().equals(other.getSystemSetEndpoint())) {
                        return false;
                    }
                    break;
                case 12:
                    if (!getSystemResetUserInactivity().equals(other.getSystemResetUserInactivity())) {
                        return false;
                    }
                    break;
                case 13:
                    if (!getSystemThrowException().equals(other.getSystemThrowException())) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + MESSAGEID_FIELD_NUMBER;
            hash = 53 * hash + getMessageId().hashCode();
            hash = 37 * hash + DIALOGREQUESTID_FIELD_NUMBER;
            hash = 53 * hash + getDialogRequestId().hashCode();
            switch (payloadCase_) {
                case 10:
                    hash = 37 * hash + SYSTEM__SETSYNCHRONIZEKEYSTATE_FIELD_NUMBER;
                    hash = 53 * hash + getSystemSetSynchronizeKeyState().hashCode();
                    break;
                case 11:
                    hash = 37 * hash + SYSTEM__SETENDPOINT_FIELD_NUMBER;
                    hash = 53 * hash + getSystemSetEndpoint().hashCode();
                    break;
                case 12:
                    hash = 37 * hash + SYSTEM__RESETUSERINACTIVITY_FIELD_NUMBER;
                    hash = 53 * hash + getSystemResetUserInactivity().hashCode();
                    break;
                case 13:
                    hash = 37 * hash + SYSTEM__THROWEXCEPTION_FIELD_NUMBER;
                    hash = 53 * hash + getSystemThrowException().hashCode();
                    break;
                default:
                    break;
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static DcsDirective parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DcsDirective parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DcsDirective parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DcsDirective parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DcsDirective parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DcsDirective parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DcsDirective parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DcsDirective parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DcsDirective parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DcsDirective parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DcsDirective parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DcsDirective parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public DcsDirective.Builder newBuilderForType() {
            return newBuilder();
        }

        public static DcsDirective.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static DcsDirective.Builder newBuilder(DcsDirective prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected DcsDirective.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new DcsDirective.Builder(parent);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                DcsDirectiveOrBuilder {
            private int payloadCase_ = 0;
            private java.lang.Object payload_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_protobuf_bean_DcsDirective_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_protobuf_bean_DcsDirective_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(DcsDirective.class, DcsDirective.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Oneof message builders are created on demand; none is forced here.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                messageId_ = "";
                dialogRequestId_ = "";
                payloadCase_ = 0;
                payload_ = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_protobuf_bean_DcsDirective_descriptor;
            }

            @Override
            public DcsDirective getDefaultInstanceForType() {
                return DcsDirective.getDefaultInstance();
            }

            @Override
            public DcsDirective build() {
                DcsDirective result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DcsDirective buildPartial() {
                DcsDirective result = new DcsDirective(this);
                result.messageId_ = messageId_;
                result.dialogRequestId_ = dialogRequestId_;
                if (payloadCase_ == 10) {
                    if (systemSetSynchronizeKeyStateBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemSetSynchronizeKeyStateBuilder_.build();
                    }
                }
                if (payloadCase_ == 11) {
                    if (systemSetEndpointBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemSetEndpointBuilder_.build();
                    }
                }
                if (payloadCase_ == 12) {
                    if (systemResetUserInactivityBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemResetUserInactivityBuilder_.build();
                    }
                }
                if (payloadCase_ == 13) {
                    if (systemThrowExceptionBuilder_ == null) {
                        result.payload_ = payload_;
                    } else {
                        result.payload_ = systemThrowExceptionBuilder_.build();
                    }
                }
                result.payloadCase_ = payloadCase_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DcsDirective) {
                    return mergeFrom((DcsDirective) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DcsDirective other) {
                if (other == DcsDirective.getDefaultInstance()) {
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
                switch (other.getPayloadCase()) {
                    case SYSTEM__SETSYNCHRONIZEKEYSTATE:
                        mergeSystemSetSynchronizeKeyState(other.getSystemSetSynchronizeKeyState());
                        break;
                    case SYSTEM__SETENDPOINT:
                        mergeSystemSetEndpoint(other.getSystemSetEndpoint());
                        break;
                    case SYSTEM__RESETUSERINACTIVITY:
                        mergeSystemResetUserInactivity(other.getSystemResetUserInactivity());
                        break;
                    case SYSTEM__THROWEXCEPTION:
                        mergeSystemThrowException(other.getSystemThrowException());
                        break;
                    default:
                        break;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DcsDirective parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DcsDirective) e.getUnfinishedMessage();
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


            private java.lang.Object messageId_ = "";

            /**
             * <code>string messageId = 3;</code>
             *
             * @return The messageId.
             */
            public java.lang.String getMessageId() {
                java.lang.Object ref = messageId_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    messageId_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            /**
             * <code>string messageId = 3;</code>
             *
             * @return The bytes for messageId.
             */
            public com.google.protobuf.ByteString
            getMessageIdBytes() {
                java.lang.Object ref = messageId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    messageId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string messageId = 3;</code>
             *
             * @param value The messageId to set.
             */
            public Builder setMessageId(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                messageId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string messageId = 3;</code>
             */
            public Builder clearMessageId() {

                messageId_ = getDefaultInstance().getMessageId();
                onChanged();
                return this;
            }

            /**
             * <code>string messageId = 3;</code>
             *
             * @param value The bytes for messageId to set.
             */
            public Builder setMessageIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                messageId_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object dialogRequestId_ = "";

            /**
             * <code>string dialogRequestId = 4;</code>
             *
             * @return The dialogRequestId.
             */
            public java.lang.String getDialogRequestId() {
                java.lang.Object ref = dialogRequestId_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    dialogRequestId_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            /**
             * <code>string dialogRequestId = 4;</code>
             *
             * @return The bytes for dialogRequestId.
             */
            public com.google.protobuf.ByteString
            getDialogRequestIdBytes() {
                java.lang.Object ref = dialogRequestId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    dialogRequestId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string dialogRequestId = 4;</code>
             *
             * @param value The dialogRequestId to set.
             */
            public Builder setDialogRequestId(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dialogRequestId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string dialogRequestId = 4;</code>
             */
            public Builder clearDialogRequestId() {

                dialogRequestId_ = getDefaultInstance().getDialogRequestId();
                onChanged();
                return this;
            }

            /**
             * <code>string dialogRequestId = 4;</code>
             *
             * @param value The bytes for dialogRequestId to set.
             */
            public Builder setDialogRequestIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                dialogRequestId_ = value;
                onChanged();
                return this;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__SetSynchronizeKeyState, System.System__SetSynchronizeKeyState.Builder, System.System__SetSynchronizeKeyStateOrBuilder> systemSetSynchronizeKeyStateBuilder_;

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             *
             * @return Whether the system__SetSynchronizeKeyState field is set.
             */
            public boolean hasSystemSetSynchronizeKeyState() {
                return payloadCase_ == 10;
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             *
             * @return The system__SetSynchronizeKeyState.
             */
            public System.System__SetSynchronizeKeyState getSystemSetSynchronizeKeyState() {
                if (systemSetSynchronizeKeyStateBuilder_ == null) {
                    if (payloadCase_ == 10) {
                        return (System.System__SetSynchronizeKeyState) payload_;
                    }
                    return System.System__SetSynchronizeKeyState.getDefaultInstance();
                } else {
                    if (payloadCase_ == 10) {
                        return systemSetSynchronizeKeyStateBuilder_.getMessage();
                    }
                    return System.System__SetSynchronizeKeyState.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            public Builder setSystemSetSynchronizeKeyState(System.System__SetSynchronizeKeyState value) {
                if (systemSetSynchronizeKeyStateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    payload_ = value;
                    onChanged();
                } else {
                    systemSetSynchronizeKeyStateBuilder_.setMessage(value);
                }
                payloadCase_ = 10;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            public Builder setSystemSetSynchronizeKeyState(
                    System.System__SetSynchronizeKeyState.Builder builderForValue) {
                if (systemSetSynchronizeKeyStateBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemSetSynchronizeKeyStateBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 10;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            public Builder mergeSystemSetSynchronizeKeyState(System.System__SetSynchronizeKeyState value) {
                if (systemSetSynchronizeKeyStateBuilder_ == null) {
                    if (payloadCase_ == 10 &&
                            payload_ != System.System__SetSynchronizeKeyState.getDefaultInstance()) {
                        payload_ = System.System__SetSynchronizeKeyState.newBuilder((System.System__SetSynchronizeKeyState) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 10) {
                        systemSetSynchronizeKeyStateBuilder_.mergeFrom(value);
                    } else {
                        systemSetSynchronizeKeyStateBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 10;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            public Builder clearSystemSetSynchronizeKeyState() {
                if (systemSetSynchronizeKeyStateBuilder_ == null) {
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
                    systemSetSynchronizeKeyStateBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            public System.System__SetSynchronizeKeyState.Builder getSystemSetSynchronizeKeyStateBuilder() {
                return getSystemSetSynchronizeKeyStateFieldBuilder().getBuilder();
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            public System.System__SetSynchronizeKeyStateOrBuilder getSystemSetSynchronizeKeyStateOrBuilder() {
                if ((payloadCase_ == 10) && (systemSetSynchronizeKeyStateBuilder_ != null)) {
                    return systemSetSynchronizeKeyStateBuilder_.getMessageOrBuilder();
                } else {
                    if (payloadCase_ == 10) {
                        return (System.System__SetSynchronizeKeyState) payload_;
                    }
                    return System.System__SetSynchronizeKeyState.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__SetSynchronizeKeyState system__SetSynchronizeKeyState = 10;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__SetSynchronizeKeyState, System.System__SetSynchronizeKeyState.Builder, System.System__SetSynchronizeKeyStateOrBuilder>
            getSystemSetSynchronizeKeyStateFieldBuilder() {
                if (systemSetSynchronizeKeyStateBuilder_ == null) {
                    if (!(payloadCase_ == 10)) {
                        payload_ = System.System__SetSynchronizeKeyState.getDefaultInstance();
                    }
                    systemSetSynchronizeKeyStateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            System.System__SetSynchronizeKeyState, System.System__SetSynchronizeKeyState.Builder, System.System__SetSynchronizeKeyStateOrBuilder>(
                            (System.System__SetSynchronizeKeyState) payload_,
                            getParentForChildren(),
                            isClean());
                    payload_ = null;
                }
                payloadCase_ = 10;
                onChanged();
                return systemSetSynchronizeKeyStateBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__SetEndpoint, System.System__SetEndpoint.Builder, System.System__SetEndpointOrBuilder> systemSetEndpointBuilder_;

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             *
             * @return Whether the system__SetEndpoint field is set.
             */
            public boolean hasSystemSetEndpoint() {
                return payloadCase_ == 11;
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             *
             * @return The system__SetEndpoint.
             */
            public System.System__SetEndpoint getSystemSetEndpoint() {
                if (systemSetEndpointBuilder_ == null) {
                    if (payloadCase_ == 11) {
                        return (System.System__SetEndpoint) payload_;
                    }
                    return System.System__SetEndpoint.getDefaultInstance();
                } else {
                    if (payloadCase_ == 11) {
                        return systemSetEndpointBuilder_.getMessage();
                    }
                    return System.System__SetEndpoint.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            public Builder setSystemSetEndpoint(System.System__SetEndpoint value) {
                if (systemSetEndpointBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    payload_ = value;
                    onChanged();
                } else {
                    systemSetEndpointBuilder_.setMessage(value);
                }
                payloadCase_ = 11;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            public Builder setSystemSetEndpoint(
                    System.System__SetEndpoint.Builder builderForValue) {
                if (systemSetEndpointBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemSetEndpointBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 11;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            public Builder mergeSystemSetEndpoint(System.System__SetEndpoint value) {
                if (systemSetEndpointBuilder_ == null) {
                    if (payloadCase_ == 11 &&
                            payload_ != System.System__SetEndpoint.getDefaultInstance()) {
                        payload_ = System.System__SetEndpoint.newBuilder((System.System__SetEndpoint) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 11) {
                        systemSetEndpointBuilder_.mergeFrom(value);
                    } else {
                        systemSetEndpointBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 11;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            public Builder clearSystemSetEndpoint() {
                if (systemSetEndpointBuilder_ == null) {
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
                    systemSetEndpointBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            public System.System__SetEndpoint.Builder getSystemSetEndpointBuilder() {
                return getSystemSetEndpointFieldBuilder().getBuilder();
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            public System.System__SetEndpointOrBuilder getSystemSetEndpointOrBuilder() {
                if ((payloadCase_ == 11) && (systemSetEndpointBuilder_ != null)) {
                    return systemSetEndpointBuilder_.getMessageOrBuilder();
                } else {
                    if (payloadCase_ == 11) {
                        return (System.System__SetEndpoint) payload_;
                    }
                    return System.System__SetEndpoint.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__SetEndpoint system__SetEndpoint = 11;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__SetEndpoint, System.System__SetEndpoint.Builder, System.System__SetEndpointOrBuilder>
            getSystemSetEndpointFieldBuilder() {
                if (systemSetEndpointBuilder_ == null) {
                    if (!(payloadCase_ == 11)) {
                        payload_ = System.System__SetEndpoint.getDefaultInstance();
                    }
                    systemSetEndpointBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            System.System__SetEndpoint, System.System__SetEndpoint.Builder, System.System__SetEndpointOrBuilder>(
                            (System.System__SetEndpoint) payload_,
                            getParentForChildren(),
                            isClean());
                    payload_ = null;
                }
                payloadCase_ = 11;
                onChanged();
                return systemSetEndpointBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__ResetUserInactivity, System.System__ResetUserInactivity.Builder, System.System__ResetUserInactivityOrBuilder> systemResetUserInactivityBuilder_;

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             *
             * @return Whether the system__ResetUserInactivity field is set.
             */
            public boolean hasSystemResetUserInactivity() {
                return payloadCase_ == 12;
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             *
             * @return The system__ResetUserInactivity.
             */
            public System.System__ResetUserInactivity getSystemResetUserInactivity() {
                if (systemResetUserInactivityBuilder_ == null) {
                    if (payloadCase_ == 12) {
                        return (System.System__ResetUserInactivity) payload_;
                    }
                    return System.System__ResetUserInactivity.getDefaultInstance();
                } else {
                    if (payloadCase_ == 12) {
                        return systemResetUserInactivityBuilder_.getMessage();
                    }
                    return System.System__ResetUserInactivity.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            public Builder setSystemResetUserInactivity(System.System__ResetUserInactivity value) {
                if (systemResetUserInactivityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    payload_ = value;
                    onChanged();
                } else {
                    systemResetUserInactivityBuilder_.setMessage(value);
                }
                payloadCase_ = 12;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            public Builder setSystemResetUserInactivity(
                    System.System__ResetUserInactivity.Builder builderForValue) {
                if (systemResetUserInactivityBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemResetUserInactivityBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 12;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            public Builder mergeSystemResetUserInactivity(System.System__ResetUserInactivity value) {
                if (systemResetUserInactivityBuilder_ == null) {
                    if (payloadCase_ == 12 &&
                            payload_ != System.System__ResetUserInactivity.getDefaultInstance()) {
                        payload_ = System.System__ResetUserInactivity.newBuilder((System.System__ResetUserInactivity) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 12) {
                        systemResetUserInactivityBuilder_.mergeFrom(value);
                    } else {
                        systemResetUserInactivityBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 12;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            public Builder clearSystemResetUserInactivity() {
                if (systemResetUserInactivityBuilder_ == null) {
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
                    systemResetUserInactivityBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            public System.System__ResetUserInactivity.Builder getSystemResetUserInactivityBuilder() {
                return getSystemResetUserInactivityFieldBuilder().getBuilder();
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            public System.System__ResetUserInactivityOrBuilder getSystemResetUserInactivityOrBuilder() {
                if ((payloadCase_ == 12) && (systemResetUserInactivityBuilder_ != null)) {
                    return systemResetUserInactivityBuilder_.getMessageOrBuilder();
                } else {
                    if (payloadCase_ == 12) {
                        return (System.System__ResetUserInactivity) payload_;
                    }
                    return System.System__ResetUserInactivity.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__ResetUserInactivity system__ResetUserInactivity = 12;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__ResetUserInactivity, System.System__ResetUserInactivity.Builder, System.System__ResetUserInactivityOrBuilder>
            getSystemResetUserInactivityFieldBuilder() {
                if (systemResetUserInactivityBuilder_ == null) {
                    if (!(payloadCase_ == 12)) {
                        payload_ = System.System__ResetUserInactivity.getDefaultInstance();
                    }
                    systemResetUserInactivityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            System.System__ResetUserInactivity, System.System__ResetUserInactivity.Builder, System.System__ResetUserInactivityOrBuilder>(
                            (System.System__ResetUserInactivity) payload_,
                            getParentForChildren(),
                            isClean());
                    payload_ = null;
                }
                payloadCase_ = 12;
                onChanged();
                return systemResetUserInactivityBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__ThrowException, System.System__ThrowException.Builder, System.System__ThrowExceptionOrBuilder> systemThrowExceptionBuilder_;

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             *
             * @return Whether the system__ThrowException field is set.
             */
            public boolean hasSystemThrowException() {
                return payloadCase_ == 13;
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             *
             * @return The system__ThrowException.
             */
            public System.System__ThrowException getSystemThrowException() {
                if (systemThrowExceptionBuilder_ == null) {
                    if (payloadCase_ == 13) {
                        return (System.System__ThrowException) payload_;
                    }
                    return System.System__ThrowException.getDefaultInstance();
                } else {
                    if (payloadCase_ == 13) {
                        return systemThrowExceptionBuilder_.getMessage();
                    }
                    return System.System__ThrowException.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            public Builder setSystemThrowException(System.System__ThrowException value) {
                if (systemThrowExceptionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    payload_ = value;
                    onChanged();
                } else {
                    systemThrowExceptionBuilder_.setMessage(value);
                }
                payloadCase_ = 13;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            public Builder setSystemThrowException(
                    System.System__ThrowException.Builder builderForValue) {
                if (systemThrowExceptionBuilder_ == null) {
                    payload_ = builderForValue.build();
                    onChanged();
                } else {
                    systemThrowExceptionBuilder_.setMessage(builderForValue.build());
                }
                payloadCase_ = 13;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            public Builder mergeSystemThrowException(System.System__ThrowException value) {
                if (systemThrowExceptionBuilder_ == null) {
                    if (payloadCase_ == 13 &&
                            payload_ != System.System__ThrowException.getDefaultInstance()) {
                        payload_ = System.System__ThrowException.newBuilder((System.System__ThrowException) payload_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        payload_ = value;
                    }
                    onChanged();
                } else {
                    if (payloadCase_ == 13) {
                        systemThrowExceptionBuilder_.mergeFrom(value);
                    } else {
                        systemThrowExceptionBuilder_.setMessage(value);
                    }
                }
                payloadCase_ = 13;
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            public Builder clearSystemThrowException() {
                if (systemThrowExceptionBuilder_ == null) {
                    if (payloadCase_ == 13) {
                        payloadCase_ = 0;
                        payload_ = null;
                        onChanged();
                    }
                } else {
                    if (payloadCase_ == 13) {
                        payloadCase_ = 0;
                        payload_ = null;
                    }
                    systemThrowExceptionBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            public System.System__ThrowException.Builder getSystemThrowExceptionBuilder() {
                return getSystemThrowExceptionFieldBuilder().getBuilder();
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            public System.System__ThrowExceptionOrBuilder getSystemThrowExceptionOrBuilder() {
                if ((payloadCase_ == 13) && (systemThrowExceptionBuilder_ != null)) {
                    return systemThrowExceptionBuilder_.getMessageOrBuilder();
                } else {
                    if (payloadCase_ == 13) {
                        return (System.System__ThrowException) payload_;
                    }
                    return System.System__ThrowException.getDefaultInstance();
                }
            }

            /**
             * <code>.protobuf.bean.System__ThrowException system__ThrowException = 13;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    System.System__ThrowException, System.System__ThrowException.Builder, System.System__ThrowExceptionOrBuilder>
            getSystemThrowExceptionFieldBuilder() {
                if (systemThrowExceptionBuilder_ == null) {
                    if (!(payloadCase_ == 13)) {
                        payload_ = System.System__ThrowException.getDefaultInstance();
                    }
                    systemThrowExceptionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            System.System__ThrowException, System.System__ThrowException.Builder, System.System__ThrowExceptionOrBuilder>(
                            (System.System__ThrowException) payload_,
                            getParentForChildren(),
                            isClean());
                    payload_ = null;
                }
                payloadCase_ = 13;
                onChanged();
                return systemThrowExceptionBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final DcsDirective DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DcsDirective();
        }

        public static DcsDirective getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<DcsDirective>
                PARSER = new com.google.protobuf.AbstractParser<DcsDirective>() {
            @Override
            public DcsDirective parsePartialFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new DcsDirective(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<DcsDirective> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<DcsDirective> getParserForType() {
            return PARSER;
        }

        @Override
        public DcsDirective getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}

/*
 * A protocol buffer message with three fields, version (1), params (2) and keyValue (3), built on
 * the shaded protobuf-lite runtime bundled with Tink. The private setters are reached only through
 * Builder, and parsing goes through parseFrom with the shared default instance. dynamicMethod is
 * the single entry point the runtime calls to create instances, builders, the field schema and the
 * parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements ProtoMessageOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod under a lock on the class; volatile so that a parser
     * published by one thread is seen fully by other threads.
     */
    private static volatile MessageParser<VersionedKeyValue> PARSER;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private KeyParams params_;
    private int version_;

    /**
     * Each setter calls copyOnWrite before changing the instance, so a message already returned by
     * build is not altered by later changes.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements ProtoMessageOrBuilder {
        public Builder setKeyValue(ByteString keyValue) {
            copyOnWrite();
            ((VersionedKeyValue) this.instance).setKeyValue(keyValue);
            return this;
        }

        public Builder setParams(KeyParams params) {
            copyOnWrite();
            ((VersionedKeyValue) this.instance).setParams(params);
            return this;
        }

        public Builder setVersion(int version) {
            copyOnWrite();
            ((VersionedKeyValue) this.instance).setVersion(version);
            return this;
        }

        private Builder() {
            super(VersionedKeyValue.DEFAULT_INSTANCE);
        }
    }

    static {
        // The empty instance is registered with the runtime, which uses it as the template for
        // building and parsing.
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    private VersionedKeyValue() {
        // keyValue starts as the empty byte string, while params stays null until it is set;
        // getParams hides that null.
        this.keyValue_ = ByteString.EMPTY;
    }

    private void setKeyValue(ByteString keyValue) {
        // Calling getClass on a null argument throws NullPointerException, so a null key value is
        // rejected before it is assigned.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setParams(KeyParams params) {
        // The same null check as in setKeyValue, so null params are rejected.
        params.getClass();
        this.params_ = params;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The field names are listed in field-number order 1, 2, 3, and the runtime
                // matches them to the fields of this class by name.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        // Read again inside the lock, so two threads that both saw null create
                        // only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always returns 1, so the message counts as initialized without any check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, since the answer above never changes.
                return null;
            default:
                // Any other method kind is rejected with an exception.
                throw new UnsupportedOperationException();
        }
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Builders start from the default instance, so fields that are not set keep their
        // defaults.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setVersion(int version) {
        this.version_ = version;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params reads as the KeyParams default instance instead of null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public int getVersion() {
        return this.version_;
    }
}

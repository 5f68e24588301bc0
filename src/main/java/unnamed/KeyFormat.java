/*
 * A protocol buffer lite message on the shaded protobuf runtime, holding two ints: a key size as
 * field 2 and a version as field 3. The runtime drives it through dynamicMethod, asking for new
 * instances, builders, the field table and a parser, and it binds fields by the names listed
 * there. Callers set values only through Builder.setKeySize; version has no setter here.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

@SuppressWarnings("JdkObsolete")
public final class KeyFormat extends
    GeneratedMessageLite<KeyFormat, KeyFormat.Builder> implements
    ProtoMessageOrBuilder {
  private KeyFormat() {}
  /**
   * Field numbers are wire tags; changing them breaks parsing of data that was already serialized.
   */
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;
  /**
   * @return The keySize.
   */
  public int getKeySize() {
    return keySize_;
  }
  /**
   * @param value The keySize to set.
   */
  private void setKeySize(int value) {
    
    keySize_ = value;
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private int version_;

  public static KeyFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyFormat();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // The runtime binds these backing field names in order, so they must match the declared
      // fields exactly.
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "keySize_",
            "version_",
          };
          java.lang.String info = "";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // The parser is created lazily with double-checked locking; because PARSER is volatile, a
      // thread that sees it non-null also sees it fully built.
      case GET_PARSER: {
        ProtoParser<KeyFormat> parser = PARSER;
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormat>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // Every instance always reports itself as initialized, and requests to set that state are
      // ignored.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Any other method request is rejected.
    throw new UnsupportedOperationException();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.o();
  }

  /**
   * Created and registered in the static initializer, so the runtime has the default instance for
   * this class before any parse or builder call.
   */
  private static final KeyFormat DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new KeyFormat();
    GeneratedMessageLite.registerDefaultInstance(
        KeyFormat.class, DEFAULT_INSTANCE);
  }

  private static volatile ProtoParser<KeyFormat> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          KeyFormat, Builder> implements
      ProtoMessageOrBuilder {
    /**
     * Every builder starts from the shared default instance.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @param value The keySize to set.
     * @return This builder for chaining.
     */
    public Builder setKeySize(int value) {
      j();
      ((KeyFormat) b).setKeySize(value);
      return this;
    }

  }
}

package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses serializations of type {@code SerializationT} into {@link bh4} objects.
 */
public abstract class SerializationParser<SerializationT extends wd8> {
  /**
   * Parses {@code SerializationT} and returns a {@link bh4}.
   *
   * @throws GeneralSecurityException if there was an error parsing the input.
   */
  public abstract bh4 parseKey(
      SerializationT serializedSerialization, j28 mSecurityParametersForParsing)
      throws GeneralSecurityException;

  /**
   * Only returned by getParameters(); parseKey does not read it.
   */
  private final cj0 parameters;
  private final Class<SerializationT> serializationClass;

  /**
   * Private, so instances come only from create(), which pairs the parse function with the
   * parameters and class it reports.
   */
  private SerializationParser(cj0 parameters, Class<SerializationT> serializationClass) {
    this.parameters = parameters;
    this.serializationClass = serializationClass;
  }

  /** Concrete parsing implementation. */
  public interface ParseFunction<SerializationT extends wd8> {
    /** Parses {@code serialization} and returns a {@link bh4}. */
    bh4 parse(SerializationT serialization, j28 mSecurityParametersForParsing)
        throws GeneralSecurityException;
  }

  /**
   * Creates a SerializationParser.
   *
   * @param parseFunction the concrete parse function
   * @param parameters the value returned by {@link #getParameters()}
   * @param serializationClass the value returned by {@link #getSerializationClass()}
   */
  public static <SerializationT extends wd8>
      SerializationParser<SerializationT> create(
          final ParseFunction<SerializationT> parseFunction,
          final cj0 parameters,
          final Class<SerializationT> serializationClass) {
    // This anonymous subclass passes parseKey straight to the given function, so any
    // GeneralSecurityException comes from that function unchanged.
    return new SerializationParser<SerializationT>(parameters, serializationClass) {
      @Override
      public bh4 parseKey(
          SerializationT serializedSerialization, j28 mSecurityParametersForParsing)
          throws GeneralSecurityException {
        return parseFunction.parse(serializedSerialization, mSecurityParametersForParsing);
      }
    };
  }

  /** Returns the input parameters of this SerializationParser. */
  public final cj0 getParameters() {
    return parameters;
  }

  /** Returns a {@code Class<SerializationT>} of the SerializationT. */
  public final Class<SerializationT> getSerializationClass() {
    return serializationClass;
  }
}

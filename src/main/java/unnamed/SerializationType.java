/*
 * Pairs a Serializer with the payload Class it handles. The constructor is private and the class
 * abstract, so instances come only from create, which returns an anonymous subclass. The factory
 * argument is not kept.
 */
package unnamed;

public abstract class SerializationType<SerializationT extends SerializationPayload> {
  private final Serializer serializer;
  
  private final Class<SerializationT> serializationClass;
  
  private SerializationType(Serializer serializer1, Class<SerializationT> serializationClass1) {
    this.serializer = serializer1;
    this.serializationClass = serializationClass1;
  }
  
  public static <SerializationT extends SerializationPayload> SerializationType<SerializationT> create(Factory<SerializationT> factory, Serializer serializer, Class<SerializationT> serializationClass) {
    return new SerializationType<SerializationT>(serializer, serializationClass) {
      
    };
  }
  
  public final Serializer getSerializer() {
    return this.serializer;
  }
  
  public final Class<SerializationT> getSerializationClass() {
    return this.serializationClass;
  }
  
  /**
   * Declares no methods; it only carries the payload type parameter.
   */
  public static interface Factory<SerializationT extends SerializationPayload> {}
}

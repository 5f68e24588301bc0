package unnamed;

/**
 * An item that has a name; NamedItem, HasText2 and ExternalIdentifier extend it (each declares its own accessors).
 */
public interface Named {
}

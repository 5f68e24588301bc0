package unnamed;

/**
 * General interface for items that has name.
 *
 */
public interface NamedItem extends Named {

  /**
   * Each implementing item must supply its name through this accessor.
   */
  String getName();
}

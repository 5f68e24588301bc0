/*
 * Holds one fixed integer ID, referenced by name rather than by value.
 */
package unnamed;

public final class LayoutIds3 {
  public static final int layoutId = 2131296266;
}

/*
 * Holds four fixed integer IDs, referenced by name rather than by literal value.
 */
package unnamed;

public final class DrawableIds2 {
  public static final int firstId = 2131231600;

  public static final int secondId = 2131231615;

  public static final int thirdId = 2131231659;

  public static final int fourthId = 2131231738;
}

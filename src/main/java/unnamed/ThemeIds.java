/*
 * Holds one compile-time integer constant for use by other code.
 */
package unnamed;

public final class ThemeIds {

    public static final int themeColorId = 2131689477;
}

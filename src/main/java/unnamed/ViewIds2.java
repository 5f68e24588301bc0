/*
 * Holds two compile-time integer constants for use by other code.
 */
package unnamed;

public final class ViewIds2 {

    public static final int primaryViewId = 2131363017;
    public static final int secondaryViewId = 2131363550;
}

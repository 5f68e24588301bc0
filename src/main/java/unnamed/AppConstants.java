/*
 * Holds a single UUID-formatted string constant for use elsewhere.
 */
package unnamed;

public final class AppConstants {
    public static final String uuid = "f87c16a8-b322-4300-a9f5-412c180a3834";
}

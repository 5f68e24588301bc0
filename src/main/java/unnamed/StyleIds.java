package unnamed;

/**
 * These constants are copied into callers at compile time, so callers must be recompiled after any
 * change.
 */
public final class StyleIds {
    public static final int styleIdA = 2132017697;
    public static final int styleIdB = 2132017698;
    public static final int styleIdC = 2132017699;
    public static final int styleIdD = 2132017700;
}

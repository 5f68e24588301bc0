package unnamed;

/**
 * Boolean resources of the accounts part.
 */
public final class BooleanResources {
    /** Whether the synthesis shows recently closed mortgages. */
    public static final int synthesis_flag = unnamed.R.bool.synthesis_flag;
}

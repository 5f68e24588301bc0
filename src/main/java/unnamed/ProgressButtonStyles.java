package unnamed;

/**
 * The styles a ProgressButton supports, compared with the style= its layout gives.
 */
public final class ProgressButtonStyles {
    public static final int Primary = R.style.ProgressButton_Primary;
    public static final int Secondary = R.style.ProgressButton_Secondary;
}

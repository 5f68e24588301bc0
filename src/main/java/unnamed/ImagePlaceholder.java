package unnamed;

/**
 * Placeholder images under the names the code reads them by.
 */
public final class ImagePlaceholder {
    public static final int DEFAULT = unnamed.R.drawable.card_placeholder;
}

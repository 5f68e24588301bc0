package unnamed;

/**
 * Drawables shown while a remote image loads.
 */
public final class ImagePlaceholders {
    public static final int card = unnamed.R.drawable.card_visual_placeholder;
}

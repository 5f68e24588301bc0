package unnamed;

/**
 * View types of the quick balance list: its last row, the show/hide toggle, is the footer.
 */
public final class ViewTypeIds {
    public static final int footer = unnamed.R.layout.activation_card;
}

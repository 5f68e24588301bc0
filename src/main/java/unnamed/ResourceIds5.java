package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ResourceIds5 {
    public static final int merchantTop = unnamed.R.string.text_item_merchant;
}

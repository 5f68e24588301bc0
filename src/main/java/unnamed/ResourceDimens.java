package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class ResourceDimens {
    public static final int bubbleMargin = R.dimen.bubble_margin;

    private ResourceDimens() {
    }
}

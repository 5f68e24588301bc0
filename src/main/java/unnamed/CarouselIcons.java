package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CarouselIcons {
    public static final int DEFAULT_ADD = unnamed.R.drawable.default_add;
}

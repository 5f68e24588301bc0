package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginDimens {
    public static final int carouselOffset = unnamed.R.dimen.carouselOffset;
}

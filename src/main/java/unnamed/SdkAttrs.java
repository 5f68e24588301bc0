package unnamed;

/**
 * Theme attributes the SDK screens read their colours from.
 */
public final class SdkAttrs {
    public static final int progressBulletColor = R.attr.colorAccent;
}

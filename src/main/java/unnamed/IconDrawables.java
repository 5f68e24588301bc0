package unnamed;

/**
 * The two icons a container's top bar may show.
 */
public final class IconDrawables {
    public static final int primary = R.drawable.container_icon_primary;
    public static final int secondary = R.drawable.container_icon_secondary;
}

package unnamed;

/**
 * Description read out for a container's top bar icon.
 */
public final class IconStrings {
    public static final int description = R.string.container_icon_description;
}

package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class IconResources {
    public static final int ICON_INFO = unnamed.R.drawable.icon_info;
    public static final int ICON_WARNING = unnamed.R.drawable.icon_warning;
    public static final int defaultConfigIcon = unnamed.R.drawable.default_config_icon;
    public static final int errorIcon = unnamed.R.drawable.error_icon;
    public static final int successIcon = unnamed.R.drawable.success_icon;
    public static final int wiseBanner = unnamed.R.drawable.wise_banner;
}

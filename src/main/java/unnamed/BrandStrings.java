package unnamed;

/**
 * The brand the app starts with, which picks the theme's palette.
 */
public final class BrandStrings {
    public static final int appInitBrandName = R.string.app_init_brand_name;
}

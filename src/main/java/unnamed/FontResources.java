package unnamed;

/**
 * The font resources of the app's typography (ThemeTypography): each upright and italic face reads
 * the one font the app ships for text, inter_regular.
 */
public final class FontResources {
    public static final int uprightPrimary = unnamed.R.font.inter_regular;
    public static final int italicPrimary = unnamed.R.font.inter_regular;
    public static final int uprightSecondary = unnamed.R.font.inter_regular;
    public static final int italicSecondary = unnamed.R.font.inter_regular;
    public static final int uprightTertiary = unnamed.R.font.inter_regular;
    public static final int italicTertiary = unnamed.R.font.inter_regular;
    public static final int uprightQuaternary = unnamed.R.font.inter_regular;
    public static final int italicQuaternary = unnamed.R.font.inter_regular;
}

package unnamed;

/**
 * Colours of the bullets of a BulletProgressBar, on screen and in the layout preview.
 */
public final class ColorAttrs {
    public static final int bulletColor = R.color.bulletColor;
    public static final int bulletPreviewColor = R.color.bulletPreviewColor;
}

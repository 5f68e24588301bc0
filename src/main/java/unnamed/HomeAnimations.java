package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class HomeAnimations {
    public static final int aw_slide_in_left = unnamed.R.anim.aw_slide_in_left;
    public static final int aw_slide_out_right = unnamed.R.anim.aw_slide_out_right;
}

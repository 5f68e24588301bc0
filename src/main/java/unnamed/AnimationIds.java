package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AnimationIds {
    public static final int LAYOUT_ANIMATION = unnamed.R.anim.list_layout_animation;
    public static final int enterAnimation = unnamed.R.anim.enter_animation;
    public static final int exitAnimation = unnamed.R.anim.exit_animation;
}

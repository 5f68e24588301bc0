package unnamed;

/**
 * Animators of the toolkit.
 */
public final class AnimatorIds {
    public static final int scroll_elevation = R.animator.scroll_elevation;
}

package unnamed;

/**
 * Animation ids of the fragment transitions, under the names the code reads them by.
 */
public final class AnimationResources {
    public static final int enter = unnamed.R.anim.enter;
    public static final int exit = unnamed.R.anim.exit;
    public static final int pop_enter = unnamed.R.anim.pop_enter;
    public static final int pop_exit = unnamed.R.anim.pop_exit;
}

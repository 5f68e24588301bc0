package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TransitionAnimations {
    public static final int DEFAULT = unnamed.R.anim.default_res;
    public static final int closeTransition = unnamed.R.anim.close_transition;
    public static final int enter = unnamed.R.anim.enter;
    public static final int enterAnimation = unnamed.R.anim.enter_animation;
    public static final int exit = unnamed.R.anim.exit;
    public static final int exitAnimation = unnamed.R.anim.exit_animation;
    public static final int list_layout_animation = unnamed.R.anim.list_layout_animation;
    public static final int modalEnter = unnamed.R.anim.modal_enter;
    public static final int neutral = unnamed.R.anim.neutral;
    public static final int popEnter = unnamed.R.anim.pop_enter;
    public static final int popEnterAnimation = unnamed.R.anim.pop_enter_animation;
    public static final int popExit = unnamed.R.anim.pop_exit;
    public static final int popExitAnimation = unnamed.R.anim.pop_exit_animation;
    public static final int pop_enter = unnamed.R.anim.pop_enter;
    public static final int pop_exit = unnamed.R.anim.pop_exit;
    public static final int screenTransition = unnamed.R.anim.screen_transition;
}

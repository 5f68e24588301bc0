package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AnimResIds {
    public static final int activity_enter_anim = unnamed.R.anim.activity_enter_anim;
    public static final int close_enter = unnamed.R.anim.close_enter;
    public static final int close_exit = unnamed.R.anim.close_exit;
    public static final int enter = unnamed.R.anim.enter;
    public static final int enterAnim = unnamed.R.anim.enter_anim;
    public static final int enter_animation = unnamed.R.anim.enter_animation;
    public static final int exit = unnamed.R.anim.exit;
    public static final int exitAnim = unnamed.R.anim.exit_anim;
    public static final int exit_animation = unnamed.R.anim.exit_animation;
    public static final int fragment_enter = unnamed.R.anim.fragment_enter;
    public static final int fragment_exit = unnamed.R.anim.fragment_exit;
    public static final int fragment_pop_enter = unnamed.R.anim.fragment_pop_enter;
    public static final int fragment_pop_exit = unnamed.R.anim.fragment_pop_exit;
    public static final int hold = unnamed.R.anim.hold;
    public static final int modalEnter = unnamed.R.anim.modal_enter;
    public static final int modalExit = unnamed.R.anim.modal_exit;
    public static final int modal_enter = unnamed.R.anim.modal_enter;
    public static final int modal_exit = unnamed.R.anim.modal_exit;
    public static final int null_animation = unnamed.R.anim.null_animation;
}

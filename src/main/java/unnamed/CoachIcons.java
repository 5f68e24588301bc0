package unnamed;

/**
 * Pictos of the coach notification detail rows.
 */
public final class CoachIcons {
    public static final int icThreshold = unnamed.R.drawable.ic_coach_threshold;
    public static final int icAdd = unnamed.R.drawable.ic_coach_add;
}

/*
 * Gathers int resource constants: three literal ids, plus a drawable and a style taken from the
 * generated R class.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int errorTitleRes = 2132017688;
    public static final int errorMessageRes = 2132017693;
    public static final int errorActionRes = 2132017702;
    public static final int continueActionResource = unnamed.R.drawable.ic_continue_prompt;
    public static final int thresholdsTitleStyle = unnamed.R.style.text_title;
}

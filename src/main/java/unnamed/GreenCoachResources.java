package unnamed;

/**
 * Resource ids of the green coach screens under the names the code reads them by.
 */
public final class GreenCoachResources {
    public static final int carbonFootprintResultTitle = R.string.green_coach_carbon_footprint_result_title;
}

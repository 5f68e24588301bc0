package unnamed;

/**
 * Titles of the mobility help entries.
 */
public final class MobilityHelpStrings {
    public static final int nationalHelpForVehicleTitle = unnamed.R.string.mobility_help_national_vehicle_title;
    public static final int localHelpForCarTitle = unnamed.R.string.mobility_help_local_car_title;
}

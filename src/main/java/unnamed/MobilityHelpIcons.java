package unnamed;

/**
 * Pictos of the mobility help entries.
 */
public final class MobilityHelpIcons {
    public static final int vehicleIcon = unnamed.R.drawable.ic_mobility_help_vehicle;
    public static final int carIcon = unnamed.R.drawable.ic_mobility_help_car;
}

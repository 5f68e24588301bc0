package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PulsarIds {
    public static final int pulsar_home = unnamed.R.id.pulsar_home;
}

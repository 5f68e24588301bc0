package unnamed;

/**
 * The cards boolean settings under the names the code reads them by.
 */
public final class BoolResources {
    public static final int cardUseCaseFlag = unnamed.R.bool.card_third_party_secret_pin_authorized;
}

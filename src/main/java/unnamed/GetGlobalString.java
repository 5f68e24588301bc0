package unnamed;

/**
 * Strings of the instant payment settings screen's loaders: loading the accounts, saving a toggle, a failed save.
 */
public final class GetGlobalString {
    public static final int loadingMessage = unnamed.R.string.transfer_instant_payment_loading;
    public static final int updatingMessage = unnamed.R.string.transfer_ptop_edition_loading;
    public static final int updateFailedMessage = unnamed.R.string.transfer_instant_payment_update_failed;
}

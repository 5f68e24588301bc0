package unnamed;

/**
 * Plural resources of the transfer screens.
 */
public final class TransferPlurals {
    private TransferPlurals() {
    }

    public static final int pendingTransfers = unnamed.R.plurals.transfer_pending_transfers;
}

package unnamed;

/**
 * Transition names of the views the transfer creation screens share when one opens the other.
 */
public final class CreationSharedElement {
    public static final int TRANSFER_CREATION_SHARED_AMOUNT = unnamed.R.string.transfer_creation_shared_amount;
    public static final int TRANSFER_CREATION_SHARED_TRANSFER_TITLE = unnamed.R.string.transfer_creation_shared_transfer_title;
}

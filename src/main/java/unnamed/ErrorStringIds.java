package unnamed;

/**
 * Error texts of the instant payment information screen.
 */
public final class ErrorStringIds {
    public static final int motifError = unnamed.R.string.transfer_motif_error;
}

package unnamed;

/**
 * The direct-debit sequence labels under the names SequenceType reads them by.
 */
public final class Transactions {
    public static final int sequenceOneOff = unnamed.R.string.direct_debit_sequence_one_off;
    public static final int sequenceFirst = unnamed.R.string.direct_debit_sequence_first;
    public static final int sequenceRecurrent = unnamed.R.string.direct_debit_sequence_recurrent;
    public static final int sequenceFinal = unnamed.R.string.direct_debit_sequence_final;
    public static final int sequenceUnknown = unnamed.R.string.direct_debit_sequence_unknown;
}

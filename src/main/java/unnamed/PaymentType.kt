package unnamed

/**
 * Define type of payments.
 */
enum class PaymentType(val code: String, val label: Int, val tagValue: String) {
    /**
     * Debit.
     */
    DEBIT("PRELEVEMENT", ThresholdLabels.debitLabel, "prelevement"),

    /**
     * Transfer.
     */
    TRANSFER("VIREMENT", ThresholdLabels.transferLabel, "virement"),

    /**
     * Card payment.
     */
    CARD_PAYMENT("CB", ThresholdLabels.cardPaymentLabel, "carte bancaire"),

    /**
     * Check.
     */
    CHECK("CHEQUE", ThresholdLabels.checkLabel, "cheques"),

    /**
     * Cash.
     */
    CASH("ESPECE", ThresholdLabels.cashLabel, "especes");

    companion object {
        /**
         * Get [PaymentType] from its code, [DEBIT] when no type matches.
         * @param code code to find.
         */
        fun fromCode(code: String?): PaymentType {
            // A null or unknown code falls back to DEBIT rather than failing. Matching is exact
            // and case-sensitive.
            return values().find { it.code == code } ?: DEBIT
        }

        /**
         * Get all types.
         */
        fun getAll(): List<PaymentType> {
            // Builds a new list on each call, in declaration order.
            return values().toList()
        }
    }
}

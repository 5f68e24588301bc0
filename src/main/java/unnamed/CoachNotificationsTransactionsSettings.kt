package unnamed

/**
 * @param name - name filter.
 * @param amount - amount filter.
 * @param income - income filter.
 * @param typeList - selected types.
 **/
data class CoachNotificationsTransactionsSettings(
        val name: String? = null,
        val amount: Int? = null,
        val income: Income? = null,
        val typeList: MutableList<PaymentType> = arrayListOf()
)

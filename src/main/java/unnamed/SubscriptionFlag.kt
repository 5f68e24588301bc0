/*
 * Lists subscription-related parameter keys. Each constant's title is its slash-separated path,
 * e.g. CREDITS gives "Subscription/Credits".
 */
package unnamed

enum class SubscriptionFlag(private val paramKey: String) : Titled {
    SUBSCRIPTION("Subscription/SubscriptionEnabled"),
    CREDITS("Subscription/Credits"),
    INSURANCES("Subscription/Insurances"),
    SAVINGS("Subscription/Savings"),
    CREDIT_CASH_LOAN("Subscription/CreditCashLoan"),
    CREDIT_CAR_LOAN("Subscription/CreditCarLoan"),
    CREDIT_GREEN_CAR_LOAN("Subscription/CreditGreenCarLoan"),
    CREDIT_WORK_LOAN("Subscription/CreditWorkLoan"),
    CREDIT_STUDENT_LOAN("Subscription/CreditStudentLoan"),
    CREDIT_REAL_ESTATE_LOAN("Subscription/CreditRealEstateLoan"),
    SIMULATION_CAR("Subscription/SimulationCar"),
    SIMULATION_MOTORCYCLE("Subscription/SimulationMotorcycle"),
    SIMULATION_HOUSE("Subscription/SimulationHouse");

    /**
     * Returns the private paramKey as is. Through Titled, callers see only the raw key string.
     */
    override val title: String
        get() = paramKey
}

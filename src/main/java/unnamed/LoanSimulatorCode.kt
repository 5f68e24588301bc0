package unnamed

/**
 * The consumer loan simulators, by the type code the simulator URL carries (the same codes as the
 * credit simulator deep links' typecode).
 */
enum class LoanSimulatorCode(val code: String) {
    CASH("tresorerie"),
    GREEN_CAR("autoGreen"),
    CAR("auto"),
    STUDENT("etudiant"),
    WORK("travaux")
}

package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyOpenDaysItemBapi

/**
 * Représente un jour de la semaine ainsi que ses horaires d'ouverture.
 *
 * @property day le jour de la semaine où s'applique ces horaires.
 * @property dayOpeningCode périodicité des horaires ouvrés de l'agence.
 * @property openingTime l'heure d'ouverture de l'agence pour ce jour précis.
 * @property closingTime l'heure de fermeture de l'agence pour ce jour précis.
 * @property appointmentOnlyIndicator indique si l'agence est ouverte uniquement sur rendez-vous.
 * @property open indique si l'agence est ouverte ce jour.
 */
class AgencyOpenDaysItem(
    val day: Weekday,
    val dayOpeningCode: DayPeriod,
    private val openingTime: String,
    private val closingTime: String,
    val appointmentOnlyIndicator: Boolean,
    val open: Boolean) {

    /**
     * Recomputed on every read. If formatTime gives "09:00" and "12:00", an appointment-only day
     * shows "09:00 - 12:00*".
     */
    val formatOpeningHours: String
        get() {
            val formattedStart = TimeFormatter.formatTime(openingTime)
            val formattedEnd = TimeFormatter.formatTime(closingTime)
            var result = "$formattedStart - $formattedEnd"
            if (appointmentOnlyIndicator) {
                result += "*"
            }
            return result
        }

    /**
     * Compares every constructor field, private times included, so items are equal by value; keep
     * in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgencyOpenDaysItem) return false

        if (day != other.day) return false
        if (dayOpeningCode != other.dayOpeningCode) return false
        if (openingTime != other.openingTime) return false
        if (closingTime != other.closingTime) return false
        if (appointmentOnlyIndicator != other.appointmentOnlyIndicator) return false
        if (open != other.open) return false

        return true
    }

    /**
     * Uses exactly the fields equals compares; booleans count as 1 or 0 under the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = day.hashCode()
        result = 31 * result + dayOpeningCode.hashCode()
        result = 31 * result + openingTime.hashCode()
        result = 31 * result + closingTime.hashCode()
        result = 31 * result + (if (appointmentOnlyIndicator) 1 else 0)
        result = 31 * result + (if (open) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AgencyOpenDaysItem(" +
                "day=$day, " +
                "dayOpeningCode=$dayOpeningCode, " +
                "openingTime=$openingTime, " +
                "closingTime=$closingTime, " +
                "appointmentOnlyIndicator=$appointmentOnlyIndicator, " +
                "open=$open" +
                ")"
    }

    companion object {
        /**
         * Missing BAPI fields fall back to empty codes or strings and to false, so a null day type
         * reaches Weekday.byCode as "".
         */
        fun fromBapi(agencyOpenDaysItemBapi: AgencyOpenDaysItemBapi): AgencyOpenDaysItem =
                AgencyOpenDaysItem(
                        day = Weekday.fromCode(agencyOpenDaysItemBapi.dayType?.code ?: ""),
                        dayOpeningCode = DayPeriod.fromCode(agencyOpenDaysItemBapi.dayOpeningCode?.code ?: ""),
                        openingTime = agencyOpenDaysItemBapi.openingTime ?: "",
                        closingTime = agencyOpenDaysItemBapi.closingTime ?: "",
                        appointmentOnlyIndicator = agencyOpenDaysItemBapi.appointmentOnlyIndicator ?: false,
                        open = agencyOpenDaysItemBapi.openIndicator ?: false)
    }
}

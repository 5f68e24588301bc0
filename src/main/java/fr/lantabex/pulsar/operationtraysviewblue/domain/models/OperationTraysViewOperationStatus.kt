/*
 * Operation statuses, each with a display string resource, an optional raw code, the status
 * categories it belongs to and a visibility flag. fromCategory filters the statuses by category,
 * and fromCode resolves a raw code, logging a warning and falling back to UNKNOWN when nothing
 * matches.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatusCategory.BENEFICIARY
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatusCategory.DEBIT
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatusCategory.FILE
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatusCategory.ORDER
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatusCategory.OTHER
import timber.log.Timber
import unnamed.StringResourceIds

/**
 * Entries that omit categories belong only to OTHER, and UNKNOWN is the only entry with visible
 * set to false.
 */
enum class OperationTraysViewOperationStatus(
    val statusName: Int,
    val code: String?,
    val categories: List<OperationTraysViewOperationStatusCategory> = listOf(OTHER),
    val visible: Boolean = true
) {

    /**
     * ALL has a null code and lists every category, so fromCategory includes it for any category,
     * and fromCode(null) returns ALL rather than UNKNOWN.
     */
    ALL(
        StringResourceIds.statusAll,
        null,
        listOf(ORDER, DEBIT, FILE, BENEFICIARY, OTHER)
    ),

    VALIDATED(
        StringResourceIds.statusValidated,
        "10",
        listOf(ORDER, FILE)
    ), //Valide

    REFUSED(
        StringResourceIds.statusRefused,
        "30",
        listOf(ORDER)
    ), //Refuse

    DELETED(
        StringResourceIds.statusDeleted,
        "40",
        listOf(ORDER, DEBIT, FILE)
    ), //Supprime

    REJECTED(
        StringResourceIds.statusRejected,
        "50",
        listOf(ORDER)
    ), //Rejete

    EXECUTED(
        StringResourceIds.statusExecuted,
        "60",
        listOf(ORDER)
    ), //Execute

    REPAYED(
        StringResourceIds.statusRepayed,
        "70",
        listOf(DEBIT)
    ), //Rembourse

    PAYED(
        StringResourceIds.statusPayed,
        "80",
        listOf(DEBIT)
    ), //Paye

    IN_ANOMALY(
        StringResourceIds.statusInAnomaly,
        "99",
        listOf(OperationTraysViewOperationStatusCategory.FILE)
    ), //En anomalie

    ACTIVE(StringResourceIds.statusActive, "A"), //Active

    INACTIVE(
        StringResourceIds.statusInactive,
        "01",
        listOf(BENEFICIARY)
    ), //Inactif

    BEING_ACTIVATED(
        StringResourceIds.statusBeingActivated,
        "02",
        listOf(BENEFICIARY)
    ), //En cours d'activation

    TO_VALIDATE(
        StringResourceIds.statusToValidate,
        "00",
        listOf(ORDER, OperationTraysViewOperationStatusCategory.FILE)
    ), //A valider

    IN_PROGRESS(
        StringResourceIds.statusInProgress,
        "11"
    ), //En cours

    /**
     * fromCode returns this when no code matches; passing its own code string also returns it, but
     * without logging, and its default OTHER category makes fromCategory(OTHER) include it.
     */
    UNKNOWN(
        StringResourceIds.statusUnknown,
        "#error#",
        visible = false
    );


    companion object {
        /**
         * Keeps declaration order; for example, fromCategory(DEBIT) gives ALL, DELETED, REPAYED,
         * PAYED.
         */
        fun fromCategory(category: OperationTraysViewOperationStatusCategory): List<OperationTraysViewOperationStatus> =
            values().filter {
                category in it.categories
            }

        /**
         * Exact, case-sensitive match on code; "10" gives VALIDATED, while an unlisted code such
         * as "12" logs a warning and yields UNKNOWN.
         */
        fun fromCode(code: String?): OperationTraysViewOperationStatus = values()
            .firstOrNull {
                it.code == code
            } ?: run {
            Timber.w("Unknown operation status $code")
            UNKNOWN
        }
    }
}

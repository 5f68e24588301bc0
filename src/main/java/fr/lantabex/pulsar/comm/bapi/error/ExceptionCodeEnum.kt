/*
 * Maps error code strings to two display flags and groups codes by the operation field the user
 * must correct. Entries from BAD_AMOUNT through DQE_VALIDATION_REQUIRED set only
 * displayAndCatchError, and every later entry sets only displayErrorOnly, so no entry sets both
 * flags or neither. The companion predicates compare a raw code string to entry codes with exact,
 * case-sensitive equality and return false for unknown codes.
 */
package fr.lantabex.pulsar.comm.bapi.error

/**
 * The extension functions match code against BAPIException.codeError, and the flags decide whether
 * an error needs user action or is only shown.
 */
enum class ExceptionCodeEnum(
    val code: String,
    val displayAndCatchError: Boolean,
    val displayErrorOnly: Boolean
) {
    /**
     * Codes in this group make errorRequiresAction and isGlobalBapiExceptionAndHasToBeDisplayed
     * return true.
     */
    BAD_AMOUNT("bpce.badAmount", true, false),
    ACCOUNT_DEBTOR("bpce.accountDebtor", true, false),
    ACCOUNT_CREDITOR("bpce.accountCreditor", true, false),
    PAYEE("bpce.beneficiaire", true, false),
    BAD_DAY("bpce.badDay", true, false),
    BALANCE("bpce.balance", true, false),
    DUE_DATE("bpce.dueDate", true, false),
    EXECUTION_DATE("bpce.executionDate", true, false),
    PERIODICITY_TRANSFER("bpce.periodicityTransfer", true, false),
    /**
     * These two codes lack the "bpce." prefix and are matched verbatim, like all the others.
     */
    INSUFFICIENT_AUTH_LEVEL("insufficientAuthLevel", true, false),
    DQE_VALIDATION_REQUIRED("PERSON.MOBILE_OPERATOR_VALIDATION", true, false),
    /**
     * From here on, codes make hasToBeDisplayedOnly return true and errorRequiresAction return
     * false.
     */
    TRANSFER("bpce.Transfer", false, true),
    BUSINESS("bpce.Business", false, true),
    TECHNICAL("bpce.technical", false, true),
    ADMINISTRATION("bpce.administration", false, true),
    BAD_ACCOUNT("bpce.badAccount", false, true),
    BAD_ACCOUNT_IDENTIFICATION("bpce.badAccountIdentification", false, true),
    BAD_ACTION("bpce.badAction", false, true),
    BAD_OPTION("bpce.badOption", false, true),
    CANAL("bpce.canal", false, true),
    COMMISSION("bpce.commission", false, true),
    DELEGATION("bpce.delegation", false, true),
    DEVISE("bpce.devise", false, true),
    DOMICILIATION("bpce.domiciliation", false, true),
    MATRICULE_COMPTE("bpce.matriculeCompte", false, true),
    NPAI("bpce.npai", false, true),
    PARAMETER("bpce.parameter", false, true),
    PRE_DECISION("bpce.preDecision", false, true),
    REFERENCE("bpce.reference", false, true),
    STATUT_INCOMPATIBLE("bpce.statutIncompatible", false, true),
    TECHNIQUE("bpce.technique", false, true)
    ;
    companion object {

        /**
         * Vrai si un montant (de l'opération) doit être modifié par l'utilisateur
         */
        fun hasAmountError(exceptionCode: String): Boolean {
            // Only the BAD_AMOUNT code qualifies, so "bpce.BadAmount" returns false because the
            // case differs.
            return exceptionCode == BAD_AMOUNT.code
        }

        /**
         * Vrai si un créancier (de l'opération) doit être modifié par l'utilisateur
         */
        fun hasCreditorError(exceptionCode: String): Boolean {
            // A payee code counts as a creditor error as well as the creditor account code.
            return exceptionCode == ACCOUNT_CREDITOR.code ||
                    exceptionCode == PAYEE.code
        }

        /**
         * Vrai si une date (de l'opération) doit être modifiée par l'utilisateur (en particulier d'exécution).
         */
        fun hasDateError(exceptionCode: String): Boolean {
            // Three date codes qualify, and periodicity is checked separately by
            // hasPeriodicityError.
            return exceptionCode == BAD_DAY.code ||
                    exceptionCode == EXECUTION_DATE.code ||
                    exceptionCode == DUE_DATE.code
        }

        /**
         * Vrai si un débiteur (de l'opération) doit être modifié par l'utilisateur
         */
        fun hasDebtorError(exceptionCode: String): Boolean {
            // A balance code counts as a debtor error alongside the debtor account code.
            return exceptionCode == ACCOUNT_DEBTOR.code ||
                    exceptionCode == BALANCE.code
        }

        /**
         * Vrai si une périodicité (de l'opération) doit être modifiée par l'utilisateur
         */
        fun hasPeriodicityError(exceptionCode: String): Boolean {
            return exceptionCode == PERIODICITY_TRANSFER.code
        }
    }
}

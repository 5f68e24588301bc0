/*
 * Maps backend operation codes to enum entries, each carrying a string resource id for its label,
 * a category and a visibility flag that is false only for UNKNOWN. The has…Display methods say,
 * per entry, whether a given field applies; each checks membership in a fixed array or equality
 * with one entry, so the order inside the arrays does not matter. A raw code becomes an entry
 * through the companion extension String?.operationType(), which falls back to UNKNOWN and logs a
 * warning. The category backs isFilesTransfer and isBeneficiaryAddition.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import timber.log.Timber
import unnamed.StringResourceIds

/**
 * typeName holds a resource id from StringResourceIds, not text; each code must be unique, because
 * lookup returns the first entry whose code matches.
 */
enum class OperationTraysViewOperationType(
	val typeName: Int,
	val code: String,
	val category: OperationTraysViewOperationTypeCategory,
	val visible: Boolean = true,
) {
	/**
	 * Several FILE codes differ from an ORDER or DEBIT code only in the leading digit, for example
	 * 900392 against 000392 and 900371 against 000371, so those codes must stay distinct.
	 */
	ORGANISATION_TRANSFERTS(StringResourceIds.organisationTransferts, "000404", OperationTraysViewOperationTypeCategory.ORDER),
	INTRAGROUP_CASH_TRANSFERTS(StringResourceIds.intragroupCashTransferts, "000413", OperationTraysViewOperationTypeCategory.ORDER),
	SEPA_UNITARY_TRANSFERTS(StringResourceIds.sepaUnitaryTransferts, "000392", OperationTraysViewOperationTypeCategory.ORDER),
	SEPA_LIST_TRANSFERTS(StringResourceIds.sepaListTransferts, "001047", OperationTraysViewOperationTypeCategory.ORDER),
	WORLDWIDE_UNITARY_TRANSFERTS(StringResourceIds.worldwideUnitaryTransferts, "000139", OperationTraysViewOperationTypeCategory.ORDER),
	ACCOUNT_TO_ACCOUNT_TRANSFERTS(StringResourceIds.accountToAccountTransferts, "000136", OperationTraysViewOperationTypeCategory.ORDER),
	SEPA_WAGE_TRANSFERTS(StringResourceIds.sepaWageTransferts, "001048", OperationTraysViewOperationTypeCategory.ORDER),
	SEPA_LIST_WAGE_TRANSFERTS(StringResourceIds.sepaListWageTransferts, "001078", OperationTraysViewOperationTypeCategory.ORDER),
	WORLDWIDE_WAGE_UNITARY_TRANSFERTS(StringResourceIds.worldwideWageUnitaryTransferts, "001079", OperationTraysViewOperationTypeCategory.ORDER),

	/**
	 * No FILE entry appears in any has…Display list, so every display check returns false for
	 * these; only isFilesTransfer is true.
	 */
	FILES_TRANSFER_SEPA_DAY(StringResourceIds.filesTransferSepaDay, "001125", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_SEPA(StringResourceIds.filesTransferSepa, "900392", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_WORLDWIDE(StringResourceIds.filesTransferWorldwide, "000379", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_INTRAGROUP(StringResourceIds.filesTransferIntragroup, "900413", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_ADMINISTRATIVE(StringResourceIds.filesTransferAdministrative, "900404", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_BTOC(StringResourceIds.filesTransferBtoc, "900482", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_BTOB(StringResourceIds.filesTransferBtob, "000706", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_LCR(StringResourceIds.filesTransferLcr, "900371", OperationTraysViewOperationTypeCategory.FILE),
	FILES_TRANSFER_COUPON(StringResourceIds.filesTransferCoupon, "000390", OperationTraysViewOperationTypeCategory.FILE),

	EFFECTS_DEPOSIT(StringResourceIds.effectsDeposit, "000371", OperationTraysViewOperationTypeCategory.DEBIT),
	UNIT_DEBITS(StringResourceIds.unitDebits, "000482", OperationTraysViewOperationTypeCategory.DEBIT),
	LIST_DEBITS(StringResourceIds.listDebits, "001045", OperationTraysViewOperationTypeCategory.DEBIT),
	PERMANANTS_DEBITS(StringResourceIds.permanantsDebits, "001046", OperationTraysViewOperationTypeCategory.DEBIT),

	/**
	 * BENEFICIARY entries answer true only for operation, name or social reason, BIC and IBAN, and
	 * false for amount, reason, reference and all dates.
	 */
	BA_WAGE_TRANSFERTS(StringResourceIds.baWageTransferts, "001042", OperationTraysViewOperationTypeCategory.BENEFICIARY),
	BA_SUPPLIERS_TRANSFERTS(StringResourceIds.baSuppliersTransferts, "001041", OperationTraysViewOperationTypeCategory.BENEFICIARY),
	BA_INTRAGROUP_CASH_TRANSFERTS(StringResourceIds.baIntragroupCashTransferts, "001043", OperationTraysViewOperationTypeCategory.BENEFICIARY),
	BA_CLASSICS_TRANSFERTS(StringResourceIds.baClassicsTransferts, "001039", OperationTraysViewOperationTypeCategory.BENEFICIARY),
	BA_ADMINISTRATIVES_TRANSFERTS(StringResourceIds.baAdministrativesTransferts, "001040", OperationTraysViewOperationTypeCategory.BENEFICIARY),

	/**
	 * Fallback for unmatched codes; it is in no display list, so every check is false. The literal
	 * "#error#" passed to operationType() also resolves here, but without the warning.
	 */
	UNKNOWN(StringResourceIds.unknownOperationType, "#error#", OperationTraysViewOperationTypeCategory.OTHER, false);

	val isFilesTransfer: Boolean
		get() = category == OperationTraysViewOperationTypeCategory.FILE

	val isBeneficiaryAddition: Boolean
		get() = category == OperationTraysViewOperationTypeCategory.BENEFICIARY

	/**
	 * True for every ORDER and BENEFICIARY entry and every DEBIT entry except EFFECTS_DEPOSIT;
	 * each call builds a new array and scans it linearly.
	 */
	fun hasOperationDisplay(): Boolean =
		arrayOf(
			ACCOUNT_TO_ACCOUNT_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			SEPA_LIST_TRANSFERTS,
			SEPA_LIST_WAGE_TRANSFERTS,
			SEPA_WAGE_TRANSFERTS,
			UNIT_DEBITS,
			PERMANANTS_DEBITS,
			LIST_DEBITS,
			ORGANISATION_TRANSFERTS,
			INTRAGROUP_CASH_TRANSFERTS,
			BA_WAGE_TRANSFERTS,
			BA_SUPPLIERS_TRANSFERTS,
			BA_INTRAGROUP_CASH_TRANSFERTS,
			BA_CLASSICS_TRANSFERTS,
			BA_ADMINISTRATIVES_TRANSFERTS
		).contains(this)

	fun hasAccountNumberDisplay(): Boolean =
			arrayOf(
				ACCOUNT_TO_ACCOUNT_TRANSFERTS,
				SEPA_WAGE_TRANSFERTS,
				UNIT_DEBITS,
				PERMANANTS_DEBITS
			).contains(this)

	/**
	 * Excludes the three list entries, ACCOUNT_TO_ACCOUNT_TRANSFERTS and EFFECTS_DEPOSIT; all
	 * other ORDER, DEBIT and BENEFICIARY entries are included.
	 */
	fun hasNameOrSocialReasonDisplay(): Boolean =
		arrayOf(
			ORGANISATION_TRANSFERTS,
			INTRAGROUP_CASH_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			SEPA_WAGE_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			UNIT_DEBITS,
			PERMANANTS_DEBITS,
			BA_WAGE_TRANSFERTS,
			BA_SUPPLIERS_TRANSFERTS,
			BA_INTRAGROUP_CASH_TRANSFERTS,
			BA_CLASSICS_TRANSFERTS,
			BA_ADMINISTRATIVES_TRANSFERTS
		).contains(this)

	/**
	 * Same set as hasOperationDisplay minus ORGANISATION_TRANSFERTS, INTRAGROUP_CASH_TRANSFERTS
	 * and the BENEFICIARY entries.
	 */
	fun hasReasonDisplay(): Boolean =
		arrayOf(
			ACCOUNT_TO_ACCOUNT_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			SEPA_LIST_TRANSFERTS,
			SEPA_LIST_WAGE_TRANSFERTS,
			SEPA_WAGE_TRANSFERTS,
			UNIT_DEBITS,
			PERMANANTS_DEBITS,
			LIST_DEBITS,
		).contains(this)

	/**
	 * INTRAGROUP_CASH_TRANSFERTS is absent from hasReasonDisplay, so this check and that one are
	 * never both true.
	 */
	fun hasReasonOrLabelDisplay(): Boolean = this == INTRAGROUP_CASH_TRANSFERTS

	/**
	 * All nine ORDER entries plus EFFECTS_DEPOSIT; the other DEBIT entries take hasDueDateDisplay
	 * or hasNextDueDateDisplay instead, so each DEBIT entry has exactly one date check true.
	 */
	fun hasExecutionDateDisplay(): Boolean =
		arrayOf(
			ACCOUNT_TO_ACCOUNT_TRANSFERTS,
			ORGANISATION_TRANSFERTS,
			INTRAGROUP_CASH_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			SEPA_LIST_TRANSFERTS,
			SEPA_LIST_WAGE_TRANSFERTS,
			SEPA_WAGE_TRANSFERTS,
			EFFECTS_DEPOSIT
		).contains(this)

	fun hasDueDateDisplay(): Boolean = arrayOf(UNIT_DEBITS, LIST_DEBITS).contains(this)

	fun hasNextDueDateDisplay(): Boolean = this == PERMANANTS_DEBITS

	fun hasEffectsNumberDisplay(): Boolean = this == EFFECTS_DEPOSIT

	fun hasAccountLabelDisplay(): Boolean = this == ACCOUNT_TO_ACCOUNT_TRANSFERTS

	/**
	 * Every DEBIT entry plus the ORDER entries except ACCOUNT_TO_ACCOUNT_TRANSFERTS and
	 * INTRAGROUP_CASH_TRANSFERTS.
	 */
	fun hasReferenceDisplay(): Boolean =
		arrayOf(
			ORGANISATION_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			SEPA_LIST_TRANSFERTS,
			SEPA_LIST_WAGE_TRANSFERTS,
			SEPA_WAGE_TRANSFERTS,
			EFFECTS_DEPOSIT,
			UNIT_DEBITS,
			PERMANANTS_DEBITS,
			LIST_DEBITS,
		).contains(this)

	/**
	 * Exactly the nine ORDER and four DEBIT entries; FILE, BENEFICIARY and UNKNOWN return false.
	 */
	fun hasAmountDisplay(): Boolean =
			arrayOf(
				ACCOUNT_TO_ACCOUNT_TRANSFERTS,
				ORGANISATION_TRANSFERTS,
				INTRAGROUP_CASH_TRANSFERTS,
				WORLDWIDE_UNITARY_TRANSFERTS,
				SEPA_UNITARY_TRANSFERTS,
				WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
				SEPA_LIST_TRANSFERTS,
				SEPA_LIST_WAGE_TRANSFERTS,
				SEPA_WAGE_TRANSFERTS,
				EFFECTS_DEPOSIT,
				UNIT_DEBITS,
				PERMANANTS_DEBITS,
				LIST_DEBITS
			).contains(this)

	/**
	 * Only the three list-based entries.
	 */
	fun hasGroupNameDisplay(): Boolean =
			arrayOf(
				SEPA_LIST_TRANSFERTS,
				SEPA_LIST_WAGE_TRANSFERTS,
				LIST_DEBITS
			).contains(this)

	fun hasComplementDisplay(): Boolean =
			arrayOf(
				ACCOUNT_TO_ACCOUNT_TRANSFERTS,
				ORGANISATION_TRANSFERTS,
				INTRAGROUP_CASH_TRANSFERTS
			).contains(this)

	/**
	 * The hasIBANDisplay set plus SEPA_WAGE_TRANSFERTS, UNIT_DEBITS and PERMANANTS_DEBITS, which
	 * also answer true in hasAccountNumberDisplay.
	 */
	fun hasBICDisplay(): Boolean =
		arrayOf(
			ORGANISATION_TRANSFERTS,
			INTRAGROUP_CASH_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			SEPA_WAGE_TRANSFERTS,
			BA_WAGE_TRANSFERTS,
			BA_SUPPLIERS_TRANSFERTS,
			BA_INTRAGROUP_CASH_TRANSFERTS,
			BA_CLASSICS_TRANSFERTS,
			BA_ADMINISTRATIVES_TRANSFERTS,
			UNIT_DEBITS,
			PERMANANTS_DEBITS
		).contains(this)

	fun hasIBANDisplay(): Boolean =
		arrayOf(
			ORGANISATION_TRANSFERTS,
			INTRAGROUP_CASH_TRANSFERTS,
			WORLDWIDE_UNITARY_TRANSFERTS,
			SEPA_UNITARY_TRANSFERTS,
			WORLDWIDE_WAGE_UNITARY_TRANSFERTS,
			BA_WAGE_TRANSFERTS,
			BA_SUPPLIERS_TRANSFERTS,
			BA_INTRAGROUP_CASH_TRANSFERTS,
			BA_CLASSICS_TRANSFERTS,
			BA_ADMINISTRATIVES_TRANSFERTS
		).contains(this)

	companion object {
		// Extension on a nullable String, callable as "900392".operationType() where the companion
		// is in scope, giving FILES_TRANSFER_SEPA. Because every code is non-null, a null receiver
		// never matches: null or "123" yields UNKNOWN and logs a warning naming the value.
		fun String?.operationType(): OperationTraysViewOperationType =
			values()
				.find { it.code == this }
				?: UNKNOWN.also { Timber.w("Unknown operation type $this") }
	}
}

/*
 * Maps integer status codes to validator statuses; fromCode returns UNKNOWN for null or unmatched
 * codes, such as 0 or 4.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

enum class OperationTraysViewValidatorStatus(val code: Int) {
	PENDING(1),
	VALIDATED(2),
	DELETED(3),
	UNKNOWN(Integer.MAX_VALUE);

	companion object {
		fun fromCode(code: Int?): OperationTraysViewValidatorStatus =
			values()
				.find { param -> code?.let { param.code == code } ?: false }
				?: UNKNOWN
	}
}

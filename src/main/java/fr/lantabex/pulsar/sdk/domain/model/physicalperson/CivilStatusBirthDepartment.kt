/*
 * Lists birth departments as a code paired with a display label.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

enum class CivilStatusBirthDepartment(val code: String, val label: String) {
    DEPARTMENT_HAUTE_GARONNE("31", "Haute Garonne")
}

/*
 * A closed choice between two period units, MONTH and YEAR.
 */
package unnamed

enum class PeriodUnit {
    MONTH,
    YEAR
}

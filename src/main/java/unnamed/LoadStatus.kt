/*
 * Status values, each tied to a string code from "2" to "4".
 */
package unnamed

enum class LoadStatus(val value: String) {
    LAD_WAITING("2"),
    OK("3"),
    LAD_KO("4")
}

/*
 * Four categories of input field: password, dropdown, date, anything else.
 */
package unnamed

enum class InputKind {
    PASSWORD, DROPDOWN, DATE, OTHER
}

/*
 * Sort direction, either ascending (ASC) or descending (DESC).
 */
package unnamed

enum class SortOrder {

    ASC, DESC

}

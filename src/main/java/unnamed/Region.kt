/*
 * Geographic regions, each tied to a one-letter code string.
 */
package unnamed

enum class Region(val code: String) {
    FRANCE("A"),
    EUROPE("B"),
    AFRICA("C"),
    NORTH_AMERICA("D"),
    SOUTH_AMERICA("E"),
    ASIA("F"),
    OCEANIA("G")
}

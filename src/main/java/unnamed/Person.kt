/*
 * Pairs an optional agency identification and an optional advisor, both defaulting to null, with
 * hand-written value equality. A null field hashes as 0.
 */
package unnamed

class Person(
    val agency: AgencyIdentification? = null,
    val advisor: Advisor? = null
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is Person) return false

        if (agency != o.agency) return false

        return advisor == o.advisor
    }

    override fun hashCode(): Int = (agency?.hashCode() ?: 0) * 31 + (advisor?.hashCode() ?: 0)

    override fun toString(): String = "Person(agency=$agency, advisor=$advisor)"
}

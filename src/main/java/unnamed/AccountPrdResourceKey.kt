/*
 * Acts as a SessionState key made from a list of string pairs, and each interface method forwards
 * to its default implementation.
 */
package unnamed

data class AccountPrdResourceKey(val ids: List<Pair<String, String>>) : SessionState {

    override fun serialize(): String = super.serialize()

    override fun getScope(): CacheScope = super.getScope()

    override fun getChildId(properties: Any?): SessionState? = super.getChildId(properties)

    override fun getExpires(): Long = super.getExpires()
}

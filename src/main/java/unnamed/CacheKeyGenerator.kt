/*
 * Derives cache keys scoped to the current user by appending a hash of the user id with secondary
 * id, optionally followed by an extra suffix.
 */
package unnamed

class CacheKeyGenerator(
    private val pulsarConf: AppConfiguration,
    private val hashComputer: HashComputer,
) {

    fun withUserSuffix(key: String): String = key + "_" + getUserHash()

    fun withIndexSuffix(key: String, suffix: Int): String = withSuffix(key, "$suffix")

    fun withSuffix(key: String, suffix: String): String = key + buildSuffix(suffix)

    private fun getUserHash(): String =
            hashComputer.compute(pulsarConf.userParameters.userIdWithSecondaryId)

    /**
     * The hash is recomputed on each call, e.g. withIndexSuffix("list", 3) yields "list_<hash>_3".
     */
    private fun buildSuffix(id: String): String = "_${getUserHash()}_$id"
}

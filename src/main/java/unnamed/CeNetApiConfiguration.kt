/*
 * Holds an API base path with value semantics: equality, hash and text all depend on that one
 * string, which is stored twice with the same value.
 */
package unnamed

class CeNetApiConfiguration(myApiBasePath: String) {
    private val myApiBasePath = myApiBasePath
    /**
     * Set from the same argument as myApiBasePath and not read by equals, hashCode or toString.
     */
    private val apiBasePath = myApiBasePath

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || this::class != o::class) return false
        val that = o as CeNetApiConfiguration
        if (myApiBasePath != that.myApiBasePath) return false
        return true
    }

    override fun hashCode(): Int {
        return myApiBasePath.hashCode()
    }

    override fun toString(): String {
        return "CeNetApiConfiguration(myApiBasePath=$myApiBasePath)"
    }
}

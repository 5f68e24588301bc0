/*
 * Builds a CeNetApiConfiguration that uses the private name field as its base path.
 */
package unnamed

class CyberLegacyContextBuilder() {

    private var name: String = ""

    fun build(): CeNetApiConfiguration {
        return CeNetApiConfiguration(
            myApiBasePath = name
        )
    }

}

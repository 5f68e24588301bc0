/*
 * Accumulates three strings through numbered setters and builds a BanqueApiConfiguration from
 * them.
 */
package unnamed

class ResultBuilder {

    private var string: String? = null
    private var tag: String = ""
    private var pass: String = ""
    private var format: String = ""

    /**
     * First, second and third values map to tag, pass and format; a value that is never set stays
     * an empty string.
     */
    fun build(): BanqueApiConfiguration = BanqueApiConfiguration(tag, pass, format, string)

    fun setThirdValue(value: String) {
        format = value
    }

    fun setFirstValue(value: String) {
        tag = value
    }

    fun setSecondValue(value: String) {
        pass = value
    }
}

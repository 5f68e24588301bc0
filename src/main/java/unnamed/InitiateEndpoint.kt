/*
 * A `TextSource` with a single constant, whose `getText` keeps the interface default.
 */
package unnamed

enum class InitiateEndpoint : TextSource {
    INITIATE,
    ;

    override fun getText(): String? = super.getText()
}

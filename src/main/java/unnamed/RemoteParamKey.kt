/*
 * Maps remote parameter keys to their key text, exposed through TextSource.getText.
 */
package unnamed

enum class RemoteParamKey(
    private val paramKey: String?
) : TextSource {
    BACKGROUND_HOME(""),
    FAQ_URL("frequentlyAskedQuestionsUrlKey");

    override fun getText(): String? = paramKey
}

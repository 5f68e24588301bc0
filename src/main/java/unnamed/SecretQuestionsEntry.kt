/*
 * Status holder for the secret questions setting, with a fixed title string resource.
 */
package unnamed

internal data class SecretQuestionsEntry(
    override val status: Int
) : StatusHolder {
    override val title: Int = StringIds.secret_questions_title
}

package unnamed

/**
 * The bank code a login can take from the user id alone, when neither the user, the application
 * nor the identification routing gave one. A user id carries no bank code, so none is derived:
 * the code is left empty and the identification routing answers with the user's bank.
 */
object BankCodeResolver {

    fun fromUserId(userId: String): String = ""
}

package unnamed

/**
 * Object contains the [BracketedSymbol] [resumeToken].
 */
internal object ResumeTokens {

    @JvmField
    val resumeToken = BracketedSymbol("RESUME_TOKEN")

}

/*
 * Two synthesis view kinds, account and loan, typed as TextSource.
 */
package unnamed

enum class SynthesisView : TextSource {
    ACCOUNT_SYNTHESIS_VIEW, LOAN_SYNTHESIS_VIEW;
}

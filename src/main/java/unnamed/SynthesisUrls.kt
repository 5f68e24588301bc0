/*
 * Maps each synthesis view to its path template, whose %s takes one format argument.
 */
package unnamed

val synthesisUrls: Map<TextSource, String> = mapOf(
  SynthesisView.ACCOUNT_SYNTHESIS_VIEW
      to
      "contractSynthesis/v1/accountSynthesisView/%s",
  SynthesisView.LOAN_SYNTHESIS_VIEW
      to
      "contractSynthesis/v1/loanSynthesisView/%s"
)

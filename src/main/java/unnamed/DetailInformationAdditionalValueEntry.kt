/*
 * SealedBase2 variant that carries a nullable PersonalLoanSynthesisView value.
 */
package unnamed

data class DetailInformationAdditionalValueEntry(
        val myRequest: PersonalLoanSynthesisView?
) : SealedBase2()

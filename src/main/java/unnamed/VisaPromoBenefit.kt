/*
 * Promotional benefit with a description, a visual and a link, all strings.
 */
package unnamed

data class VisaPromoBenefit
constructor(
    val description: String,
    val visual: String,
    val benefitLink: String
)

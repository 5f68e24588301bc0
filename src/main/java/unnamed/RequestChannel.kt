/*
 * Lists fixed code and label pairs for request options; codes are strings, so "08" keeps its
 * leading zero.
 */
package unnamed

enum class RequestChannel(override val code: String, override val label: String) : CodedOption {
    CHANNEL("4", "Mobile"),
    MEDIA("08", "Formulaire internet"),
    INITIATOR("1", "Tiers"),
    PUBLISHING("D", "Distributeur");
}

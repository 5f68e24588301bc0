/*
 * Event that carries a mandate id and its status label; toString reports it under the name
 * GoToMandateDetail.
 */
package unnamed

data class GoToMandateDetailAction(
    val mandateId: String,
    val statusLabel: Message
) : DownloadEvent {
    override fun toString(): String = "GoToMandateDetail(mandateId=$mandateId, statusLabel=$statusLabel)"
}

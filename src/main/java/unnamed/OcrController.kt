package unnamed

/**
 * Receives the text the camera analyser reads, line by line from top to bottom, and looks for an
 * IBAN in it. A candidate (two letters, two digits, then 11 to 30 letters or digits, spaces
 * ignored) is handed to [onIbanFound] as valid when the IBAN formatter accepts it (country layout
 * and ISO 13616 check digits), else as invalid. Analyser failures go to [onException].
 */
class OcrController(
    private val onIbanFound: (IbanDetectionState) -> Unit,
    private val onException: (Exception) -> Unit
) : ElementsView {

    private val lines = mutableListOf<String>()

    /** Called when the analyser stops: what was read so far is dropped. */
    override fun showLoading() {
        lines.clear()
    }

    /** Called once a frame's text is in: the lines read are searched, then dropped. */
    override fun hideLoading() {
        val candidate = lines.firstNotNullOfOrNull { IBAN_PATTERN.find(it.replace(" ", "").uppercase())?.value }
        lines.clear()
        if (candidate != null) {
            val score = IbanScore(iban = candidate, score = if (SharedInstances.primaryInstance.isValidIban(candidate)) 100 else 0)
            onIbanFound(if (score.score == 100) IbanDetectionState.IbanValid(score) else IbanDetectionState.IbanInvalid(score))
        }
    }

    override fun showResults(items: List<LineDetection>) {
        lines += items.map { it.text }
    }

    override fun isEmpty(): Boolean = lines.isEmpty()

    override fun showError(exception: Exception) = onException(exception)

    /** The elements are already held line by line; true when there was any to add. */
    override fun addElements(elementsArray: MutableList<ElementDetection>): Boolean = elementsArray.isNotEmpty()

    private companion object {
        val IBAN_PATTERN = Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")
    }
}

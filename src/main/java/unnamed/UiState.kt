/*
 * Models screen states: singletons for initial, loading and empty, and ErrorState carrying a
 * title, a message and an optional illustration, status and errorLabel.
 */
package unnamed

sealed interface UiState {
    object Initial: UiState

    object Loading: UiState

    object Empty: UiState

    class ErrorState(
        val title: Message,
        val message: Message,
        val illustration: Int? = null,
        private val status: String? = null,
        val errorLabel: String? = null
    ): UiState {
        /**
         * Equality compares all five fields, private status included, so errors that differ only
         * in status are unequal; hashCode mixes the same fields with 31 to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (illustration != other.illustration) return false
            if (status != other.status) return false
            if (errorLabel != other.errorLabel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (illustration?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (errorLabel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints Error( rather than ErrorState(, and shows status even though that property is
            // private.
            return "Error(title=$title, message=$message, illustration=$illustration, status=$status, errorLabel=$errorLabel)"
        }
    }
}

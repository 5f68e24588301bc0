package unnamed

/**
 * Each subtype defines its own equals and hashCode, so list items compare by content rather than
 * identity.
 */
sealed interface ListItem6 {
    /**
     * A single shared instance, so every Divider is equal to every other.
     */
    object Divider : ListItem6

    class SectionTitleItem(
            override val title: Int,
            override val isEnabled: Boolean = true
    ) : ListItem6, SectionHeader {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionTitleItem) return false

            if (title != other.title) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

        /**
         * With title 5 and isEnabled true this gives 31 * 5 + 1 = 156.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (if (isEnabled) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "SectionTitleItem(" +
                    "title=$title, " +
                    "isEnabled=$isEnabled)"
        }
    }

    class NotificationsTitleDescriptionItem(
            val title: Int,
            val description: List<Int>,
            val notification: CardsChoiceRequests
    ) : ListItem6 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationsTitleDescriptionItem) return false

            if (title != other.title) return false
            if (description != other.description) return false
            // Equal only when both items hold the very same notification instance, even if another
            // instance has the same content.
            if (notification !== other.notification) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + notification.hashCode()
            return result
        }

        override fun toString(): String {
            return "NotificationsTitleDescriptionDefaultItem(" +
                    "title=$title, " +
                    "description=$description, " +
                    "notification=$notification)"
        }
    }

    class InfoBoxItem(
            override val title: Message,
            override val text: Message,
            private val withAction: Boolean,
            override val actionText: Message? = null
    ) : ListItem6,
            InfoBoxContent {

        /**
         * Read-only view of the private flag, which also takes part in equals and hashCode.
         */
        fun withAction(): Boolean {
            return withAction
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InfoBoxItem) return false

            if (title != other.title) return false
            if (text != other.text) return false
            if (withAction != other.withAction) return false
            if (actionText != other.actionText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + (if (withAction) 1 else 0)
            // A null actionText adds 0, so it hashes like a missing value.
            result = 31 * result + (actionText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "InfoBox(" +
                    "title=$title, " +
                    "text=$text, " +
                    "withAction=$withAction, " +
                    "actionText=$actionText" +
                    ")"
        }
    }
}

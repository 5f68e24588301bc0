/*
 * Row models for a coach notification settings list: a shared loading placeholder, section titles,
 * notification rows and info boxes. Each class other than the placeholder writes its own equals
 * and hashCode over all its constructor values, so two rows built from the same values compare
 * equal and hash alike. Titles and descriptions are Int values, while info box texts are Message
 * objects.
 */
package unnamed

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum

sealed interface CoachNotificationItem {
    /**
     * A single shared instance, so every placeholder row is equal to every other.
     */
    object LoadingItem : CoachNotificationItem

    /**
     * Equal when title and isEnabled both match; for example, title 5 enabled hashes to 5 * 31 + 1
     * = 156, and disabled to 155.
     */
    class SectionTitleItem(
            override val title: Int,
            override val isEnabled: Boolean = true
    ) : CoachNotificationItem, SectionTitleHolder {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionTitleItem) return false

            if (title != other.title) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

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
            val notification: CoachNotificationIdEnum
    ) : CoachNotificationItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationsTitleDescriptionItem) return false

            if (title != other.title) return false
            // Lists compare element by element, so two description lists holding the same ids in
            // the same order are equal even when they are separate objects.
            if (description != other.description) return false
            // Compared by reference, which matches value equality only while each notification id
            // exists as a single instance, as enum entries do.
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
            override val subtitle: Message? = null
    ) : CoachNotificationItem,
            InfoBoxContent {

        /**
         * The flag is private, so callers read it through this function; it still takes part in
         * equality and hashing below.
         */
        fun withAction(): Boolean {
            return withAction
        }

        /**
         * Two boxes differ if any of title, text, action flag or subtitle differs; two null
         * subtitles count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InfoBoxItem) return false

            if (title != other.title) return false
            if (text != other.text) return false
            if (withAction != other.withAction) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + (if (withAction) 1 else 0)
            // A null subtitle adds 0, so it hashes like a missing value.
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "InfoBox(" +
                    "title=$title, " +
                    "text=$text, " +
                    "withAction=$withAction, " +
                    "actionText=$subtitle" +
                    ")"
        }
    }
}

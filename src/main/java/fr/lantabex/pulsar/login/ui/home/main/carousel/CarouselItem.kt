/*
 * Defines a closed set of three item kinds. One carries a user's display data; the other two hold
 * only Int values with defaults from LoginStrings and CarouselIcons. The secondary constructor of
 * UserItem maps a UserParameters and an AppConfiguration into its flat fields, so callers can
 * build an item straight from stored user data.
 */
package fr.lantabex.pulsar.login.ui.home.main.carousel

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.AppConfiguration
import unnamed.CarouselIcons
import unnamed.LoginStrings
import unnamed.UserAccessFeature2
import unnamed.hasFeature

sealed interface CarouselItem {

    data class UserItem(
        val fullName: String,
        val initials: String,
        val userId: String,
        val secondaryIdentifier: String?,
        val shouldDisplayProSticker: Boolean,
    ) : CarouselItem {

        /**
         * A non-null labelTile replaces the full name, and a non-null initialTile replaces the
         * initials. The pro sticker is true only when the user's login configuration asks for it
         * and the configuration also has DISPLAY_PRO_LABELS.
         */
        constructor(
            userParameters: UserParameters,
            configuration: AppConfiguration,
        ) : this(
            fullName = userParameters.labelTile ?: userParameters.getFullName(),
            initials = userParameters.initialTile ?: userParameters.initials,
            userId = userParameters.userId,
            secondaryIdentifier = userParameters.loginConfiguration.secondaryIdentifier,
            shouldDisplayProSticker = userParameters.loginConfiguration.shouldDisplayProSticker &&
                configuration.hasFeature(
                    feature = UserAccessFeature2.DISPLAY_PRO_LABELS,
                ),
        )
    }

    data class AddItem(
        val title: Int = LoginStrings.DEFAULT_ADD_TITLE,
        val subtitle: Int = LoginStrings.DEFAULT_ADD_SUBTITLE,
        val icon: Int = CarouselIcons.DEFAULT_ADD,
    ) : CarouselItem

    data class TitleItem(
        val title: Int = LoginStrings.DEFAULT_TITLE,
    ) : CarouselItem
}

/*
 * Renders one user as a row with an avatar, the user's name and masked id, and an optional delete
 * icon. UserDetails builds the row from the private UserAvatar, UserInfos and DeleteButton and
 * passes each the same UserItem. No state is kept, so the output depends only on the item and on
 * whether a delete callback is given. The avatar shows initials when the full name is non-empty
 * and a generic user icon otherwise, and it adds a pro badge on top when the item asks for one.
 */
package fr.lantabex.pulsar.login.ui.login.userselection

import unnamed.accent
import unnamed.onAccent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.ui.CircleBox
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem.UserItem
import java.util.Locale
import unnamed.AppTheme
import unnamed.Dimensions
import unnamed.R
import unnamed.Spacings
import unnamed.appShapes
import unnamed.maskId
import unnamed.primary
import unnamed.smallTextBold
import unnamed.textColor
import unnamed.texts
import unnamed.titleAccent

val avatarSize = 80.dp

/** Widest the user details may grow, so long names wrap instead of stretching the row. */
val userDetailsMaxWidth = 320.dp

/**
 * Puts the avatar and text block on the left and the delete icon on the right; passing null for
 * delete removes the icon from the layout rather than showing it disabled.
 */
@Composable
fun UserDetails(
    modifier: Modifier = Modifier,
    user: UserItem,
    delete: (() -> Unit)? = null
) {
    Surface(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.background(color = AppTheme.colors.background),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, fill = false) lets this group shrink when the name is long, so the delete
            // icon keeps its space, without forcing the group to fill the remaining width when the
            // text is short.
            Row(modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterVertically)) {
                UserAvatar(
                    modifier = Modifier
                        .padding(Spacings.regular)
                        .align(alignment = Alignment.CenterVertically),
                    user = user,
                )
                UserInfos(modifier = Modifier.align(Alignment.CenterVertically), user = user)
            }
            if (delete != null) {
                // clickable is applied before padding, so the touch area includes the padding
                // around the icon and not just the glyph; Alignment.Top pins the icon to the row's
                // top edge.
                DeleteButton(
                    user = user,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .clickable { delete() }
                        .padding(Spacings.regular),
                )
            }
        }
    }
}

@Composable
private fun DeleteButton(modifier: Modifier, user: UserItem) {
    // The content description is formatted with the user's full name, so an accessibility service
    // can announce which user the icon removes.
    Icon(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_delete),
        contentDescription = stringResource(R.string.delete_user, user.fullName),
        tint = AppTheme.colors.primary
    )
}

@Composable
private fun UserAvatar(modifier: Modifier, user: UserItem) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CircleBox(
            modifier = Modifier
                .width(Dimensions.avatar)
                .height(Dimensions.avatar),
            backgroundColor = AppTheme.colors.primary,
        ) {
            // An empty full name means there are no initials to draw, so the generic user icon is
            // shown instead, tinted with onPrimary to contrast with the primary-coloured circle.
            if (user.fullName.isNotEmpty()) {
                // One line with visible overflow keeps the initials from being ellipsized when
                // they are slightly wider than the circle.
                Text(
                    text = user.initials,
                    style = AppTheme.typography.titleAccent,
                    color = AppTheme.colors.textColor(true),
                    overflow = TextOverflow.Visible,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            } else {
                Image(
                    modifier = Modifier
                        .size(Dimensions.avatar)
                        .padding(Spacings.regular),
                    painter = painterResource(R.drawable.ic_user),
                    colorFilter = ColorFilter.tint(AppTheme.colors.onPrimary),
                    contentDescription = null,
                )
            }
        }
        // The badge is declared after the circle in a TopStart box, so it is drawn on top of it,
        // aligned to the avatar's bottom edge and given the same width.
        if (user.shouldDisplayProSticker) {
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .width(Dimensions.avatar)
                    .background(color = AppTheme.colors.accent, shape = appShapes.small)
                    .padding(
                        horizontal = Spacings.semiSmall,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.pro_label).uppercase(Locale.ROOT),
                    style = AppTheme.typography.smallTextBold,
                    color = AppTheme.colors.onAccent,
                )
            }
        }
    }
}

@Composable
private fun UserInfos(
    modifier: Modifier, user: UserItem
) {
    Column(
        modifier = modifier, horizontalAlignment = Alignment.Start
    ) {
        // The name and the id are each limited to one line with an ellipsis, so the row height
        // stays the same however long the text is.
        Text(
            text = user.fullName,
            style = AppTheme.typography.texts,
            color = AppTheme.colors.textColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The raw userId is passed through maskId before it is formatted into the user_id string
        // resource.
        Text(
            text = stringResource(R.string.user_id, maskId(user.userId)),
            color = AppTheme.colors.textColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

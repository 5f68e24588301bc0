/*
 * Renders the detail screen of a direct debit from a DirectDebitDetailState, with the loading
 * overlay drawn after the content so it sits on top. Content appears only for DisplayDetail, and
 * one of two layouts is chosen. One is a standard layout that lists the debit's fields and ends
 * with the mandate card, or an error card with a retry button if the mandate failed to load. The
 * other is an action layout, used when the mandate asks for an action, that shows fewer fields, a
 * flagged due date and a validation card whose button hands the direct debit back to the caller.
 * Rows whose text is empty are dropped, so optional fields simply vanish.
 */
package fr.lantabex.pulsar.directdebit.ui.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ContentLoader
import fr.lantabex.pulsar.compose.ui.detailedLabel
import fr.lantabex.pulsar.compose.ui.successLabel
import fr.lantabex.pulsar.compose.ui.warningLabel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.DirectDebitUIModel
import unnamed.DirectDebitUIStatusModel
import unnamed.MandateUiModel
import unnamed.AppTheme
import unnamed.DrawableResource
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.StringResource
import unnamed.StyleIds
import unnamed.accentTextColor
import unnamed.bodyStyle
import unnamed.dividerColor
import unnamed.errorBackgroundColor
import unnamed.errorTitleStyle
import unnamed.infoBackgroundColor
import unnamed.primaryTextColor
import unnamed.secondaryTextColor
import unnamed.sectionTitleStyle
import unnamed.titleStyle
import unnamed.warningColor

private val SAMPLE_MANDATE = MandateUiModel("12213313", "Créancier", StringResource.previewLabel, "ça continue", "FR00ZZZ000000", "France", "10 janv 2022", StringResource.previewLabel, "FR7600000000000000000000000")

@Composable
fun DirectDebitDetailScreen(
    state: DirectDebitDetailState,
    onRetryClicked: () -> Unit,
    onMandateValidationClicked: (DirectDebitUIModel?) -> Unit
) {
    // Content is composed before the loader so the loader is drawn over it; both receive the same
    // state and each decides on its own what to show.
    renderContent(state, onRetryClicked, onMandateValidationClicked)
    renderLoader(state)
}

@Composable
private fun renderContent(
    state: DirectDebitDetailState,
    onRetryClicked: () -> Unit,
    onMandateValidationClicked: (DirectDebitUIModel?) -> Unit
) {
    // Any state other than DisplayDetail draws no content at all, so Idle shows only the loader.
    if (state is DirectDebitDetailState.DisplayDetail) {
        // Comparing with true folds a null actionMandateInformation into the standard branch, so
        // only an explicit true switches to the action layout.
        if (state.directDebit.actionMandateInformation?.isActionRequired() == true) {
            renderWithMandateAction(state, onMandateValidationClicked)
        } else {
            renderStandardContent(state, onRetryClicked)
        }
    }
}

@Composable
private fun renderLoader(state: DirectDebitDetailState) {
    // The lambda's receiver is captured as loader so the when branches read clearly.
    ContentLoader(stringResource(id = StringResource.loading)) { val loader = this
        // Idle shows the loading message and DisplayDetail hides it. Any other state makes no
        // call, so the loader keeps whatever it was last told.
        when (state) {
            is DirectDebitDetailState.Idle -> loader.showRes(StringResource.loading)
            is DirectDebitDetailState.DisplayDetail -> loader.hide()
            else -> {}
        }
    }
}

@Composable
private fun renderStandardContent(state: DirectDebitDetailState.DisplayDetail, onRetryClicked: () -> Unit) {
    // Context is read once here because resolveToString needs it for the account and cancel-reason
    // labels below.
    val context = LocalContext.current
    val directDebit = state.directDebit
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.space16)
    ) {
        renderTitle(
            title = directDebit.amount,
            processed = getSubstring(directDebit),
            isHistoryStatus = directDebit.isHistoryStatus,
            status = directDebit.status
        )
        renderInformation(stringResource(id = StringResource.creditorTitle), directDebit.creditorLabel)
        renderInformation(stringResource(id = StringResource.labelTitle), directDebit.label)
        // A null account label skips the whole row. An empty resolved label is also skipped later
        // by renderInformation.
        state.directDebitAccountLabel?.let { directDebitAccountLabel ->
            renderInformation(
                stringResource(id = StringResource.accountTitle),
                directDebitAccountLabel.resolveToString(context)
            )
        }
        directDebit.recurrence?.let {
            renderInformation(stringResource(id = StringResource.recurrenceTitle), stringResource(it))
        }
        // The separate due-date row is shown only for history items. The subtitle from
        // getSubstring already receives the due date in either case.
        if (directDebit.isHistoryStatus) {
            renderInformation(stringResource(id = StringResource.dueDateTitle), directDebit.dueDate)
        }
        // The cancel fields go through renderInformation, which drops empty text. For a debit that
        // was not cancelled, these rows disappear as long as the model holds empty strings.
        renderInformation(stringResource(id = StringResource.cancelReasonDetailTitle), directDebit.cancelReasonDetailLabel.resolveToString(context))
        renderInformation(stringResource(id = StringResource.cancelReasonTitle), directDebit.cancelReason)
        renderInformation(stringResource(id = StringResource.cancelDateTitle), directDebit.cancelDate)
        renderInformation(stringResource(id = StringResource.idTitle), directDebit.id)
        Spacer(modifier = Modifier.height(Spacing.space16))
        // The mandate area is either the error card with retry or the mandate card, never both.
        if (state.isMandateOnError) {
            renderErrorMandate(onRetryClicked)
        } else {
            renderMandate(state)
        }
    }
}

@Composable
private fun renderWithMandateAction(state: DirectDebitDetailState.DisplayDetail, onMandateActionClicked: (DirectDebitUIModel?) -> Unit) {
    // This layout omits label, recurrence and cancel rows. It shows category from the mandate, and
    // the due date is always drawn with a warning icon instead of the plain row.
    val context = LocalContext.current
    val directDebit = state.directDebit
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.space16)
    ) {
        renderTitle(
            title = directDebit.amount,
            processed = getSubstring(directDebit),
            isHistoryStatus = directDebit.isHistoryStatus,
            status = directDebit.status
        )
        renderInformation(stringResource(id = StringResource.creditorTitle), directDebit.creditorLabel)
        // A null mandate or null categoryType becomes an empty string, so renderInformation drops
        // the category row.
        renderInformation(stringResource(id = StringResource.categoryTitle), state.mandate?.categoryType?.let { stringResource(it) } ?: "")
        state.directDebitAccountLabel?.let { directDebitAccountLabel ->
            renderInformation(
                stringResource(id = StringResource.accountTitle),
                directDebitAccountLabel.resolveToString(context)
            )
        }
        renderInformation(stringResource(id = StringResource.idTitle), directDebit.id)
        // Unlike renderInformation, this row has no emptiness check and is drawn even when dueDate
        // is empty.
        renderDueDateWithWarning(directDebit)
        Spacer(modifier = Modifier.height(Spacing.space16))
        // The validation card replaces both the mandate card and the error card, so
        // isMandateOnError is not consulted in this layout.
        renderMandateValidationAction(state, onMandateActionClicked)
    }
}

@Composable
private fun renderInformation(title: String, details: String) {
    // An empty details string suppresses both the label and its divider, so no dangling separator
    // is left between the remaining rows.
    if (details.isNotEmpty()) {
        detailedLabel(title, details, Modifier.padding(vertical = Spacing.space8))
        Divider(modifier = Modifier.height(1.dp), color = AppTheme.colors.dividerColor())
    }
}

@Composable
private fun renderTitle(
    title: String,
    processed: String,
    isHistoryStatus: Boolean = true,
    status: DirectDebitUIStatusModel?
) {
    // Context is needed only to resolve the status label text below.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val typography = AppTheme.typography.titleStyle()
        // The amount uses the primary text colour for history items and the accent colour
        // otherwise.
        Text(
            text = title,
            modifier = Modifier.padding(top = Spacing.space16).fillMaxWidth(),
            color = if (isHistoryStatus) AppTheme.colors.primaryTextColor() else AppTheme.colors.accentTextColor(),
            textAlign = TextAlign.Center,
            style = typography
        )
        // The processed line comes from getSubstring, which is the amount label resource formatted
        // with the due date.
        Text(
            text = processed,
            modifier = Modifier.padding(vertical = Spacing.space8).fillMaxWidth(),
            color = AppTheme.colors.secondaryTextColor(),
            textAlign = TextAlign.Center
        )
        // A null status draws no badge. Modifier.align is available here because this block runs
        // inside the Column's scope.
        status?.let {
            val labelModifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(bottom = Spacing.space16)
            // This when is a statement without an else, so a styleId other than success or warning
            // renders no badge rather than failing.
            when (it.statusDesign.styleId) {
                StyleIds.success -> successLabel(text = it.statusLabel.resolveToString(context), modifier = labelModifier)
                StyleIds.warning -> warningLabel(text = it.statusLabel.resolveToString(context), modifier = labelModifier)
            }
        }
    }
}

@Composable
private fun renderDueDateWithWarning(directDebit: DirectDebitUIModel) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative (null contentDescription) and tinted with the theme warning
            // colour. Its vertical padding lines it up with the label's text.
            Image(
                painter = painterResource(id = DrawableResource.warningIcon),
                contentDescription = null,
                modifier = Modifier.padding(top = Spacing.space16, end = Spacing.space16, bottom = Spacing.space16),
                colorFilter = ColorFilter.tint(AppTheme.colors.warningColor())
            )
            detailedLabel(stringResource(id = StringResource.dueDateTitle), directDebit.dueDate, modifier = Modifier.padding(vertical = Spacing.space8))
        }
        // The divider is drawn unconditionally, matching the look of renderInformation rows.
        Divider(modifier = Modifier.height(1.dp), color = AppTheme.colors.dividerColor())
    }
}

@Composable
private fun renderMandate(state: DirectDebitDetailState) {
    // The parameter is typed as the base state, so this check is what gives access to mandate.
    // Other states render nothing.
    if (state is DirectDebitDetailState.DisplayDetail) {
        val mandate = state.mandate
        // The border is applied before the background in the modifier chain, giving a 2 dp
        // outlined card with the info background.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.border(BorderStroke(2.dp, AppTheme.colors.dividerColor()))
                .background(AppTheme.colors.infoBackgroundColor())
        ) {
            Column {
                renderMandateTitle(stringResource(id = StringResource.mandateTitle), DrawableResource.mandateImage)
                // Each nullable mandate field becomes an empty string, which
                // renderMandateInformation skips. With a null mandate, only the card's image and
                // title remain.
                renderMandateInformation(stringResource(id = StringResource.mandateReferenceTitle), mandate?.uniqueMandateReference.orEmpty())
                renderMandateInformation(stringResource(id = StringResource.creditorIdentifierTitle), mandate?.sepaCreditorIdentifier.orEmpty())
                renderMandateInformation(stringResource(id = StringResource.creditorCountryTitle), mandate?.creditorCountryLabel.orEmpty())
                // categoryType and recurrence are string resource ids, resolved here only when
                // present; a missing id becomes an empty string and hides the row.
                renderMandateInformation(stringResource(id = StringResource.categoryTitle), mandate?.categoryType?.let { stringResource(it) } ?: "")
                renderMandateInformation(stringResource(id = StringResource.recurrenceTitle), mandate?.recurrence?.let { stringResource(it) } ?: "")
                renderMandateInformation(stringResource(id = StringResource.signatureDateTitle), mandate?.signatureDate.orEmpty())
            }
        }
    }
}

@Composable
private fun renderMandateTitle(title: String, image: Int) {
    Column {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.padding(top = Spacing.space16).fillMaxWidth().size(SpacingTokens.iconSpacing)
        )
        Text(
            text = title,
            modifier = Modifier.padding(bottom = Spacing.space16).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.sectionTitleStyle()
        )
    }
}

@Composable
private fun renderMandateInformation(title: String, details: String) {
    // Same emptiness rule as renderInformation, but without dividers and with horizontal padding
    // so text stays inside the card's border.
    if (details.isNotEmpty()) {
        detailedLabel(
            title, details, Modifier.padding(
                horizontal = Spacing.space16,
                vertical = Spacing.space8
            )
        )
    }
}

@Composable
private fun renderErrorMandate(onRetryClicked: () -> Unit) {
    // This card shares the mandate card's border and uses the error background, so it takes the
    // mandate card's place in the same position.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.border(BorderStroke(2.dp, AppTheme.colors.dividerColor()))
            .background(AppTheme.colors.errorBackgroundColor())
    ) {
        Column {
            Image(
                painter = painterResource(id = DrawableResource.errorIcon),
                contentDescription = null,
                modifier = Modifier.padding(Spacing.space16).fillMaxWidth()
            )
            Text(
                text = stringResource(id = StringResource.mandateErrorTitle),
                modifier = Modifier.padding(bottom = Spacing.space16).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.errorTitleStyle()
            )
            Text(
                text = stringResource(id = StringResource.mandateErrorMessage),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyStyle()
            )
            // The retry button only forwards the click. Reloading the mandate and clearing
            // isMandateOnError are left to whoever supplies onRetryClicked.
            ButtonPrimary(
                stringResource(id = StringResource.retry), Modifier.fillMaxWidth()
                    .padding(Spacing.space16)
            ) {
                onRetryClicked()
            }
        }
    }
}

@Composable
private fun renderMandateValidationAction(state: DirectDebitDetailState, onMandateActionClicked: (DirectDebitUIModel?) -> Unit) {
    // As in renderMandate, the smart cast gives access to directDebit for the button callback.
    // Other states draw no card.
    if (state is DirectDebitDetailState.DisplayDetail) {
        Box(contentAlignment = Alignment.TopStart,
            modifier = Modifier.border(BorderStroke(2.dp, AppTheme.colors.dividerColor()))
                .background(AppTheme.colors.infoBackgroundColor())) {
            Column {
                renderMandateTitle(stringResource(id = StringResource.mandateValidationTitle), DrawableResource.mandateValidationImage)
                Text(
                    text = stringResource(id = StringResource.mandateValidationMessage),
                    modifier = Modifier.padding(horizontal = Spacing.space16)
                )
                Text(
                    text = stringResource(id = StringResource.mandateValidationDetail),
                    modifier = Modifier.padding(horizontal = Spacing.space16)
                )
                ButtonPrimary(
                    stringResource(id = StringResource.mandateValidationButton), Modifier.fillMaxWidth()
                        .padding(Spacing.space16)
                ) {
                    // The callback's parameter is nullable, but the value passed here comes from
                    // the smart-cast DisplayDetail state.
                    onMandateActionClicked(state.directDebit)
                }
            }
        }
    }
}

@Composable
private fun getSubstring(directDebit: DirectDebitUIModel) = stringResource(id = directDebit.subStringDetailAmountLabel, directDebit.dueDate
)

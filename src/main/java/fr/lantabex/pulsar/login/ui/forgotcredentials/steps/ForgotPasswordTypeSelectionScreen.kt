/*
 * Shows a full-screen step where the user picks one of two ways to recover a password: scrollable
 * explanatory text above a fixed pair of dock buttons. The public composable stacks the content
 * and the buttons in one column. The content takes whatever height is left, so the buttons stay
 * pinned at the bottom while only the text scrolls. No state is held here; each click lambda goes
 * straight to its button, so the caller decides what happens next.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonSecondary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import unnamed.AppTheme
import unnamed.LoginIcons
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.bodyMdBold
import unnamed.bodySm
import unnamed.titleSm

@Composable
fun ForgotPasswordTypeSelectionScreen(onSecurPassClicked: () -> Unit,
                                      onFillInformationClicked: () -> Unit) {
  Column(modifier = Modifier.fillMaxSize()
  ) {
    // Must be called inside this Column, because it is a ColumnScope extension that relies on
    // weight; calling it first places the buttons below it.
    GetContent()
    GetDockButtons(onSecurPassClicked, onFillInformationClicked)
  }
}

@Composable
private fun ColumnScope.GetContent() {
  val spacing = Spacing
  // weight(1f) gives this column only the height left after the dock buttons are measured, so
  // verticalScroll gets a bounded height and long text scrolls instead of pushing the buttons off
  // screen.
  Column(modifier = Modifier
    .weight(1f)
    .verticalScroll(rememberScrollState())) {

    Text(text = stringResource(LoginStrings.forgot_password_type_selection_title),
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = spacing.space16,
          top = spacing.space24,
          end = spacing.space16
        ),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.titleSm)

    Text(text = stringResource(LoginStrings.forgot_password_type_selection_subtitle),
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = spacing.space16,
          top = spacing.space24,
          end = spacing.space16,
          bottom = spacing.space8
        ),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.bodyMdBold)

    // Options are described in the same order as the dock buttons: the icon-and-text row for the
    // primary option first, then the alternative heading and its row.
    ForgotIdentifierTextWithIcon(leadingIconResourceId = LoginIcons.ic_securpass,
      text = stringResource(LoginStrings.forgot_password_type_selection_securpass))

    Text(text = stringResource(LoginStrings.forgot_password_type_selection_alternative),
      modifier = Modifier.padding(start = spacing.space16, top = spacing.space16),
      style = AppTheme.typography.bodyMdBold)

    ForgotIdentifierTextWithIcon(leadingIconResourceId = LoginIcons.ic_fill_information,
      text = stringResource(LoginStrings.forgot_password_type_selection_fill_information))

    Text(text = stringResource(LoginStrings.forgot_password_type_selection_footer),
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = spacing.space16, top = spacing.space8, end = spacing.space16),
      style = AppTheme.typography.bodySm)

    // A fixed 4.dp gap rather than a Spacing value, leaving a little room under the footer when
    // scrolled to the end.
    Spacer(modifier = Modifier.height(4.dp))
  }
}

@Composable
private fun GetDockButtons(onSecurPassClicked: () -> Unit,
                           onFillInformationClicked: () -> Unit) {
  val spacing = Spacing
  ButtonDock {
        // The primary button has no bottom padding. The secondary button's padding of space16 on
        // all sides therefore gives both the gap between the two buttons and the gap below the
        // last one.
        ButtonPrimary(
          text = stringResource(LoginStrings.forgot_password_type_selection_securpass_button),
          modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing.space16, top = spacing.space16, end = spacing.space16),
          onClick = onSecurPassClicked)
    ButtonSecondary(
      text = stringResource(LoginStrings.forgot_password_type_selection_fill_information_button),
      modifier = Modifier
        .fillMaxWidth()
        .padding(spacing.space16),
      onClick = onFillInformationClicked)
  }

}

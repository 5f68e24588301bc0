/*
 * Shows a yes/no confirmation dialog for leaving the aggregation flow from any Activity. Its
 * display and the yes click are each tagged with the previous page name, and yes opens the
 * synthesis screen.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation

import android.app.Activity
import unnamed.ActivityNavigator2
import unnamed.AnalyticsTagger
import unnamed.DialogConfig
import unnamed.R
import unnamed.createTwoButtonDialog

internal fun Activity.showAggregationCloseDialog(
  tagManager: AnalyticsTagger,
  previousActivity: String
) {

  tagManager.tag("comptes_application_Pageload_agregation-popinfermeture", "previous_page_name" to previousActivity)

  val dialogContent = R.string.aggregation_close_dialog_message
  // The message string is passed as the dialog title. Only the yes button is given an action here.
  createTwoButtonDialog(
    context = this,
    title = dialogContent,
    dialogButtons = DialogConfig(
      getString(R.string.dialog_generic_button_yes),
      {
        tagManager.tag("comptes_application_Clickevent_agregation-popinfermeture_quitter", "previous_page_name" to previousActivity)
        ActivityNavigator2.openSynthesis(activity = this@showAggregationCloseDialog)
      },
      getString(R.string.dialog_generic_button_no)
    )
  ).apply {
    show()
  }
}

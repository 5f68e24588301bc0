/*
 * Shows satisfaction-survey dialogs: a one-button prompt, and a confirm dialog whose positive
 * button opens the survey URL in a web view. Both buttons and the trailing lambda given to
 * createConfirmDialog call cancelAction.
 */
package fr.lantabex.pulsar.accountssdk.ui.utils

import android.app.Activity
import android.content.Context
import unnamed.MajorMinor
import unnamed.AppConfiguration
import unnamed.R
import unnamed.WebViewType
import unnamed.createConfirmDialog
import unnamed.createSingleButtonDialog
import unnamed.launchWebViewNoResult

fun showSurveyPrompt(context: Context) =
	createSingleButtonDialog(context, R.string.satisfaction_survey_prompt).show()

fun showSurveyDialog(
	activity: Activity,
	configuration: AppConfiguration,
	url: String,
	cancelAction: () -> Unit,
) {
	val title = R.string.satisfaction_survey_title
	val message = R.string.satisfaction_survey_message
	val confirmText = activity.getString(R.string.satisfaction_survey_positive_button)
	val refuseText = activity.getString(R.string.satisfaction_survey_negative_button)
	createConfirmDialog(
		activity,
		title,
		message,
		MajorMinor(confirmText, {
			val webViewTitle = activity.getString(R.string.satisfaction_survey_title)
			activity.launchWebViewNoResult(
				configuration,
				url,
				webViewTitle,
				WebViewType.STATELESS_WEB_VIEW_HEADER
			)
			// Runs right after the web view is launched, so accepting the survey also ends in the
			// same callback as refusing.
			cancelAction()
		}, refuseText, { cancelAction() }),
	) { cancelAction() }.show()
}

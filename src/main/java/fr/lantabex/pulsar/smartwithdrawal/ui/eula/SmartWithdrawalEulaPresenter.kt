/*
 * Reads the terms from the eula.json asset and turns them into entries for the view. Each model
 * gives one section entry followed by one detail entry, and a single checkbox entry closes the
 * list. The checkbox state is passed back to the view as the accept button's enabled state.
 * Accepting deletes all tokens through the use case, then closes the screen on success or shows an
 * error on failure. start tags the page load.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.eula

import android.content.res.AssetManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.smartwithdrawal.ui.eula.model.SmartWithdrawalEulaModel
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ErrorStrings
import unnamed.EulaCheckBoxEntry
import unnamed.EulaDetailEntry
import unnamed.EulaSectionEntry
import unnamed.SchedulerProvider
import unnamed.EulaEntry
import unnamed.SmartWithdrawalEulaPresenterContract
import unnamed.SmartWithdrawalEulaViewContract
import unnamed.SmartWithdrawalViewModel
import unnamed.StringResources

class SmartWithdrawalEulaPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger,
) : BasePresenter<SmartWithdrawalEulaViewContract>(scheduler), SmartWithdrawalEulaPresenterContract {

    companion object {
        private const val EULA_FILE_NAME = "eula.json"
    }

    override fun loadEulas(assetManager: AssetManager) {
        // The asset is read and parsed on the calling thread, and use closes the reader once the
        // text is read.
        val jsonString = assetManager.open(EULA_FILE_NAME).bufferedReader().use { it.readText() }
        val eulasJson = ObjectMapper().readValue<List<SmartWithdrawalEulaModel>>(jsonString, EulaModelListType())

        val entries = mutableListOf<EulaEntry>()
        // Two models give five entries: section, detail, section, detail, checkbox. A null section
        // or detail becomes an empty string.
        eulasJson.forEach { eulaJson ->
            entries.add(EulaSectionEntry(eulaJson.section.orEmpty()))
            entries.add(EulaDetailEntry(eulaJson.detail.orEmpty()))
        }
        entries.add(EulaCheckBoxEntry())

        view.showEulas(entries)
    }

    override fun onReadEulaClicked(checked: Boolean) {
        view.setAcceptEnabled(checked)
    }

    override fun onEnrollClicked() {
        useCase.deleteAllTokens().execute(
            { view.closeScreen() },
            { error ->
                Timber.e(error, "Fail to enroll to smartWithdrawal")
                // No title or action is given, so the view falls back to the generic error
                // message.
                view.displayError(
                    error,
                    title = null,
                    action = null,
                    defaultMessage = StringResources.of(ErrorStrings.errorMessage),
                )
            },
        )
    }

    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_acceptationcgu")
    }

    /**
     * Subclassing keeps the full List<SmartWithdrawalEulaModel> type at runtime, so Jackson builds
     * model objects instead of plain maps.
     */
    private class EulaModelListType : TypeReference<List<SmartWithdrawalEulaModel>>()
}

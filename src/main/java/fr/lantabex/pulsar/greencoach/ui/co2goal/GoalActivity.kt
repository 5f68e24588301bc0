/*
 * Hosts the goal screen. Each view-model state is rendered as Compose content, and each one-off
 * effect is turned into navigation and finishing. The state and effect observers are both
 * registered before viewModel.start() is called.
 */
package fr.lantabex.pulsar.greencoach.ui.co2goal

import fr.lantabex.pulsar.compose.ui.ContentLoader
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.greencoach.ui.webview.AdemeWebViewActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.EmptyMarker
import unnamed.FinishGoalEvent
import unnamed.AdemeWebEvent
import unnamed.SimulatorResult
import unnamed.Strings
import unnamed.setComposeContent

class GoalActivity : MviActivity() {

    private val viewModel: GoalViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            setComposeContent {
                // EmptyMarker shows a loader with the loading label, and SimulatorResult shows
                // GoalScreen. Any other state sets empty content.
                when (state) {
                    EmptyMarker -> {
                        ContentLoader(stringResource(Strings.loadingLabel))
                    }
                    is SimulatorResult -> {
                        // Button clicks only notify the view model. The resulting navigation
                        // arrives later as effects.
                        GoalScreen(
                            modifier = Modifier.fillMaxWidth(),
                            state = state,
                            onFinishButtonClicked = { viewModel.onFinishButtonClicked() },
                            onAdemeButtonClicked = { viewModel.onAdemeButtonClicked() },
                        )
                        // The page-load tag is sent from inside the content block, so it fires
                        // whenever this SimulatorResult branch is composed.
                        tracker.tag(TAG_PAGE_LOAD)
                    }

                    else -> { /* no-op */
                    }
                }
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {

                is FinishGoalEvent -> {
                    // No result is set on this path before finishing.
                    finish()
                }
                is AdemeWebEvent -> {
                    // The web view is started first. The extra is then written onto this
                    // activity's own launching intent, which goes back as an OK result before
                    // finishing.
                    startActivity(Intent(this, AdemeWebViewActivity::class.java))
                    intent.putExtra(GOAL_ADEME, GOAL_ADEME_SUCCESS)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                else -> { /* no-op */
                }
            }
        }

        viewModel.start()
    }

    companion object {
        /**
         * This key and value pair is placed on the result intent only in the AdemeWebEvent branch.
         */
        private const val GOAL_ADEME = "GOAL_ADEME"
        private const val GOAL_ADEME_SUCCESS = "GOAL_ADEME_SUCCESS"

        private const val TAG_PAGE_LOAD ="coachgreen_application_Pageload_coachgreen_empreintecarbone_objectif2050"
    }
}

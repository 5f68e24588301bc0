/*
 * Hosts the CO2 converter screen as an MVI activity that draws each state its view model publishes
 * and turns each one-shot effect into navigation. CarbonResult states are drawn by a Compose
 * screen that fills the window and scrolls vertically. Effects open the equivalent, goal, carbon
 * modifier, average or web simulator screens. The web simulator effect also closes this activity,
 * and the goal screen is launched for a result that can close it too. Every touch-down hides the
 * keyboard and clears focus before normal dispatch.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lantabex.pulsar.greencoach.ui.co2average.CarbonAverageActivity
import fr.lantabex.pulsar.greencoach.ui.co2equivalent.EquivalentActivity
import fr.lantabex.pulsar.greencoach.ui.co2goal.GoalActivity
import fr.lantabex.pulsar.greencoach.ui.co2modifier.CarbonModifierActivity
import fr.lantabex.pulsar.greencoach.ui.webview.AdemeWebViewActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdemeWebEvent
import unnamed.CarbonModifierEvent
import unnamed.CarbonResult
import unnamed.EmptyPlugin
import unnamed.PassThroughIntentContract
import unnamed.Shared
import unnamed.SingletonHolder2
import unnamed.hideKeyboard
import unnamed.setComposeContent

/**
 * Activity displaying CO2.
 */
internal class ConvertorActivity : MviActivity() {

    /**
     * Koin resolves this lazily on first use, so the lookup happens in onCreateComplete.
     */
    private val viewModel: ConvertorViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        observeStates(viewModel) {
            // Each new state replaces the whole Compose content, and a state that is not a
            // CarbonResult leaves the content empty.
            setComposeContent {
                when (it) {
                    is CarbonResult -> ConvertorScreen(state = it)
                }
            }
        }
        observeEffects(viewModel) { effect ->
            when (effect) {
                is Shared -> {
                    val intent = Intent(this@ConvertorActivity, EquivalentActivity::class.java)
                    startActivity(intent, null)
                }
                is SingletonHolder2 -> {
                    val intent = Intent(this@ConvertorActivity, GoalActivity::class.java)
                    // This uses resultLauncher rather than startActivity so that the goal screen's
                    // result can close this one.
                    resultLauncher.launch(intent)
                }
                is AdemeWebEvent -> {
                    startActivity(Intent(this@ConvertorActivity, AdemeWebViewActivity::class.java), null)
                    // This screen closes after the simulator opens, so going back from the
                    // simulator does not return here.
                    finish()
                }
                is CarbonModifierEvent -> {
                    startActivity(Intent(this@ConvertorActivity, CarbonModifierActivity::class.java), null)
                }
                is EmptyPlugin -> {
                    startActivity(Intent(this@ConvertorActivity, CarbonAverageActivity::class.java), null)
                }
            }
        }
        // Loading starts only after both observers are registered, so the first state and any
        // effects already have handlers.
        viewModel.start()
    }

    @Composable
    private fun ConvertorScreen(state: CarbonResult) {
        // The screen sends user actions to the view model, and its onFinish callback closes this
        // activity.
        ConvertorScreen(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            state = state,
            viewModel = viewModel,
            tagManager = tracker,
            configuration = configuration,
            onFinish = {
                finish()
            }
        )
    }

    // Closes this screen once the goal screen reports a successful result
    private val resultLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Null result data gives a null extra, which fails the check below and keeps the
                // screen open, as does any other string.
                val extra = result.data?.getStringExtra("GOAL_ADEME")

                if (extra == "GOAL_ADEME_SUCCESS") {
                    finish()
                }
            }
        }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The start of each touch hides the keyboard and drops focus before normal
        // dispatch. Returning the super result keeps default touch handling.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            hideKeyboard()

            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {

        private val minWidth = 168.dp

        fun getMinWidth() = minWidth

        private val maxWidth = 1008.dp

        fun getMaxWidth() = maxWidth

        private val animationDuration = 40.sp

        fun getAnimationDuration() = animationDuration
    }
}

/*
 * Confirmation screen that displays an outcome image, a message and an optional description
 * supplied by its presenter. The presenter is injected with four values read in this activity's
 * scope, and the two buttons only forward clicks to it. The presenter then calls back into the
 * view methods here. Those callbacks render the model, reveal the detail button, launch an
 * error-detail screen or close the activity.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.confirmation

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.OperationTraysConfirmationUiModel
import unnamed.ContentView6
import unnamed.ContextColors
import unnamed.DialogConfirmationOrderTrayBinding
import unnamed.DrawableResolver
import unnamed.actionType
import unnamed.category
import unnamed.detailErrorsIntent
import unnamed.listSize
import unnamed.operationsInError
import unnamed.OperationInError
import unnamed.R
import unnamed.OperationTraysViewConfirmationPresenterContract
import unnamed.attachScrollElevation

internal class OperationTraysViewConfirmationActivity :
    MvpActivity<ContentView6, OperationTraysViewConfirmationPresenterContract>(),
    ContentView6 {

    /**
     * Created on first access without synchronization, so it must only be read on the main thread;
     * onInit's setContentView is the first read.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogConfirmationOrderTrayBinding.inflate(layoutInflater)
    }

    /**
     * Resolved by Koin on first use, receiving category, actionType, listSize and
     * operationsInError as construction parameters in that order.
     */
    override val presenter: OperationTraysViewConfirmationPresenterContract by inject {
        parametersOf(
            category,
            actionType,
            listSize,
            operationsInError
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        // The dock's elevation follows the scroll position of scrollView.
        binding.dock.attachScrollElevation(binding.scrollView)

        with(binding) {
            primaryButton.setOnClickListener { presenter.onLoadSuccess() }
            // The detail button reports a failure path to the presenter; showRetry is what sets it
            // visible.
            operationTraysViewOrdersActionShowDetail.setOnClickListener { presenter.onLoadFailure() }
        }
    }

    override fun showAccountDetail(viewModel: OperationTraysConfirmationUiModel) {
        // Unlike onInit, the second toolbar flag here follows the model's error state.
        setupToolbar(true, viewModel.error)

        with(binding) {
            image.setImageDrawable(
                DrawableResolver.tinted(
                    this@OperationTraysViewConfirmationActivity,
                    viewModel.imageResId,
                    ContextColors.getColorCompat(this@OperationTraysViewConfirmationActivity, viewModel.imageColorResId)
                )
            )
            descriptionText.text = viewModel.message.resolveText(this@OperationTraysViewConfirmationActivity)
        }

        // A null description leaves the indication view as it was, and nothing here hides it again
        // once shown.
        viewModel.description?.let {
            binding.operationTraysViewConfirmationIndicationMessage.visibility = View.VISIBLE
            // SPANNABLE keeps any spans carried by the resolved text.
            binding.operationTraysViewConfirmationIndicationMessage.setText(
                it.resolveText(this),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    override fun showRetry() {
        binding.operationTraysViewOrdersActionShowDetail.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // The transition is set right after finish so the closing uses the slide-down animations.
        finish()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

    /**
     * The list is passed unchanged to build the intent for the error-detail screen.
     */
    override fun showItems(operationsInError: List<OperationInError>) {
        startActivity(
            detailErrorsIntent(
                operationsInError
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the options menu is enabled but has no
        // items.
        return true
    }
}

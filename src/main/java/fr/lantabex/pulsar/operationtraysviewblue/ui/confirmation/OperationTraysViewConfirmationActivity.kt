package fr.lantabex.pulsar.operationtraysviewblue.ui.confirmation

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AccountDetailViewModel
import unnamed.DialogConfirmationOrderTrayBinding
import unnamed.OperationTraysViewConfirmationPresenter
import unnamed.OperationTraysViewConfirmationView
import unnamed.actionType
import unnamed.category
import unnamed.detailErrorsIntent
import unnamed.listSize
import unnamed.operationsInError
import unnamed.OperationInError
import unnamed.R
import unnamed.attachScrollElevation
import unnamed.getColorCompat
import unnamed.getTintedDrawable

internal class OperationTraysViewConfirmationActivity :
    MvpActivity<OperationTraysViewConfirmationView, OperationTraysViewConfirmationPresenter>(),
    OperationTraysViewConfirmationView {

    /**
     * NONE skips locking, so the binding must only be reached from the main thread. It is inflated
     * once, on first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogConfirmationOrderTrayBinding.inflate(layoutInflater)
    }

    /**
     * The four arguments come from the launching intent through the navigator. Their order must
     * match the presenter's Koin definition.
     */
    override val presenter: OperationTraysViewConfirmationPresenter by inject {
        parametersOf(
            category,
            actionType,
            listSize,
            operationsInError
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        adaptToolbarMode(isToolbarCropped = true, withElevation = true)
        binding.dock.attachScrollElevation(binding.scrollView)

        with(binding) {
            primaryButton.setOnClickListener { presenter.onCloseClick() }
            operationTraysViewOrdersActionShowDetail.setOnClickListener { presenter.onShowDetail() }
        }
    }

    override fun showAccountDetail(viewModel: AccountDetailViewModel) {
        adaptToolbarMode(isToolbarCropped = true, withElevation = viewModel.withElevation)

        with(binding) {
            image.setImageDrawable(
                getTintedDrawable(
                    this@OperationTraysViewConfirmationActivity,
                    viewModel.drawableId,
                    getColorCompat(this@OperationTraysViewConfirmationActivity, viewModel.drawableColor)
                )
            )
            descriptionText.text = viewModel.title.resolveText(this@OperationTraysViewConfirmationActivity)
        }

        // With no message, the indication view keeps its layout visibility.
        viewModel.message?.let {
            binding.operationTraysViewConfirmationIndicationMessage.visibility = View.VISIBLE
            // SPANNABLE keeps any spans from the resolved text.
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
        // The slide-down transition is set just after finish so it applies to this exit.
        finish()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

    /**
     * Opens a new confirmation screen for the failed orders and leaves this one open.
     */
    override fun showItems(operationsInError: List<OperationInError>) {
        startActivity(
            detailErrorsIntent(
                operationsInError
            )
        )
    }

    /**
     * Returns true without inflating anything, so the menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}

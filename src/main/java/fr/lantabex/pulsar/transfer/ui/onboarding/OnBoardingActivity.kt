/*
 * Shows payees whose owner flag the user can flip by tapping rows, and submits those changes on
 * Continue. The activity only renders and forwards taps; the injected presenter loads and edits
 * the payee list and drives the screen through the view methods. Back presses are consumed and
 * turned into a single-button dialog whose OK ends the screen.
 */
package fr.lantabex.pulsar.transfer.ui.onboarding

import android.app.Activity
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BottomSheetOption
import unnamed.CardMenuView
import unnamed.ItemAdapter
import unnamed.OnBoardingBinding
import unnamed.PayeeListItem
import unnamed.R
import unnamed.ResourceStrings
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.createSingleButtonDialog

internal class OnBoardingActivity: MvpActivity<OnBoardingView, CardMenuView>(), OnBoardingView {

    override val layoutId: Int = R.layout.transfer_on_boarding

    /**
     * Inflated on first access; NONE skips locking because it is only touched from lifecycle and
     * view callbacks here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OnBoardingBinding.inflate(layoutInflater) }
    private val payeeAdapter = ItemAdapter<OnBoardingPayeeListUIModel>()

    override val presenter: CardMenuView by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        tagger.tag(
            tagKey = "virements_application_Pageload_organisationcomptesbeneficiaires",
            customArguments = arrayOf())

        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        // The list does not scroll by itself, so scrolling is left to the enclosing content.
        binding.transferOnBoardingPayeeList.isNestedScrollingEnabled = false
        binding.transferOnBoardingPayeeList.addDecoration()
        // Continue goes to the presenter's showLoader, which sends the toggled payees or closes
        // the screen when none are selected.
        binding.buttonOnBoardingContinue.setOnClickListener { presenter.showLoader() }
        binding.buttonOnBoardingContinueContainer.attachScrollElevation(binding.transferContentReady)

        payeeAdapter.setHasStableIds(true)
        binding.transferOnBoardingPayeeList.adapter = payeeAdapter
    }

    override fun navigateBack() = presenter.hideLoader()

    override fun hideProgress() {
        binding.transferOnBoardingLoader.showRes(ResourceStrings.loadingMessage)
        binding.transferContentReady.isVisible = false
        binding.buttonOnBoardingContinueContainer.isVisible = false
    }

    override fun showIntro() = binding.transferOnBoardingToaster.dismiss()
    override fun setOnContinue(buttonAction: () -> Unit) = binding.transferOnBoardingToaster.dismiss(buttonAction)

    override fun retry() {
        binding.transferOnBoardingToaster.showMessage(getString(ResourceStrings.transferPayeeUpdateLoading))
    }

    /**
     * Returns true to consume the back press; the presenter responds by showing the dialog from
     * showEmpty instead of leaving.
     */
    override fun onNavigateBack(): Boolean {
        presenter.hideLoader()
        return true
    }

    override fun showError() {
        binding.transferOnBoardingLoader.hide {
            binding.transferContentReady.isVisible = true
            binding.buttonOnBoardingContinueContainer.isVisible = true
        }
    }

    override fun showOptions(payeeList: List<OnBoardingPayeeListUIModel>) {
        payeeAdapter.updateItems(
            payeeList.map { payee -> PayeeListItem(payee, ::clickOnPayeeItem) })
    }

    /**
     * Closes without setting a result; the presenter calls it after a failed load.
     */
    override fun showProgress() { finish() }

    override fun showEmpty() {
        createSingleButtonDialog(this,
            title = ResourceStrings.emptyMessage,
            dialogButtons = BottomSheetOption(getString(ResourceStrings.dialogGenericButtonOk)) {
                finishScreen()
            }
        ).show()
    }

    /**
     * RESULT_OK is reported whether changes were saved, none were selected, the list was empty, an
     * update failed or the dialog was confirmed.
     */
    override fun finishScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun clickOnPayeeItem(payee: OnBoardingPayeeListUIModel) {
        presenter.showMessage(payee.id)
    }
}

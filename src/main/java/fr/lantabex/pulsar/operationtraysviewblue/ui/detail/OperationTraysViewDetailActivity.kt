/*
 * Shows one operation's detail screen and passes user actions to the injected presenter, which
 * calls back into the view methods here. onInit wires the four action buttons. showDetails fills
 * the header, builds one or two tab fragments and applies the button states once the loader has
 * hidden. Delete and validate open a summary screen through activityResultLauncher. Its result
 * code goes back to presenter.selectTab and may end in showPage, which finishes this activity with
 * that code. The toaster, a confirmation sheet and a generic message report the relaunch steps.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import java.time.format.FormatStyle
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActionOptions
import unnamed.newDetailInformationsFragment
import unnamed.newDetailValidatorsFragment
import unnamed.IllustrationIds
import unnamed.MessageOptions
import unnamed.OperationDetailsSummary
import unnamed.FragmentTabsAdapter
import unnamed.applyButtonsState
import unnamed.OperationTraysView5
import unnamed.OperationTraysViewDetailBinding
import unnamed.OperationTraysViewSheetBinding
import unnamed.StringResources
import unnamed.OperationTraysViewDetailPresenterContract
import unnamed.summaryIntent
import unnamed.formatLocalDate
import unnamed.category
import unnamed.technicalId
import unnamed.launchWithLauncher
import unnamed.createViewDialog
import unnamed.textResource
import unnamed.toUpperFrench

class OperationTraysViewDetailActivity : MvpActivity<OperationTraysView5, OperationTraysViewDetailPresenterContract>(), OperationTraysView5 {

    /**
     * Inflated on first access. NONE skips synchronization, so every access is expected on the
     * main thread.
     */
    private val binding: OperationTraysViewDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        OperationTraysViewDetailBinding.inflate(layoutInflater)
    }

    /**
     * Koin builds the presenter with this screen's category and technicalId as its last two
     * constructor arguments, in that order, so both must be readable from the activity when the
     * presenter is first used.
     */
    override val presenter: OperationTraysViewDetailPresenterContract by inject {
        parametersOf(
            category,
            technicalId
        )
    }

    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires. The returned result code goes to presenter.selectTab,
     * where only 1 closes this screen as well.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.selectTab(result.resultCode)
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Lays content edge to edge behind the system bars, with a black status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.BLACK
        setSystemBarsAppearance(true, true)

        // The button names do not match the presenter calls. Delete asks for a delete summary via
        // onRetry, validate asks for a validate summary via showLoader, relaunch starts the
        // relaunch via showContent, and unblock opens the confirmation sheet via onClose.
        with(binding.operationTraysViewOrderDetailActionButtonsLayout) {
            deleteButton.setOnClickListener {
                presenter.onRetry()
            }
            validateButton.setOnClickListener {
                presenter.showLoader()
            }
            relaunchButton.setOnClickListener {
                presenter.showContent()
            }
            unblockButton.setOnClickListener {
                presenter.onClose()
            }
        }
    }

    override fun showDetails(model: OperationDetailsSummary) {
        // All header, tab and button setup runs in the hide callback, so nothing is filled until
        // the loader has finished hiding.
        binding.loader.hide {
            with(binding) {
                operationTraysViewOrderDetailHeaderType.text =
                    getString(model.category.typeName).toUpperFrench()

                val formattedDate = model.date.formatLocalDate(FormatStyle.MEDIUM)
                operationTraysViewOrderDetailHeaderDate.text =
                    getString(StringResources.headerDateFormat, formattedDate.orEmpty())

                // The amount header is hidden for beneficiary additions.
                val amountVisible = !model.category.isBeneficiaryAddition
                if (amountVisible) {
                    // Only reached when the amount header is visible. A missing amount or currency
                    // then throws instead of showing a blank amount.
                    operationTraysViewOrderDetailHeaderAmount.text = Amount(
                        model.amount ?: throw IllegalStateException("Amount is missing"),
                        model.currency
                            ?: throw IllegalStateException("Currency is missing")
                    )
                        .formatted(true)
                }
                operationTraysViewOrderDetailHeaderAmount
                    .setVisibility(
                        VISIBLE.takeIf {
                            amountVisible
                        } ?: GONE
                    )

                operationTraysViewOrderDetailHeaderDeposit
                    .setVisibility(
                        VISIBLE.takeIf {
                            model.category.isFilesTransfer
                        } ?: GONE
                    )

                // Order matters: informations is added before validators, matching the tab titles
                // below, where position 0 is informations and 1 is validators.
                val fragments = mutableListOf<Fragment>()
                if (model.hasInformations) {
                    fragments += newDetailInformationsFragment(
                        model.operationCategory,
                        model.technicalId
                    )
                }
                if (model.hasValidators) {
                    fragments += newDetailValidatorsFragment(
                        model.operationCategory,
                        model.technicalId
                    )
                }

                operationTraysViewOrderDetailPager.adapter =
                    FragmentTabsAdapter(this@OperationTraysViewDetailActivity, fragments)

                with(operationTraysViewOrderDetailTabs) {
                    setVisibility(
                        VISIBLE.takeIf {
                            // Tabs appear only when both fragments exist; with one fragment the
                            // strip is hidden.
                            fragments.size > 1
                        } ?: GONE
                    )

                    // Titles are picked by position, so a third fragment would reach the else
                    // branch and throw.
                    TabLayoutMediator(
                        this,
                        operationTraysViewOrderDetailPager
                    ) { tab, position ->
                        tab.text =
                            when (position) {
                                0 -> getString(StringResources.tabInformations)
                                1 -> getString(StringResources.tabValidators)
                                else -> throw IllegalArgumentException("invalid index $position")
                            }
                    }.attach()

                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // The second argument is true only for the validators tab at position
                            // 1, and that is the only case the presenter tags.
                            presenter.onTabSelected(tab, tab.position == 1)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                    })
                }

                operationTraysViewOrderDetailActionButtonsLayout.applyButtonsState(
                    model.actionButtons
                )
            }
        }
    }

    /**
     * Shows the loader; the presenter calls this before fetching details.
     */
    override fun showLoading() = binding.loader.showRes()

    /**
     * Despite its name, this replaces the loader with an error title and message. The presenter
     * calls it when the details fetch fails.
     */
    override fun hideLoading() =
        binding.loader.showErrorRes(StringResources.errorTitle, StringResources.errorMessage)

    /**
     * Opens a sheet whose validate and delete buttons run the same presenter actions as the
     * screen's buttons and then dismiss it. Cancel only dismisses.
     */
    override fun showEmpty() {
        val content = OperationTraysViewSheetBinding.inflate(layoutInflater)
        val dialog = createViewDialog(this, content.root, false)
        with(content) {
            validateButton.setOnClickListener {
                presenter.showLoader()
                dialog.dismiss()
            }
            deleteButton.setOnClickListener {
                presenter.onRetry()
                dialog.dismiss()
            }
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * count is a string resource id, not a number: the presenter passes relaunch outcome messages
     * here. Tapping the message's callback dismisses the toaster.
     */
    override fun showCount(count: Int) {
        with(binding) {
            toaster.showMessageWithCallback(getString(count)) {
                toaster.dismiss()
            }
        }
    }

    /**
     * Shown as soon as a relaunch starts, before its result arrives.
     */
    override fun refresh() {
        binding.toaster.showResourceMessage(StringResources.relaunchInProgress)
    }

    /**
     * Sets index as this activity's result code and closes it. This is reached through
     * presenter.selectTab when the summary screen returned 1.
     */
    override fun showPage(index: Int) {
        setResult(index)
        finish()
    }

    override fun showOperations(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        technicalId: List<OperationTraysViewTechnicalId>
    ) {
        // Starts the summary screen for the given action and ids through activityResultLauncher,
        // so its result code comes back to presenter.selectTab.
        launchWithLauncher(
            summaryIntent(
                category,
                actionType,
                technicalId,
            ),
            activityResultLauncher
        )
    }

    /**
     * Used for a partial relaunch. The toaster is dismissed first, and the generic message with
     * the alert illustration is shown in its dismiss callback.
     */
    override fun hideContent() {
        binding.toaster.dismiss {
            displayGenericMessage(
                messageOptions = MessageOptions(
                    title = textResource(StringResources.relaunchPartialTitle),
                    message = textResource(StringResources.relaunchPartialDescription),
                    illustration = IllustrationIds.ALERT
                ),
                actionOptions = ActionOptions(
                    primaryActionName = textResource(StringResources.relaunchPartialAction),
                    description = textResource(StringResources.relaunchPartialActionDescription)
                )
            )
        }
    }
}

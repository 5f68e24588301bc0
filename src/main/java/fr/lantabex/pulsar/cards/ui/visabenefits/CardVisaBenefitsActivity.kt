/*
 * Shows a scrollable list of Visa benefit rows for a card, driven by an injected presenter that is
 * built from four values read from the launching intent. The presenter pushes display items. The
 * activity maps each one to a row binder and hands them to a single adapter once the loader has
 * hidden. Other presenter calls reveal and label the primary and secondary buttons, open URLs, or
 * start a next screen through a result launcher. The result starts as canceled, the toolbar close
 * action sets it to OK, and an OK result from the launched screen finishes this one as well.
 */
package fr.lantabex.pulsar.cards.ui.visabenefits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import unnamed.AccountOperationView2
import unnamed.AccountSummaryItem
import unnamed.ActivityCardVisaBenefitsBinding
import unnamed.BaseItem
import unnamed.CardImageBinder
import unnamed.CardIntentExtras
import unnamed.CardNavigator
import unnamed.CardsIds
import unnamed.CardsStyles
import unnamed.ClickableItem2
import unnamed.DisplayItem
import unnamed.IllustrationItemView
import unnamed.ImageLoader
import unnamed.ItemAdapter
import unnamed.ItemViewBinder
import unnamed.MainTitleItemView
import unnamed.Message
import unnamed.VisaBenefitsPresenterContract
import unnamed.TagCategory
import unnamed.TextInfoViewHolder
import unnamed.TextItem2
import unnamed.TextItemDelegate
import unnamed.WebsiteCardItem
import unnamed.attachScrollElevation
import unnamed.findCardsModule
import unnamed.openContactHome
import unnamed.formatParam

class CardVisaBenefitsActivity : MvpActivity<AccountOperationView2, VisaBenefitsPresenterContract>(), AccountOperationView2 {
    override val themeResId = CardsStyles.visaBenefitsTheme

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardVisaBenefitsBinding.inflate(this.layoutInflater) }

    override val presenter: VisaBenefitsPresenterContract by inject {
        // The presenter is resolved lazily on first access, and only then are the intent extras
        // read. They are read in this order: benefits id, visual code, upgrade flag, prospect
        // flag. The presenter's parameters must match that order.
        parametersOf(readCardExtra(), readCardCode(), readVisaFlag(), readBenefitsFlag())
    }

    private var benefitsAdapter = ItemAdapter<DisplayItem>()

    private val cardService: ImageLoader by inject()

    /**
     * This is registered as a field initializer so the launcher exists before the activity starts,
     * because the Activity Result API rejects registration after that point.
     */
    private val upgradeLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onUpgradeResult(it.resultCode)
            }

    /**
     * The when is used as an expression with no else branch, so a new DisplayItem subtype without
     * a branch here will not compile. Both image rows share the injected loader but take different
     * image formats from the cards module configuration. Benefit and link rows report their
     * failures back through presenter.showError.
     */
    private fun createItemViewModel(item: DisplayItem): BaseItem<out DisplayItem> {
        return when (item) {
            is DisplayItem.Error -> TextInfoViewHolder(item)
            is DisplayItem.MainTitle -> MainTitleItemView(item)
            is DisplayItem.SubTitle -> TextItem2(item)
            is DisplayItem.Text -> TextItemDelegate(item)
            is DisplayItem.NumberedText -> AccountSummaryItem(item)
            is DisplayItem.MentionText -> ItemViewBinder(
                    item
            )
            is DisplayItem.VisaPicto -> CardImageBinder(
                    item,
                    getImageLoader(),
                    configuration.findCardsModule().formatParam(TagCategory.CARD_MINI_VISUAL)
            )
            is DisplayItem.Illustration -> IllustrationItemView(item)
            is DisplayItem.Benefit -> WebsiteCardItem(
                    item,
                    getImageLoader(),
                    configuration.findCardsModule().formatParam(TagCategory.CARD_BENEFITS_IMAGES),
                    presenter::showError
            )
            is DisplayItem.Link -> ClickableItem2(item, presenter::showError)
        }
    }

    override fun showLoadingState() {
        // Only the secondary button is hidden here; the primary button and the list keep their
        // current visibility.
        binding.secondaryActionButton.visibility = View.GONE
    }

    override fun showItems(items: List<DisplayItem>) {
        // The list becomes visible only inside the loader's hide callback. The adapter update is
        // posted so it runs after the RecyclerView's pending layout. Each call rebuilds every
        // binder from the given items.
        binding.visaBenefitsLoader.hide {
            binding.visaBenefitsRecyclerView.visibility = View.VISIBLE
            binding.visaBenefitsRecyclerView.post {
                benefitsAdapter.updateItems(items.map { createItemViewModel(it) })
            }
        }
    }

    /**
     * The argument is opened as a URL; no message is shown.
     */
    override fun showErrorMessage(url: String) {
        openUrl(url)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The result is set to canceled first, so leaving through back or any other path reports
        // no success; only the close menu action switches it to OK.
        setResult(Activity.RESULT_CANCELED)
        setContentView(binding.root)
        setupToolbar(readBenefitsFlag())
        binding.cardVisaButtonContainer.attachScrollElevation(binding.visaBenefitsRecyclerView)
        binding.visaBenefitsRecyclerView.adapter = benefitsAdapter
    }

    override fun showConfirmDialog(title: Message, action: () -> Unit) {
        binding.primaryActionButton.visibility = View.VISIBLE
        binding.primaryActionButton.text = title.resolveToString(this)
        binding.primaryActionButton.setOnClickListener {
            action.invoke()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If this screen was started from another instance's navigateTo, returning OK makes that
        // instance finish too, through onUpgradeResult.
        return if (item.itemId == CardsIds.closeAction) {
            setResult(Activity.RESULT_OK)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showCancelDialog(title: Message, action: () -> Unit) {
        binding.secondaryActionButton.visibility = View.VISIBLE
        binding.secondaryActionButton.text = title.resolveToString(this)
        binding.secondaryActionButton.setOnClickListener {
            action.invoke()
        }
    }

    override fun navigateTo(nextUpgradeId: String, nextCardVisualCode: String) {
        // The next screen is started through upgradeLauncher, so its result code comes back to
        // onUpgradeResult.
        CardNavigator.launchVisaBenefits(
                upgradeLauncher,
                this,
                nextUpgradeId,
                nextCardVisualCode,
                false,
                true
        )
    }

    private fun readCardExtra() = CardIntentExtras.getVisaPromoBenefitsId(intent)

    private fun readVisaFlag() = CardIntentExtras.isVisaPromoUpgradeEnabled(intent)

    private fun readCardCode() = CardIntentExtras.getVisaPromoCardVisualCode(intent)

    /**
     * This returns the injected cardService, which is resolved on its first use.
     */
    private fun getImageLoader() = cardService

    private fun readBenefitsFlag() = CardIntentExtras.isVisaPromoProspect(intent)

    // Closes this screen once the upgrade flow reports success
    private fun onUpgradeResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun hideKeyboard() {
        // This calls showRes on the loader view and does nothing with the keyboard.
        binding.visaBenefitsLoader.showRes()
    }

    override fun showEmptyState() {
        // Instead of showing an empty list, this opens the contact home screen.
        this.openContactHome()
    }
}

/*
 * Shows a selectable list of cards in a RecyclerView, with a save dock, a loader, a warning text
 * and a message area, and forwards user actions to a presenter resolved from the scope. The
 * presenter drives the screen through NonEuroInEeeChoiceView. hideCardsAndLoader hides the list
 * and starts the loader. showLoader stops the loader and passes a forced checked value. showCards
 * fills the adapter and shows the list. The optional auto-choice extra on the launching intent
 * decides that forced value, and retrying after an update error clears the extras and restarts the
 * presenter.
 */
package fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice

import android.os.Build
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.AppConfiguration
import unnamed.ChoiceBinding
import unnamed.BaseItem
import unnamed.CardSelectItem
import unnamed.ForcedChoiceNotificationView
import unnamed.ImageLoader
import unnamed.ItemAdapter
import unnamed.NonEuroCardItem
import unnamed.TextItemBinder
import unnamed.ThresholdLabels
import unnamed.attachScrollElevation
import unnamed.scope

class CoachNotificationsCardsForNonEuroInEEEChoiceActivity :
  MvpActivity<NonEuroInEeeChoiceView, ForcedChoiceNotificationView>(),
  NonEuroInEeeChoiceView {

  override val presenter: ForcedChoiceNotificationView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope().get<ForcedChoiceNotificationView>()
  }

  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ChoiceBinding.inflate(layoutInflater)
  }

  private val adapter = ItemAdapter<NonEuroCardItem>()

  private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope().get<ImageLoader>()
  }

  private val appConfiguration: AppConfiguration by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope().get<AppConfiguration>()
  }

  /**
   * From API 33 the flag is read with the typed getParcelable call and the boxed Boolean class;
   * earlier versions use an untyped get and a safe cast. A missing bundle, a missing key or a
   * non-Boolean value gives false. Being lazy, it is read once and keeps that value after a retry
   * clears the extras.
   */
  private val autoChoice: Boolean by lazy {
    val extras = intent?.extras
    val value = when {
      extras == null -> null
      Build.VERSION.SDK_INT >= 33 -> extras.getParcelable("COACH_CARD_SELECTION_AUTO_CHOICE", Boolean::class.javaObjectType)
      else -> extras.get("COACH_CARD_SELECTION_AUTO_CHOICE") as? Boolean
    }
    value ?: false
  }

  override fun onInit(bundle: Bundle?) {
    setContentView(binding.root)
    setupToolbar(true, true)

    tagger.tag("comptes_application_Pageload_alerte_choixdescartesasuivre")

    with(binding.cardsRecyclerView) {
      setHasFixedSize(false)
      // Stable ids are set before the adapter is attached, because RecyclerView refuses to change
      // that flag once observers are registered.
      with(this@CoachNotificationsCardsForNonEuroInEEEChoiceActivity.adapter) {
        setHasStableIds(true)
      }
      adapter = this@CoachNotificationsCardsForNonEuroInEEEChoiceActivity.adapter
    }

    // The dock's elevation follows the list's scroll position.
    binding.saveChoiceDock.attachScrollElevation(binding.cardsRecyclerView)

    // Save only calls presenter.dismiss; checks reach the presenter earlier, through each item's
    // onChecked callback to presenter.showText.
    binding.saveButton.setOnClickListener { presenter.dismiss() }
  }

  override fun showDismissError() {
    // Whatever the error, acknowledging it closes the screen.
    binding.messageView.showError { this@CoachNotificationsCardsForNonEuroInEEEChoiceActivity.finish() }
  }

  override fun showEmptyMessage() {
    binding.messageView.showMessageOnly(getText(ThresholdLabels.emptyMessage))
  }

  override fun displayUpdateError(simple: Boolean) {
    val messageResId = if (simple) ThresholdLabels.simpleUpdateError else ThresholdLabels.updateError

    binding.messageView.showErrorRes(messageResId) {
      // Extras are cleared before the restart. hasAutoChoiceExtra is then false, so the next
      // showLoader passes null instead of autoChoice.
      intent.replaceExtras(Bundle())
      presenter.start()
    }
  }

  override fun showLoader() {
    // the cards came: the loader that hideCardsAndLoader started ends (left going, it came over the list)
    binding.cardsLoader.hide()
    // The forced value is autoChoice only while the intent still carries the extra, and null
    // otherwise.
    presenter.setCheckedForcedValue(if (hasAutoChoiceExtra()) autoChoice else null)
  }

  override fun hideCardsAndLoader() {
    // The list stays hidden until showCards makes it visible again.
    binding.cardsRecyclerView.visibility = View.GONE
    binding.cardsLoader.showRes()
  }

  override fun showServiceUnavailable() {
    // The unavailable layout appears in hide's callback, after the loader is gone.
    binding.cardsLoader.hide {
      binding.errorGenericServiceUnavailableLayout.root.visibility = View.VISIBLE
    }
  }

  override fun showCards(cards: List<NonEuroCardItem>) {
    with(binding.cardsRecyclerView) {
      visibility = View.VISIBLE
      // Items are rebuilt from scratch on each call. Card entries become CardSelectItem and text
      // entries become TextItemBinder.
      this@CoachNotificationsCardsForNonEuroInEEEChoiceActivity.adapter.updateItems(cards.map { it.createItem() })
    }
  }

  override fun setWarningVisible(visible: Boolean) = with(binding.warningMessage) {
    visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun setSaveEnabled(enabled: Boolean) = with(binding.saveButton) {
    // Clickability is switched along with enabled state, so a disabled button also ignores taps.
    isEnabled = enabled
    isClickable = enabled
  }

  //region UTILS FUNCTIONS
  private fun NonEuroCardItem.createItem(): BaseItem<out NonEuroCardItem> = when (this) {
    is NonEuroCardItem.Card -> CardSelectItem(
      model = this,
      checkedForcedValue = checkedForcedValue,
      loader = imageLoader,
      onChecked = presenter::showText,
      configuration = appConfiguration
    )
    is NonEuroCardItem.Text -> TextItemBinder(this)
  }

  private fun hasAutoChoiceExtra(): Boolean {
    // Checked on the current intent at each call, unlike the lazy autoChoice, so it sees extras
    // cleared by a retry.
    return intent.hasExtra("COACH_CARD_SELECTION_AUTO_CHOICE")
  }
  //endregion
}

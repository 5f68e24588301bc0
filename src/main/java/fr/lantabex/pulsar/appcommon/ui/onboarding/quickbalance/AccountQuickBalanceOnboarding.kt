/*
 * Runs a one-step tutorial over an inert copy of the settings menu and points at the accounts
 * display entry. setupSteps fills the RecyclerView from the preferences and information sections
 * and keeps the same entries in menuItems. onStepChanged then adds a one-shot global layout
 * listener. That listener finds the entry in menuItems, highlights its row through
 * focusRecyclerItem, and places the tutorial text and arrow relative to it. The listener reads the
 * lateinit menuItems, so createMenuAdapter must run before the first layout callback. Any tap ends
 * the tutorial.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.AccountQuickBalanceContentBinding
import unnamed.ButtonListItem
import unnamed.CheckboxItem
import unnamed.ClickableItemDelegate
import unnamed.DrawableRes
import unnamed.TitleEntry
import unnamed.TitleItem
import unnamed.IdentificationEntry
import unnamed.IdentificationItem
import unnamed.ItemAdapter
import unnamed.LabelDetailEntry
import unnamed.LabelEntry
import unnamed.SettingAction
import unnamed.SettingMenuEntry
import unnamed.SettingsMenuBuilder
import unnamed.StringRes
import unnamed.SwitchDetailEntry
import unnamed.TextItem5
import unnamed.TextModel
import unnamed.quickBalanceSettingsTutorialTag
import unnamed.addDecoration

class AccountQuickBalanceOnboarding :
    OnboardingFragment<AccountQuickBalanceOnboarding.AccountStep, AccountQuickBalanceContentBinding>() {

    /**
     * Resolved from Koin under quickBalanceSettingsTutorialTag, so the navigation bound to that
     * qualifier drives this fragment; the synchronized lazy creates it once, on first access.
     */
    override val presenter: OnboardingNavigation<AccountStep> by inject(
        qualifier = quickBalanceSettingsTutorialTag,
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * Inflated on the first read of contentBinding and reused afterwards, so every caller works on
     * the same views.
     */
    private val binding by lazy { AccountQuickBalanceContentBinding.inflate(layoutInflater) }

    private val menuDataSource: SettingsMenuBuilder by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override val contentBinding: AccountQuickBalanceContentBinding
        get() = binding

    /**
     * Assigned only inside createMenuAdapter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItems: List<SettingMenuEntry>

    /**
     * The concatenated list is stored exactly as adapted, so indices in menuItems match adapter
     * positions. The when is an expression with no else, so a new SettingMenuEntry subtype needs its
     * own branch here. The empty click handlers make taps on entries do nothing during the
     * tutorial.
     */
    private fun createMenuAdapter(): ItemAdapter<SettingMenuEntry> = ItemAdapter(
        (menuDataSource.buildPreferencesSection(false) + menuDataSource.buildInformationSection())
            .also { menuItems = it }
            .map { entry ->
                when (entry) {
                    is TitleEntry -> TitleItem(entry)
                    is SwitchDetailEntry -> CheckboxItem(entry) { }
                    is LabelDetailEntry -> ButtonListItem(entry) { }
                    is LabelEntry -> ClickableItemDelegate(entry) { }
                    is IdentificationEntry -> IdentificationItem(entry)
                    is TextModel -> TextItem5(entry)
                }
            })

    private fun setupRecyclerView(view: RecyclerView) {
        view.adapter = createMenuAdapter()
        view.addDecoration()
    }

    private fun registerLayoutListener() = try {
        val recyclerView = contentBinding.recyclerView
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed before any work so the positioning runs once per registration;
                    // otherwise each later layout pass, including passes caused by showing the
                    // text and arrow, would repeat it.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // indexOfFirst gives -1 when no LabelDetailEntry has type ONECLIC_CONFIGURATION (the accounts display settings).
                    // The let parameter is not used.
                    val index = contentBinding.recyclerView
                        .let { recyclerView -> menuItems.indexOfFirst { (it as? LabelDetailEntry)?.type == SettingAction.ONECLIC_CONFIGURATION } }
                    if (index < 0) {
                        Timber.w("Account settings is not visible")
                        return
                    }
                    // index is valid as an adapter position because menuItems is the exact list
                    // that was adapted.
                    val itemPosition = recyclerView.focusRecyclerItem(index)
                    val textPosition = computeHighlight(overlayBinding.tutoButtonDescription)
                    // Distance between the tutorial text and the highlighted entry
                    val offset =
                        textPosition.focusY + textPosition.focusHeight - itemPosition.focusY + highlightPaddingX * 4 + 200
                    // Worked example: text at focusY 100 with height 40, row at focusY 600 and
                    // highlightPaddingX 8 give 100 + 40 - 600 + 32 + 200 = -228.
                    showButtonText(StringRes.ACCOUNT_SETTINGS_TUTO_TEXT, offset)
                    with(overlayBinding.arrow) {
                        setImageDrawable(
                            VectorDrawableCompat.create(
                                resources,
                                DrawableRes.TUTO_ARROW,
                                null
                            )
                        )
                        visibility = View.VISIBLE
                        // With that offset of -228, the arrow moves down by 50 - (-228) = 278
                        // pixels.
                        translationY = 50 - offset
                    }
                }
            }
        )
    } catch (e: IndexOutOfBoundsException) {
        // Only exceptions thrown while the listener is being registered reach this handler; the
        // callback itself runs later, outside this try.
        timber.log.Timber.w(e, "Account settings is not visible")
    }

    /**
     * Every tap finishes the tutorial, wherever it lands.
     */
    override fun onTap(e: MotionEvent) {
        completeTutorial()
    }

    override fun setupSteps() {
        setupRecyclerView(contentBinding.recyclerView)
        // The tutorial has a single step, so the progress bullets are hidden.
        overlayBinding.progressBullets.visibility = View.GONE
    }

    override fun onStepChanged(step: AccountStep) {
        registerLayoutListener()
    }

    enum class AccountStep {
        STEP,
    }
}

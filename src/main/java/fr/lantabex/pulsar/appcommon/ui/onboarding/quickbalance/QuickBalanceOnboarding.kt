/*
 * Runs a one-step tutorial over a copy of the extra menu and points at its settings entry.
 * createMenuAdapter keeps the provider's features that stepUpFlow has, stores them in menuItems
 * and wraps each one as a DetailItem. setupRecyclerView then scrolls so the settings row sits near
 * the top. onStepChanged adds a one-shot global layout listener that finds the settings entry,
 * highlights its row and places the tutorial text and arrow. menuItems is lateinit and is read by
 * settingsMenuPosition and by the listener, so the adapter must be built first.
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
import unnamed.DetailItem
import unnamed.DrawableRes
import unnamed.ExtraMenuFeature
import unnamed.ExtraMenuItem
import unnamed.ExtraMenuFeatureProvider
import unnamed.hasFeature
import unnamed.ItemAdapter
import unnamed.QuickBalanceContentBinding
import unnamed.StringRes
import unnamed.quickBalanceExtraTutorialTag
import unnamed.addDecoration

class QuickBalanceOnboarding :
    OnboardingFragment<QuickBalanceOnboarding.QuickBalanceStep, QuickBalanceContentBinding>() {

    /**
     * Resolved from Koin under quickBalanceExtraTutorialTag, once, on first access.
     */
    override val presenter: OnboardingNavigation<QuickBalanceStep> by inject(
        qualifier = quickBalanceExtraTutorialTag,
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val binding by lazy { QuickBalanceContentBinding.inflate(layoutInflater) }

    override val contentBinding: QuickBalanceContentBinding
        get() = binding

    private lateinit var menuItems: List<ExtraMenuFeature>

    private fun createMenuAdapter(): ItemAdapter<ExtraMenuItem> {
        // Indices in this filtered list equal the adapter positions, which both the scroll and the
        // highlight rely on.
        menuItems = ExtraMenuFeatureProvider.of(stepUpFlow).features().filter { stepUpFlow.hasFeature(it) }
        return ItemAdapter(menuItems.map { feature ->
            DetailItem(
                ExtraMenuItem(
                    getString(feature.titleResource),
                    getString(feature.subtitleResource),
                    feature.picto,
                    feature.navigationKey
                )
            )
        })
    }

    private fun setupRecyclerView(view: RecyclerView) {
        view.adapter = createMenuAdapter()
        view.addDecoration()
        // Must follow the adapter assignment, because settingsMenuPosition reads menuItems, which
        // createMenuAdapter sets.
        view.scrollToPosition(settingsMenuPosition)
    }

    // Keeps a few entries visible above the settings entry
    private val settingsMenuPosition: Int
        get() = (menuItems.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_SETTINGS) - 3).takeIf { it >= 0 } ?: 0

    private fun registerLayoutListener() = try {
        val recyclerView = contentBinding.recyclerView
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Gives -1 when stepUpFlow lacks the settings feature and the filter dropped
                    // it.
                    val itemIndex = menuItems.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_SETTINGS)
                    if (itemIndex < 0) {
                        Timber.w("Settings is not visible")
                        return
                    }
                    val itemPosition = recyclerView.focusRecyclerItem(itemIndex)
                    val textPosition = computeHighlight(overlayBinding.tutoButtonDescription)
                    // Distance between the tutorial text and the highlighted entry
                    val offset =
                        textPosition.focusY + textPosition.focusHeight - itemPosition.focusY + highlightPaddingX * 4 + 200
                    // The offset is negative whenever the row's top lies further below the text's
                    // top than the text height plus 200 + 4 × highlightPaddingX; the arrow then
                    // moves down by 50 minus that offset.
                    showButtonText(StringRes.SETTINGS_TUTO_TEXT, offset)
                    with(overlayBinding.arrow) {
                        setImageDrawable(
                            VectorDrawableCompat.create(
                                resources,
                                DrawableRes.TUTO_ARROW,
                                null
                            )
                        )
                        visibility = View.VISIBLE
                        translationY = 50 - offset
                    }
                }
            }
        )
    } catch (e: IndexOutOfBoundsException) {
        // Only exceptions thrown while registering reach this handler; the callback runs later,
        // outside this try.
        Timber.w("Settings is not visible")
    }

    override fun onTap(e: MotionEvent) {
        completeTutorial()
    }

    override fun setupSteps() {
        with(contentBinding) {
            // The header gets fixed texts, and the content block is made visible before the list
            // is filled.
            title.text = "ME"
            subtitle.text = "M EXEMPLE"
            content.visibility = View.VISIBLE
            setupRecyclerView(recyclerView)
        }
        // Single step, so the progress bullets are hidden.
        overlayBinding.progressBullets.visibility = View.GONE
    }

    override fun onStepChanged(step: QuickBalanceStep) {
        registerLayoutListener()
    }

    enum class QuickBalanceStep {
        STEP,
    }
}

/*
 * Shows transactions in a horizontal ViewPager2 that sits inside a draggable bottom sheet, driven
 * by a presenter through the TransactionCarouselView methods. onCreate turns on edge-to-edge
 * drawing, and onInit inflates the layout, wraps the pager in a PagerBottomSheet and wires the
 * pager callbacks. The presenter's list and message updates go through actionQueue, which is
 * cleared on destroy. Sheet state changes switch pager swiping on or off, and hiding the sheet
 * finishes the activity. Sheet slide offsets reshape the centre page, widen the neighbouring pages
 * and fade the dim overlay.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.Message
import unnamed.ActionQueue
import unnamed.BottomSheetCallback
import unnamed.BottomSheetState
import unnamed.OverlayInterpolator
import unnamed.PagerBottomSheet
import unnamed.R
import unnamed.SavedStateParcel
import unnamed.TransactionCarouselBinding
import unnamed.TransitionAnimations
import unnamed.dpToPx
import unnamed.showResourceDialogWithTfButtons

abstract class BaseTransactionCarouselActivity : MvpActivity<TransactionCarouselView, unnamed.TransactionCarouselView>(),
    TransactionCarouselView {

    private lateinit var bottomSheetHelper: PagerBottomSheet

    private val binding: TransactionCarouselBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransactionCarouselBinding.inflate(layoutInflater)
    }

    /**
     * -1 is returned when the extra is absent, so reading this property does not throw.
     */
    protected val transactionId: Int by intentExtra<Int>(EXTRA_TRANSACTION_ID, -1)

    protected val transactionTotalCount: Int by intentExtra<Int>(EXTRA_TRANSACTION_TOTAL_COUNT, -1)

    protected val alreadyLoadedCount: Int by intentExtra<Int>(EXTRA_TRANSACTION_ALREADY_LOADED_COUNT, -1)

    /**
     * Has no default, so the first read throws IllegalStateException if the extra is missing.
     */
    protected val carouselSource: SavedStateParcel by intentExtra<SavedStateParcel>(EXTRA_CAROUSEL_SOURCE)

    private val sidePadding: Int by lazy { dpToPx(16) }

    private val pageGap: Int by lazy { dpToPx(8) }

    private val peekHeight: Int by lazy { dpToPx(96) }

    private val pagerAdapter by lazy {
        CarouselAdapter(this, sidePadding)
    }

    private val actionQueue: ActionQueue = ActionQueue()

    /**
     * Lets only the first enter animation collapse the sheet, while every enter animation fades
     * the overlay in.
     */
    private var firstEnterPending = true

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        bottomSheetHelper = PagerBottomSheet(binding.viewPager, peekHeight)
        setupViewPager()
    }

    /**
     * The sheet helper sees each touch first, and when it returns true the event never reaches the
     * child views.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean =
        bottomSheetHelper.onTouchEvent(event) || super.dispatchTouchEvent(event)

    override fun showText(text: Message) {
        actionQueue.enqueue {
            binding.toaster.dismiss {
                showResourceDialogWithTfButtons(text).show()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate so the content is laid out behind the system bars from the
        // start.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        actionQueue.clear()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (firstEnterPending) {
            firstEnterPending = false
            bottomSheetHelper.setState(BottomSheetState.STATE_COLLAPSED)
        }
        animateOverlay(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showItems(items: List<CarouselItem>, position: Int?) {
        // With a null position, only the items are replaced and the current page stays. Otherwise
        // the adapter is detached and reattached to reset the pager, then it jumps to the position
        // without animation.
        actionQueue.enqueue(true) {
            binding.toaster.dismiss {
                if (position == null) {
                    pagerAdapter.setItems(items)
                } else {
                    binding.viewPager.adapter = null
                    binding.viewPager.adapter = pagerAdapter
                    pagerAdapter.setItems(items)
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
        }
    }

    override fun hideLoading() {
        actionQueue.execute {
            binding.toaster.dismiss()
        }
    }

    override fun setCurrentPage(position: Int) {
        // The currentItem setter smooth-scrolls to the page, unlike the jump in showItems.
        binding.viewPager.currentItem = position
    }

    override fun hideBottomSheet() {
        bottomSheetHelper.setState(BottomSheetState.STATE_HIDDEN)
    }

    override fun close() {
        finish()
    }

    private fun createPageTransformer(): CompositePageTransformer =
        CompositePageTransformer().apply {
            addTransformer { page, position ->
                applyPageTranslation(page, position)
            }
        }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = pagerAdapter
            offscreenPageLimit = 1
            setPageTransformer(createPageTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Forwards every selected page index to the presenter.
                override fun onPageSelected(position: Int) = presenter.onPageSelected(position)
            })
        }

        bottomSheetHelper.callback = object : BottomSheetCallback {
            override fun onStateChanged(newState: BottomSheetState) {
                when (newState) {
                    // Swiping stays off while the sheet is expanded or being dragged, so
                    // horizontal pager swipes do not compete with the sheet gesture. It is turned
                    // back on only when the sheet is collapsed.
                    BottomSheetState.STATE_EXPANDED -> binding.viewPager.isUserInputEnabled = false
                    BottomSheetState.STATE_COLLAPSED -> binding.viewPager.isUserInputEnabled = true
                    BottomSheetState.STATE_DRAGGING -> binding.viewPager.isUserInputEnabled = false
                    // Fades the overlay out and ends the activity, using the same close animation
                    // for both transition slots.
                    BottomSheetState.STATE_HIDDEN -> {
                        animateOverlay(false)
                        finish()
                        overridePendingTransition(TransitionAnimations.closeTransition, TransitionAnimations.closeTransition)
                    }

                    else -> {}
                }
            }

            override fun onSlide(offset: Float) {
                // The offset is capped at 1 so corner radius and padding never go past their fully
                // expanded values. The overlay still receives the raw offset.
                applyScrollProgress(offset.coerceAtMost(1f))
                updateOverlayAlpha(offset)
            }
        }
    }

    private fun applyPageTranslation(page: View, position: Float) {
        // Pulls pages toward the centre. For example, with sidePadding at 32 px, the integer math
        // gives 32*3/2 = 48, so the page at position 1 shifts by -48 px and the page at -1 by +48
        // px.
        page.translationX = position * -(sidePadding * 3 / 2)
    }

    private fun updateOverlayAlpha(offset: Float) {
        // Offsets up to 1 are raised to 1, which gives 0.3. At an offset of 1.5 the alpha is
        // 0.5*0.3 = 0.15, and at 2 it is 0.
        binding.overlay.alpha = (2 - offset.coerceAtLeast(1f)) * 0.3f
    }

    private fun applyScrollProgress(progress: Float) {
        // Grows from 0 at progress 0 to pageGap px at progress 1.
        val cornerRadius = progress * pageGap

        val count = binding.viewPager
        // Pages are found by a tag built from the adapter position, here the current item.
        val centerTransactionDetailContainer = count.findViewWithTag<View>(TRANSACTION_DETAIL_TAG.format(count.currentItem))

        centerTransactionDetailContainer?.apply {
            // Centre page padding grows from 0 to sidePadding as progress goes from 0 to 1.
            val gPadding = (progress * sidePadding).toInt()
            val gBackground = findViewById<View>(R.id.f_TransactionDetailContainer)?.background as GradientDrawable?
            gBackground?.apply {
                // The first four values are the x/y radii of the top-left and top-right corners,
                // so the bottom corners stay square.
                cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
            }
            setPadding(gPadding, paddingTop, gPadding, paddingBottom)
        }

        listOf(count.currentItem - 1, count.currentItem + 1).forEach {
            count.findViewWithTag<View>(TRANSACTION_DETAIL_TAG.format(it))?.apply {
                // Neighbour padding shrinks from 2*sidePadding to sidePadding. With sidePadding at
                // 32 and progress at 0.5, the result is (1.5*32).toInt() = 48.
                val padding = ((2 - progress) * sidePadding).toInt()
                setPadding(padding, paddingTop, padding, paddingBottom)
            }
        }

    }

    /**
     * Fades the overlay to 0.3 alpha when visible is true, or to fully transparent otherwise, over
     * 300 ms.
     */
    private fun animateOverlay(visible: Boolean) {
        binding.overlay.animate()
            .alpha(if (visible) 0.3f else 0.0f)
            .setDuration(300)
            .setInterpolator(OverlayInterpolator())
            .start()
    }

    private companion object {
        private const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
        private const val EXTRA_TRANSACTION_TOTAL_COUNT = "EXTRA_TRANSACTION_TOTAL_COUNT"
        private const val EXTRA_CAROUSEL_SOURCE = "EXTRA_CAROUSEL_SOURCE"
        private const val EXTRA_TRANSACTION_ALREADY_LOADED_COUNT = "EXTRA_TRANSACTION_ALREADY_LOADED_COUNT"
        /**
         * %d is filled with the adapter position of the page.
         */
        private const val TRANSACTION_DETAIL_TAG = "TRANSACTION_DETAIL_TAG_%d"
    }
}

// Lazily reads an intent extra, falling back to defaultValue and failing when neither is present.
private inline fun <reified T : Any> Activity.intentExtra(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    val extras = intent?.extras
    val value = if (extras != null) {
        // On API 33 and above the typed getParcelable is used. Older versions use the untyped get
        // with a safe cast, which yields null on a type mismatch.
        if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, T::class.java)
        } else {
            extras.get(key) as? T
        }
    } else {
        null
    }
    // The extra wins, then the default. Only a missing extra with no default throws, and it throws
    // on first access.
    value ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
}

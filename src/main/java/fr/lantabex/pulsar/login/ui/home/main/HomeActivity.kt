/*
 * Home screen of the login flow, acting as the HomeView for a presenter injected through Koin.
 * onInit wires the saved-users ViewPager2 carousel and the quick balance RecyclerView, and
 * onResume shows the cookie consent popup and calls presenter.init with the night mode flag. The
 * HomeView overrides then render what they are given: the carousel, quick balance rows, home
 * message or bank logo, backgrounds, version labels, dialogs and navigation. Page changes, row
 * clicks and footer taps call back into the presenter. A finished connection navigates onward and
 * finishes the activity. The binding, rowsAdapter, backgroundDrawable and the userDisconnected and
 * firstLaunch flags are shared across these callbacks.
 */
package fr.lantabex.pulsar.login.ui.home.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import fr.lantabex.pulsar.comm.errors.WaitingRoomException
import fr.lantabex.pulsar.login.ui.home.assistance.AssistanceActivity
import fr.lantabex.pulsar.login.ui.home.legal.LegalActivity
import fr.lantabex.pulsar.login.ui.home.main.carousel.SavedUserItem as AddItemBinder
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.login.ui.home.main.carousel.SavedUserComposeItem as UserItemBinder
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.cookieconsent.CookieConsentPopup as CookieConsentDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import timber.log.Timber
import unnamed.QuickBalanceViewHolder as AccountItemBinder
import unnamed.ActionOptions
import unnamed.ActivationCardItem
import unnamed.ActivityLifecycleListener
import unnamed.AppStoreLauncher
import unnamed.CardListItem2 as CardRowItem
import unnamed.CardViewItem
import unnamed.CookieConsentLauncher
import unnamed.CrossfadeDrawable
import org.koin.core.context.GlobalContext
import unnamed.DeviceInfoProvider
import unnamed.DialogActions
import unnamed.PaymentActionListener
import fr.lantabex.pulsar.login.databinding.LoginHomeActivityBinding as HomeBinding
import unnamed.ItemAdapter
import unnamed.LoginColors
import unnamed.LoginDimens
import unnamed.LoginDrawables
import unnamed.LoginStrings
import unnamed.Message
import unnamed.MessageItemBinder
import unnamed.MessageOptions
import unnamed.MessageOptionsBase
import unnamed.showUrl
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.HomeQuickBalanceRow as QuickBalanceRow
import unnamed.ReviewPromptContract as RatingHelper
import unnamed.FooterAdapter as RowsAdapter
import unnamed.UserParametersLauncher as SavedUsersLauncher
import unnamed.SessionSection
import unnamed.SeparatorItemDecoration
import unnamed.StringResources
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import unnamed.StickyHeaderDecoration
import unnamed.StepUpResultContract
import unnamed.TitleItemView as TitleItemBinder
import unnamed.UiState
import unnamed.UrlParamKey
import unnamed.AppLogger
import unnamed.alphaAnimator
import androidx.core.os.bundleOf
import unnamed.configUrl
import unnamed.digitalParameters
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.isConfigured
import unnamed.isUserDisconnectedAvailable
import unnamed.launchActivity
import unnamed.messageOf
import unnamed.requestNotificationPermission
import unnamed.getColorFromAttr
import unnamed.showToastResource
import unnamed.translationAnimator
import unnamed.viewBinding
import kotlin.math.abs
import org.koin.android.ext.android.inject

/**
 * Home screen, with the saved users carousel and the quick balance list
 */
class HomeActivity : MvpActivity<HomeView, HomeContract>(), HomeView, DialogActions {

    /**
     * Resolved from the global Koin context while the activity is being constructed, unlike the
     * lazy `by inject()` properties, so Koin must already be started at that point. The
     * DialogActions callbacks onCancel, onConfirm and onDismiss all forward to it.
     */
    private val delegate: PaymentActionListener =
        GlobalContext.get().get<PaymentActionListener>()

    override val requiresAuthentication: Boolean = false

    override val isRootScreen: Boolean = true

    override val presenter: HomeContract by inject()

    override val homeButtonVisible: Boolean = true

    private val binding: HomeBinding by viewBinding(HomeBinding::inflate)

    override val screenType = SessionSection.HOME

    private val configProvider: DeviceInfoProvider by inject()

    /**
     * Lazy, so it is built on the first background call with the default background as its
     * starting image. setDefaultBackground and setRegionalBackground share this one instance and
     * both reinstall it as the window background.
     */
    private val backgroundDrawable: CrossfadeDrawable by lazy { CrossfadeDrawable(this, LoginDrawables.defaultBackground) }

    /**
     * Pixel dimension read lazily, because resources are not ready while the activity is
     * constructed. It is used as the slide distance of the entry animations and, multiplied by 3,
     * as the page offset in applyOffsetTranslation.
     */
    private val carouselOffset: Float by lazy {
        resources.getDimension(LoginDimens.carouselOffset)
    }

    private val cookieConsentProvider: CookieConsentLauncher by inject()

    private val ratingHelperProvider: RatingHelper by inject()

    private val lifecycleListener: ActivityLifecycleListener by inject()

    private val usersRouterProvider: SavedUsersLauncher by inject()

    /**
     * Created with the activity so that displayRows and the touch listener installed in onInit use
     * the same adapter. The listener reads its footerView for the footer hit test.
     */
    private val rowsAdapter = RowsAdapter<QuickBalanceRow>()

    private val performanceInfoProvider: AppLogger by inject()

    /**
     * Kept so that onResume does not open a second consent popup while the previous one is still
     * showing.
     */
    private var cookieConsentDialog: CookieConsentDialog? = null

    /**
     * Set once in onInit from the launch intent. The first onResume clears it, so the review
     * prompt is shown at most once per activity instance.
     */
    private var userDisconnected: Boolean = false

    /**
     * Not saved in the instance state, so a recreated activity asks for the notification
     * permission again on its first onReady.
     */
    private var firstLaunch: Boolean = true

    /**
     * The set's duration and interpolator apply to every child animator, so all entry animations
     * last 1200 ms with the same easing, whatever each animator was created with.
     */
    private fun playAnimators(vararg animators: Animator) {
        AnimatorSet().apply {
            playTogether(*animators)
            interpolator = FastOutSlowInInterpolator()
            duration = 1200L
        }.start()
    }

    /**
     * Used as the end action of the logo fade-out. Visibility is restored first because
     * showHomeMessage may have set the view to GONE.
     */
    private fun fadeInBitmap(view: ImageView, bitmap: Bitmap) {
        view.visibility = View.VISIBLE
        view.setImageBitmap(bitmap)
        view.fadeIn(200L)
    }

    /**
     * Used as the end action of the message fade-out. Visibility is restored first because
     * showBankLogo may have set the view to GONE.
     */
    private fun fadeInMessage(view: TextView, message: Message, context: Context) {
        view.visibility = View.VISIBLE
        view.text = message.resolveToString(context)
        view.fadeIn(200L)
    }

    /**
     * Starts the carousel and its indicator fully transparent but laid out, so the alpha animators
     * have something to fade in. setCurrentItem without smooth scrolling jumps straight to the
     * page. If the page changes, the jump goes through onPageSelected registered in onInit.
     */
    private fun animateSavedUsersIn(position: Int) {
        binding.savedUsers.alpha = 0f
        binding.savedUsers.visibility = View.VISIBLE
        binding.savedUsersIndicator.alpha = 0f
        binding.savedUsersIndicator.visibility = View.VISIBLE
        binding.savedUsers.setCurrentItem(position, false)
        playAnimators(
            binding.savedUsers.alphaAnimator(),
            binding.savedUsersIndicator.alphaAnimator(),
            binding.savedUsers.translationAnimator(-carouselOffset),
            binding.savedUsersIndicator.translationAnimator(-carouselOffset),
            binding.configInfo.alphaAnimator(),
            binding.buildInfo.alphaAnimator(),
            binding.performanceInfo.alphaAnimator()
        )
    }

    /**
     * Hides everything except the loader. topButtonGroup becomes INVISIBLE, so it keeps its space
     * in the layout, while the other views become GONE and collapse. The loader tint is resolved
     * from a theme attribute on each call.
     */
    private fun resetLoadingState() {
        binding.topButtonGroup.visibility = View.INVISIBLE
        binding.devOptions.visibility = View.GONE
        binding.savedUsers.visibility = View.GONE
        binding.configInfo.visibility = View.GONE
        binding.buildInfo.visibility = View.GONE
        binding.performanceInfo.visibility = View.GONE
        binding.savedUsers.visibility = View.GONE
        binding.savedUsersIndicator.visibility = View.GONE
        binding.quickBalance.visibility = View.GONE
        binding.loader.indeterminateTintList = ColorStateList.valueOf(getColorFromAttr(LoginColors.loaderTint))
        binding.loader.visibility = View.VISIBLE
    }

    /**
     * Handle animations to display the home message
     */
    private fun animateHomeMessageIn() {
        binding.homeMessage.text = buildString { append('\n') }
        // The loader is hidden before the animations start. The message and logo use
        // +carouselOffset while the quick balance uses -carouselOffset, so they move in opposite
        // directions. The debug labels fade in with them.
        binding.loader.visibility = View.GONE
        playAnimators(
            binding.homeMessage.alphaAnimator(),
            binding.homeMessage.translationAnimator(carouselOffset),
            binding.homeBankLogo.alphaAnimator(),
            binding.homeBankLogo.translationAnimator(carouselOffset),
            binding.quickBalance.alphaAnimator(),
            binding.quickBalance.translationAnimator(-carouselOffset),
            binding.configInfo.alphaAnimator(),
            binding.buildInfo.alphaAnimator(),
            binding.performanceInfo.alphaAnimator()
        )
    }

    /**
     * Hidden in release builds. Alpha is set to 0 so the label only appears through the
     * alphaAnimator calls in the entry animations. showVersionInfo can later overwrite its text
     * and visibility.
     */
    private fun bindConfigInfo() {
        binding.configInfo.run {
            visibility = if (configProvider.isRelease()) View.GONE else View.VISIBLE
            alpha = 0f
            text = configProvider.configLabel()
        }
    }

    /**
     * Same visibility and alpha rule as bindConfigInfo. Its text can be replaced by
     * showVersionInfo or showAppVersion.
     */
    private fun bindBuildInfo() {
        binding.buildInfo.run {
            visibility = if (configProvider.isRelease()) View.GONE else View.VISIBLE
            alpha = 0f
            text = configProvider.buildLabel()
        }
    }

    /**
     * Does nothing unless the presenter enables dev options. While the configuration is not yet
     * configured, every onReady shows the warning toast again before the button is shown.
     */
    private fun setupDevOptions() {
        if (presenter.isDevOptionsEnabled()) {
            binding.devOptions.setOnClickListener { view -> onDevOptionsClick(view) }

            if (!configuration.isConfigured()) {
                showToastResource(LoginStrings.devOptionsWarning, Toast.LENGTH_LONG)
            }

            binding.devOptions.visibility = View.VISIBLE
        }
    }

    private fun onDevOptionsClick(view: View) {
        configuration.navigate(this, NavigationKey.DEV_OPTIONS)
    }

    /**
     * Same release and alpha rule as the other debug labels. The text is the logger's tag.
     */
    private fun bindPerformanceInfo() {
        binding.performanceInfo.run {
            visibility = if (configProvider.isRelease()) View.GONE else View.VISIBLE
            alpha = 0f
            text = performanceInfoProvider.getTag()
        }
    }

    /**
     * Create viewPager's page transformer for other users carousel animation
     */
    private fun createPageTransformer(): CompositePageTransformer {
        // The three transformers run in order for each attached page on every scroll frame. For
        // example, the next page at position 1 gets translationX = -3 × carouselOffset, alpha 0.8
        // and scale 0.9.
        return CompositePageTransformer().apply {
            addTransformer { page, position -> applyOffsetTranslation(page, position) }
            addTransformer { page, position -> applyFadeTransform(page, position) }
            addTransformer { page, position -> applyScaleTransform(page, position) }
        }
    }

    private fun applyOffsetTranslation(page: View, offsetPercents: Float) {
        // The shift grows with the page's distance from the centre and has the opposite sign. A
        // page at +1 moves left by 3 × carouselOffset and a page at -1 moves right, pulling
        // neighbours toward the current page.
        page.translationX = offsetPercents * -(3 * carouselOffset)
    }

    private fun applyFadeTransform(page: View, factor: Float) {
        // Alpha never drops below 0.8. For example, position 0.1 gives 0.9, while positions 0.5
        // and 2 both give 0.8.
        page.alpha = if (0f == factor) 1f else (1 - abs(factor)).coerceAtLeast(0.8f)
    }

    private fun applyScaleTransform(page: View, factor: Float) {
        // Scale never drops below 0.9. For example, position 0.05 gives 0.95, while position 0.5
        // gives 0.9.
        val scale = if (0f == factor) 1f else (1 - abs(factor)).coerceAtLeast(0.9f)
        page.scaleX = scale
        page.scaleY = scale
    }

    private fun openProtectedUsersDpw() {
        // Navigates first and then finishes. overridePendingTransition after finish replaces the
        // default exit animation with a fade.
        configuration.navigate(this, NavigationKey.DPW_FOR_PROTECTED_USERS)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun continueAfterAuthentication(pw: Message?) {
        // The destination is a NavigationKey ordinal taken from this activity's intent, which
        // onLoginResult may have written. It defaults to ACCOUNTS_SYNTHESIS. An ordinal outside
        // NavigationKey.values() throws when it is indexed. The last-connection message is
        // resolved to a String here, and a null message gives a null extra.
        val pathId = intent.getIntExtra("EXTRA_POST_AUTHENT_PATH", NavigationKey.ACCOUNTS_SYNTHESIS.ordinal)
        configuration.navigate(
            this,
            NavigationKey.values()[pathId],
            NavigationParameters(
                bundle = bundleOf("EXTRA_LAST_CONNECTION_MESSAGE" to pw?.resolveToString(this))
            )
        )
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun onLegalInfoClick(view: View) {
        // The tracking tag is sent before the launch. CLEAR_TOP reuses an existing instance of the
        // target activity in the task instead of stacking a new one.
        tracker.tag("connexion_aide:infoslegales__affichageaide:infoslegales")
        launchActivity(Intent(this, LegalActivity::class.java), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    private fun onAssistanceClick(view: View) {
        tracker.tag("connexion_aide:assistance__affichageaide:assistance")
        launchActivity(Intent(this, AssistanceActivity::class.java), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    // Hit test that takes the view's current translation into account
    private fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val translationX = view.translationX
        val translationY = view.translationY
        // x and y must be in the coordinate space of the view's parent, the same space as left,
        // top, right and bottom. For example, with top 500, bottom 560 and translationY 40, the y
        // values accepted are 540 to 600.
        return x >= view.left + translationX && x <= view.right + translationX &&
            y >= view.top + translationY && y <= view.bottom + translationY
    }

    override fun showUsers(users: List<UserParameters>) {
        // Hands the list straight to the launcher, with this activity as the context.
        usersRouterProvider.showUserParameters(this@HomeActivity, users)
    }

    override fun onLoginResult(
        requestCode: Int,
        data: Intent?
    ) {
        // onActivityResult calls this only for RESULT_OK. Request codes 0 and 2 refresh the
        // carousel. Any other code, including 1 from navigateToUserDetails, copies the onboarding
        // redirect ordinal into this activity's intent for continueAfterAuthentication. A null
        // data leaves any earlier redirect in place.
        super.onLoginResult(requestCode, data)
        when (requestCode) {
            0, 2 ->
                presenter.refreshCarousel()
            else ->
                if (data != null) {
                    intent.putExtra(
                        "EXTRA_POST_AUTHENT_PATH",
                        data.getIntExtra("ONBOARDING_REDIRECT", NavigationKey.ACCOUNTS_SYNTHESIS.ordinal)
                    )
                }
        }
    }

    /**
     * A message dialog whose only action closes it. The illustration is passed through unchanged,
     * even when null.
     */
    override fun showStepUpError(title: Message, message: Message, illustration: Int?) =
        displayGenericMessage(
            MessageOptions(
                title = title,
                message = message,
                illustration = illustration
            ),
            ActionOptions(primaryAction = { dismiss() })
        )

    override fun showUpdateDialog(title: Message, message: Message, error: Message?, canContinue: Boolean) {
        // Nothing is shown when canContinue is false. Otherwise the primary action sends a
        // tracking tag and opens the store page for this app's own package name, and the display
        // itself is tagged right after.
        if (canContinue) {
            displayGenericMessage(
                MessageOptions(
                    title = title,
                    message = message,
                    illustration = LoginDrawables.updateIllustration
                ),
                ActionOptions(
                    primaryAction = {
                        tracker.tag(
                            "connexion_aide:nouvelleversiondisponible__clicaide:nouvelleversiondisponible"
                        )
                        AppStoreLauncher.openStore(this@HomeActivity, this@HomeActivity.packageName)
                    },
                    primaryActionName = messageOf(LoginStrings.updateAction)
                )
            )
            tracker.tag(
                "connexion_aide:nouvelleversiondisponibleobligatoire__affichageaide:nouvelleversiondisponibleobligatoire"
            )
        }
    }

    /**
     * Set up a single add item in the carousel
     */
    override fun displayUser(user: CarouselItem.AddItem) {
        // Unlike showCarousel, this replaces the adapter with a single add item and does not bind
        // the indicator to the pager. It then plays the same entry animations, landing on page 0.
        binding.savedUsers.adapter =
            ItemAdapter(listOf(AddItemBinder(user) { presenter.openUserDetails() }))
        animateHomeMessageIn()
        animateSavedUsersIn(0)
    }

    override fun showHomeMessage(message: Message) {
        // The logo is hidden at once, and the message fades out before the new text fades in
        // through the end action. showBankLogo does the mirror image, so only one of the two stays
        // visible.
        with(binding) {
            homeBankLogo.visibility = View.GONE
            homeMessage
                .fadeOut(200L)
                .withEndAction { fadeInMessage(homeMessage, message, this@HomeActivity) }
        }
    }

    override fun onConnectionComplete(pw: Message?, firstUse: Boolean) {
        // The screen falls back to the loader state first so no stale content shows during the
        // exit. firstUse sends the user to the protected-users flow; otherwise the
        // post-authentication path is followed. Both branches finish the activity.
        resetLoadingState()
        if (firstUse) {
            openProtectedUsersDpw()
        } else {
            continueAfterAuthentication(pw)
        }
    }

    override fun showCarousel(users: List<CarouselItem>, current: Int) {
        // Each CarouselItem is mapped to its binder. User items get two callbacks carrying userId
        // and secondaryIdentifier: one opens the user details and the other tracks and reports a
        // profile removal. Add items open the user details with no arguments.
        binding.savedUsers.adapter = ItemAdapter(users.map { item ->
            when (item) {
                is CarouselItem.TitleItem -> TitleItemBinder(item)
                is CarouselItem.UserItem ->
                    UserItemBinder(
                        item,
                        { presenter.openUserDetails(item.userId, item.secondaryIdentifier) },
                        {
                            tracker.tag("connexion_connexion:accueil:ecranaccueil__suppressionprofil")
                            presenter.onUserRemoved(item.userId, item.secondaryIdentifier)
                        }
                    )
                is CarouselItem.AddItem -> AddItemBinder(item) { presenter.openUserDetails() }
            }
        })
        // The indicator is bound only after the new adapter is set, so it reads the current page
        // count. current is the page that animateSavedUsersIn jumps to.
        binding.savedUsersIndicator.setViewPager(binding.savedUsers)
        animateHomeMessageIn()
        animateSavedUsersIn(current)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.savedUsers.apply {
            // Keeps three pages on each side attached, so the neighbours pulled inward by
            // applyOffsetTranslation are already laid out.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) = Unit
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Open dialog actions are dismissed through the delegate before the presenter
                    // hears of the new index. The index counts every carousel item, including
                    // title and add items.
                    onDismiss()
                    presenter.onUserSelected(position)
                }
            })
            setPageTransformer(createPageTransformer())
        }

        with(binding) {
            homeButton.setOnClickListener { view -> onLegalInfoClick(view) }
            assistanceButton.setOnClickListener { view -> onAssistanceClick(view) }
        }

        // True only when the configuration allows it and the launch intent carries
        // EXTRA_USER_DISCONNECTED set to true. A missing extra counts as false.
        userDisconnected = this@HomeActivity.configuration.isUserDisconnectedAvailable &&
            intent.getBooleanExtra("EXTRA_USER_DISCONNECTED", false)

        binding.quickBalance.run {
            // The list size is not fixed because displayRows replaces the rows with lists of
            // different lengths. Decorations draw in the order they are added: separators first,
            // then the sticky header.
            setHasFixedSize(false)
            addItemDecoration(SeparatorItemDecoration(this@HomeActivity))
            addItemDecoration(StickyHeaderDecoration())
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // On a finger down inside the footer, the quick balance toggles and the
                    // listener returns true. RecyclerView then sends the rest of the gesture to
                    // this listener's no-op onTouchEvent, so neither the list nor the footer's
                    // children handle it. Every other event follows the default path.
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        val footer = rowsAdapter.footerView
                        if (footer != null && isPointInView(footer, e.x, e.y)) {
                            presenter.onQuickBalanceToggled()
                            return true
                        }
                    }
                    return super.onInterceptTouchEvent(rv, e)
                }
            })
            adapter = rowsAdapter
        }
    }

    override fun onReady() {
        // The loader is hidden before the debug labels and dev options are bound. The notification
        // permission is requested only on Android 13 and later, and only on the first onReady of
        // this instance.
        hideLoader()

        bindConfigInfo()
        bindBuildInfo()
        bindPerformanceInfo()
        setupDevOptions()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && firstLaunch) {
            requestNotificationPermission()
            firstLaunch = false
        }
    }

    /**
     * Set the default background
     */
    override fun setDefaultBackground(animate: Boolean) {
        // Any Throwable raised while changing the image or installing the drawable is logged and
        // not rethrown. The window background is set on both the animated and the instant path.
        try {
            if (animate) {
                backgroundDrawable.transitionToResource(LoginDrawables.defaultBackground)
            } else {
                backgroundDrawable.setImageResource(LoginDrawables.defaultBackground)
            }
            window.setBackgroundDrawable(backgroundDrawable)
        } catch (throwable: Throwable) {
            Timber.e(
                throwable,
                "Error while setting default background"
            )
        }
    }

    override fun hideQuickBalance() {
        // Only the list is hidden. The rows already in rowsAdapter are kept.
        binding.quickBalance.visibility = View.GONE
    }

    override fun showLink(url: String?, screenId: String?) {
        // url and screenId are passed on as given, including null. The page is opened with
        // closeOnReturn set to false.
        showUrl(MessageOptionsBase(url, screenId), false, closeOnReturn = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lifecycle listener sees every result before it is dispatched here. RESULT_OK results
        // go to onLoginResult. Any other result is parsed with StepUpResultContract, and only an
        // ErrorState reaches onStepUpResult; other states are dropped.
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleListener.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) onLoginResult(requestCode, data)
        // A login that ended on an error hands its title, message and illustration back: the home shows them.
        else (StepUpResultContract(configuration).parseResult(resultCode, data) as? UiState.ErrorState)?.let(::onStepUpResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lifecycle listener is told of the destruction only when the presenter reports that
        // in-app update is enabled.
        if (presenter.isInAppUpdateEnabled()) {
            lifecycleListener.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with presenter.init in onResume, so each return to the screen runs reset and then
        // init.
        presenter.reset()
    }

    override fun onResume() {
        super.onResume()

        // `!= true` covers both a missing popup and one that is no longer showing. In both cases a
        // fresh popup is created and shown.
        if (cookieConsentDialog?.isShowing() != true) {
            cookieConsentDialog = cookieConsentProvider.createCookieConsent(this)
            cookieConsentDialog?.show()
        }

        // The flag is true only when the masked uiMode equals UI_MODE_NIGHT_YES. NIGHT_NO,
        // NIGHT_UNDEFINED and null resources all give false.
        presenter.init(resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        // The URL is only resolved and logged at debug level here.
        val url = configuration.digitalParameters.configUrl(UrlParamKey.DISCONNECTED_USEFUL_NUMBERS_URL_KEY)
        Timber.d("L'url de configuration pour les numéros utiles est : $url")

        if (userDisconnected) {
            // The flag is cleared before the prompt is shown, so a later onResume in the same
            // instance does not prompt again.
            userDisconnected = false
            ratingHelperProvider.showReviewPromptDefault(this)
        }
    }

    /**
     * Display the defined bank logo in the associated ImageView
     */
    override fun showBankLogo(bitmap: Bitmap) {
        // Mirror of showHomeMessage: the message is hidden at once, and the logo fades out before
        // fading back in with the new bitmap.
        with(binding) {
            homeMessage.visibility = View.GONE
            val logoView = this.homeBankLogo
            logoView.fadeOut(200L)
                .withEndAction {
                    fadeInBitmap(logoView, bitmap)
                }
        }
    }

    /**
     * Apply the new rows to be displayed in the quick balance list.
     */
    override fun displayRows(rows: List<QuickBalanceRow>) {
        // The list is made visible before the rows are swapped. Card and account rows open user
        // details, and activation rows toggle the quick balance just like a tap on the footer.
        // Afterwards the list scrolls smoothly back to the first row.
        binding.quickBalance.visibility = View.VISIBLE
        rowsAdapter.updateItems(rows.map { row ->
            when (row) {
                is QuickBalanceRow.CardItem -> CardRowItem(row) { presenter.onUserDetailsClicked() }
                is QuickBalanceRow.AccountItem -> AccountItemBinder(row) { presenter.onUserDetailsClicked() }
                is QuickBalanceRow.EmptyItem -> CardViewItem(row)
                is QuickBalanceRow.ActivationItem -> ActivationCardItem(row) { presenter.onQuickBalanceToggled() }
                is QuickBalanceRow.MessageItem -> MessageItemBinder(row)
            }
        })
        binding.quickBalance.smoothScrollToPosition(0)
    }

    /**
     * Display an error with a retry action
     */
    override fun showError(error: Throwable, retryAction: () -> Unit) {
        // Release builds show releaseErrorMessage, and other builds show genericErrorMessage. The
        // button runs the retry action first and then closes the dialog.
        displayGenericError(
            error,
            title = null,
            callback = {
                retryAction()
                dismiss()
            },
            actionText = null,
            message = if (configProvider.isRelease()) {
                messageOf(LoginStrings.releaseErrorMessage)
            } else {
                messageOf(LoginStrings.genericErrorMessage)
            }
        )
    }

    /**
     * Set the regional background
     */
    override fun setRegionalBackground(bitmap: Bitmap, animate: Boolean) {
        // Same pattern as setDefaultBackground, except the failing bitmap is included in the log
        // line.
        try {
            if (animate) {
                backgroundDrawable.transitionToBitmap(bitmap)
            } else {
                backgroundDrawable.setImage(bitmap)
            }
            window.setBackgroundDrawable(backgroundDrawable)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error while setting regional background: $bitmap")
        }
    }

    /**
     * Display the waiting room error
     */
    override fun showWaitingRoomError() {
        // The only action closes the activity instead of retrying.
        displayGenericError(
            WaitingRoomException(),
            title = null,
            callback = { this@HomeActivity.finish() },
            actionText = null,
            message = messageOf(LoginStrings.genericErrorMessage)
        )
    }

    /**
     * Forwards to presenter.loadUserInfo and returns its result.
     */
    override fun onLoadUserInfo() = presenter.loadUserInfo()

    /**
     * The delegate resolved at construction handles this callback, as it does onConfirm and
     * onDismiss.
     */
    override fun onCancel() = delegate.onCancel2()

    /**
     * Attaches the injected lifecycle listener to this activity.
     */
    override fun attachLifecycleListener() = lifecycleListener.attach(this)

    /**
     * New intents are ignored. The intent extras are read only in onInit, onLoginResult and
     * continueAfterAuthentication.
     */
    override fun handleIntent(intent: Intent?) = Unit

    override fun showHomeToast() {
        showToastResource(LoginStrings.homeInfo, Toast.LENGTH_LONG)
    }

    override fun onConfirm() = delegate.onConfirm()

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    /**
     * configInfo joins modelVersion and model with a space and leaves model out when it is null.
     * The configInfo visibility copies buildInfo's. Alpha is not touched, so labels still at 0
     * from the bind functions appear only through an entry animation.
     */
    override fun showVersionInfo(appVersion: Message, modelVersion: Message, model: Message?, isDebugVisible: Boolean) {
        binding.buildInfo.text = appVersion.resolveToString(this)
        binding.configInfo.text = listOfNotNull(modelVersion, model).joinToString(" ") { it.resolveToString(this) }
        binding.buildInfo.visibility = if (isDebugVisible) View.VISIBLE else View.GONE
        binding.configInfo.visibility = binding.buildInfo.visibility
    }

    override fun showAppVersion(appVersion: Message) {
        // Only the text changes. Visibility and alpha stay as they are.
        binding.buildInfo.text = appVersion.resolveToString(this)
    }

    override fun showEmptyState() {
        // Hides the loader and the list. The carousel and the home message are left as they are.
        binding.loader.visibility = View.GONE
        binding.quickBalance.visibility = View.GONE
    }

    override fun hideToolbar() {
        supportActionBar?.hide()
    }

    /**
     * Plain strings are wrapped with StringResources.of, and null values are passed through. The
     * only action closes the dialog.
     */
    override fun showDialog(title: String?, message: String?) = displayGenericMessage(
        MessageOptions(title = StringResources.of(title), message = StringResources.of(message)),
        ActionOptions(primaryAction = { dismiss() })
    )

    /**
     * isCancelable becomes isClosable, so a non-cancelable alert can only be left through its
     * primary action.
     */
    override fun showAlert(message: Message?, isCancelable: Boolean) = displayGenericMessage(
        MessageOptions(message = message),
        ActionOptions(primaryAction = { dismiss() }, isClosable = isCancelable)
    )

    /**
     * Shows the same loader-only state as the start of onConnectionComplete.
     */
    override fun showSplash() = resetLoadingState()

    override fun clearUserList() {
        // Removing the adapter drops every page. The indicator stays bound to the pager until
        // showCarousel binds it again.
        binding.savedUsers.adapter = null
    }

    /**
     * Request code 1: onLoginResult keeps the onboarding redirect the login screen hands back.
     */
    override fun navigateToUserDetails(clientHash: String?, login: String?) {
        // clientHash is sent as EXTRA_USER_LOGIN and login as EXTRA_SECONDARY_ID_LOGIN. Both may
        // be null, for example when the add item calls openUserDetails with no arguments.
        configuration.navigateForResult(
            this,
            NavigationKey.LOGIN_AUTHENT,
            1,
            NavigationParameters(bundle = bundleOf("EXTRA_USER_LOGIN" to clientHash, "EXTRA_SECONDARY_ID_LOGIN" to login))
        )
    }

    /**
     * Also called from onPageSelected, so every page change closes pending dialog actions through
     * the delegate.
     */
    override fun onDismiss() = delegate.onDismiss()
}

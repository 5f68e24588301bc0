/*
 * Drives the login home screen: a carousel of saved users, a background and logo for each user's
 * bank, and an optional quick-balance panel. init waits for a settled session state; an active
 * session loads user info, and any other state stops the session and loads parameters (waiting
 * room check, then digital parameters) before refreshCarousel builds the carousel. Selecting a
 * user writes it into configuration.userParameters, and getCurrentUser reads it back from there,
 * so every quick-balance and analytics step acts on the user selected last.
 * quickBalanceDisplayStates remembers per user whether the balance panel is shown; it is seeded
 * from the user's stored configuration on first selection and flipped by the toggle.
 */
package fr.lantabex.pulsar.login.ui.home.main

import android.graphics.Bitmap
import fr.lantabex.pulsar.comm.errors.WaitingRoomException
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.AppUpdateChecker
import unnamed.AugmentedAccountDetails
import unnamed.Bank
import unnamed.BasePresenter
import unnamed.ClientStore
import unnamed.DateFormats
import unnamed.DiskCache
import unnamed.HomeQuickBalanceRow
import unnamed.DisplayableAccount
import unnamed.EligibleAccountSelector
import unnamed.FeatureFlag
import unnamed.ImageLoader
import unnamed.LoginDrawables
import unnamed.LoginStrings
import unnamed.OnboardingPresenter
import unnamed.PendingTransactionsPresenter
import unnamed.RemoteParamKey
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.SessionState2
import unnamed.SessionTimeoutManager
import unnamed.StringResources
import unnamed.UserAccessFeature2
import unnamed.UserCacheEntry
import unnamed.UserRepository
import unnamed.UserSessionManager
import unnamed.WaitingRoomChecker
import unnamed.capitalizeFirst
import unnamed.findBankByCode
import unnamed.hasFeature
import unnamed.LoginFeatureConfig.isAugmentedQuickBalanceEnabled
import unnamed.isForbidden
import unnamed.isQuickBalanceActivated
import unnamed.orFalse
import unnamed.AnalyticsFormatter
import unnamed.Message
import io.reactivex.rxjava3.core.Single

internal class HomePresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val quickBalanceUseCase: EligibleAccountSelector,
    private val tagManager: AnalyticsTagger,
    private val digitalParameterManager: DigitalParameterConfigurer,
    private val userBapiRepository: UserRepository,
    private val loginUserManager: UserSessionManager,
    private val keepAliveManager: SessionTimeoutManager,
    private val onBoardingUseCase: OnboardingPresenter,
    private val imageLoader: ImageLoader,
    private val informationProvider: DisplayableAccount,
    private val brand: String,
    private val securPassOutbandController: PendingTransactionsPresenter,
    private val updateManager: AppUpdateChecker,
    private val waitingRoomRepository: WaitingRoomChecker,
    private val diskCache: DiskCache,
    private val offlineOAuthManager: ClientStore,
    private val securPassRepository: SecurPassStatusRepository
) : BasePresenter<HomeView>(scheduler), HomeContract {

    /**
     * Keyed by userIdWithSecondaryId. A missing key means the user has not been seeded yet, and
     * trackQuickBalanceDisplay seeds only then. A value of true means balances are fetched and
     * shown.
     */
    private val quickBalanceDisplayStates = mutableMapOf<String, Boolean>()

    /**
     * The configuration activation and the QUICK_BALANCE access feature must both hold; otherwise
     * updateQuickBalanceDisplay hides the panel entirely.
     */
    private fun isQuickBalanceEnabled(): Boolean =
        configuration.isQuickBalanceActivated() && configuration.hasFeature(UserAccessFeature2.QUICK_BALANCE)

    /**
     * Set by init from useLogoAsset before anything loads; it decides whether loadBankBackground
     * prefers the dark background.
     */
    private var usesAlternateLogo = false

    private fun loadBankBackground(user: UserParameters): Single<Bitmap> {
        // With the alternate logo, the dark URL is used unless it is null or empty, in which case
        // it falls back to backgroundUrl; for example, a darkBackgroundUrl of "" yields
        // backgroundUrl.
        fun bankBgUrl(bank: Bank) = if (usesAlternateLogo) bank.darkBackgroundUrl?.takeIf { it.isNotEmpty() } ?: bank.backgroundUrl else bank.backgroundUrl
        val bankCode = user.bankCode
        val bankInfo = configuration.banks.find { it.entityCode == bankCode }
        val backgroundUrl = bankInfo?.let { bankBgUrl(it) }
        // Tries a configured URL first, then the remote parameter keyed by brand and bank code;
        // with neither, it returns an error so that callers take their default-background branch.
        return when {
            !backgroundUrl.isNullOrBlank() -> imageLoader.fetchBitmap(backgroundUrl)
            bankCode.isNotEmpty() -> imageLoader.fetchBitmapKey(RemoteParamKey.BACKGROUND_HOME, brand, bankCode)
            else -> Single.error(IllegalStateException("No bank code"))
        }
    }

    private fun loadBankLogo(user: UserParameters): Single<Bitmap> {
        val bankCode = user.bankCode
        // Only a non-blank logo URL from the matching bank is fetched; a missing bank or a null or
        // blank URL gives an error, which loadBankLogoIntoView turns into the bank title message.
        return configuration.banks.find { it.entityCode == bankCode }?.bankLogoUrl
            ?.takeIf { it.isNotBlank() }?.let(imageLoader::fetchBitmap)
            ?: Single.error(IllegalStateException("No bank logo url"))
    }

    private fun updateQuickBalanceDisplay(user: UserParameters?, isPreview: Boolean) {
        // The first matching branch wins, so an expired offline token shows the unavailable
        // message before the user's display state is consulted; a null or false state shows only
        // the activation row.
        when {
            user == null || !isQuickBalanceEnabled() -> view.hideQuickBalance()
            quickBalanceUseCase.isOfflineTokenExpired -> showQuickBalanceUnavailable()
            // isPreview becomes showLoading, so a preview shows placeholder rows while fetching,
            // while a toggle, which passes false, does not.
            quickBalanceDisplayStates[user.userIdWithSecondaryId] == true -> fetchQuickBalance(showLoading = isPreview)
            else -> view.displayRows(listOf(HomeQuickBalanceRow.ActivationItem(LoginStrings.showQuickBalance, LoginDrawables.icShow, true)))
        }
    }

    /**
     * When shouldRetryOnForbidden is true, a forbidden error deletes the stored token and shows
     * the session-expired rows instead of the generic error.
     */
    private fun fetchQuickBalance(shouldRetryOnForbidden: Boolean = true, showLoading: Boolean) {
        if (showLoading) showLoading()
        quickBalanceUseCase.getSelectedAccounts()
            .execute(onSuccess = { accounts -> displayAccounts(accounts) }, onError = { error -> handleBalanceError(error, shouldRetryOnForbidden) })
    }

    private fun trackQuickBalanceDisplay() {
        // Counts accounts for analytics: the size of the selected list when the augmented mode is
        // on, otherwise 1 if a single account id is set, else 0.
        val visibleCount = when {
            isAugmentedQuickBalanceEnabled(configuration) -> configuration.userParameters.augmentedQuickBalanceConfiguration.selectedAccounts.size
            configuration.userParameters.quickBalanceConfiguration.selectedAccountId != null -> 1
            else -> 0
        }

        val currentUser = getCurrentUser().userIdWithSecondaryId
        // Seeding happens only the first time a user is seen in this presenter, so later
        // selections keep that user's toggled state and the tag is sent once per user.
        if (quickBalanceDisplayStates[currentUser] == null) {
            quickBalanceDisplayStates[currentUser] = if (isAugmentedQuickBalanceEnabled(configuration)) {
                getCurrentUser().augmentedQuickBalanceConfiguration.isDisplayed
            } else {
                getCurrentUser().quickBalanceConfiguration.isDisplayed
            }

            // getCurrentUser reads the value seeded just above, so the display label reflects the
            // user's stored isDisplayed flag.
            if (quickBalanceUseCase.isEligibleForSecurPass) {
                tagManager.tag(
                    "connexion_connexion:accueil:ecranaccueil__affichageconnexion:accueil:ecranaccueil",
                    "soldeRapide" to AnalyticsFormatter.flag(true),
                    "nbCompteSoldeRapide" to visibleCount.toString(),
                    "affichageSoldeRapide" to getQuickBalanceDisplayLabel(currentUser)
                )
            }
        }
    }

    private fun showUserCarousel(userList: List<UserParameters>, currentIndex: Int) {
        // currentIndex must lie within userList. The add entry is appended after the users, so the
        // carousel holds users.size + 1 items and its last position is the add item.
        view.clearUserList()
        loadBankLogoIntoView(userList[currentIndex])

        view.showCarousel(
            buildList {
                addAll(userList.map { CarouselItem.UserItem(it, configuration) })
                add(CarouselItem.AddItem(LoginStrings.addAccountTitle, LoginStrings.addAccountSubtitle, LoginDrawables.icAddAccount))
            },
            currentIndex
        )
    }

    /**
     * The logo flag is set first so that any background loaded later uses it.
     */
    override fun init(useLogoAsset: Boolean) {
        usesAlternateLogo = useLogoAsset
        onBoardingUseCase.reset()

        // Waits for the first settled session state, STOPPED if none comes
        keepAliveManager.sessionState
            .filter { it != SessionState2.IN_PROGRESS && it != SessionState2.IDLE }
            .first(SessionState2.STOPPED)
            .execute(
                onSuccess = { state -> if (state.isActiveState()) loadUserInfo() else onSessionStopped(state) },
                onError = { onSessionStopped(SessionState2.STOPPED) }
            )
    }

    /**
     * The keep-alive is stopped for every non-active state; only REBOOT also shows a toast, and
     * parameters load in all cases.
     */
    private fun onSessionStopped(state: SessionState2) {
        keepAliveManager.stop()
        if (state == SessionState2.REBOOT) {
            view.showHomeToast()
        }
        loadParameters()
    }

    private fun loadParameters() {
        // The waiting room check must complete before digital parameters load; if it fails, the
        // parameters are never requested. toSingleDefault turns the completion into a Single for
        // execute.
        waitingRoomRepository.checkWaitingRoom()
            .andThen(digitalParameterManager.loadDigitalParameters())
            .observeOn(scheduler.mainScheduler())
            .toSingleDefault(Unit)
            .execute(
                onSuccess = {
                    Timber.d("Appel Bapi paramétrage OK (si actif)")
                    refreshCarousel(isPreview = false)
                    if (isInAppUpdateEnabled()) view.attachLifecycleListener()
                    else updateManager.checkForUpdate({}, view::showUpdateDialog)
                },
                onError = {
                    if (it is WaitingRoomException) {
                        // A waiting-room failure gets its own screen and, unlike other errors,
                        // offers no retry action.
                        view.showWaitingRoomError()
                    } else {
                        Timber.d("Erreur lors de l'appel à la bapi de paramétrage")
                        // The retry action reloads parameters only when informationProvider is
                        // selected; otherwise it just refreshes the carousel.
                        view.showError(it) {
                            if (informationProvider.isSelected()) {
                                loadParameters()
                            } else {
                                refreshCarousel(false)
                            }
                        }
                    }
                }
            )
    }

    private fun loadBankLogoIntoView(user: UserParameters) {
        loadBankLogo(user).execute(
            onSuccess = { data -> view.showBankLogo(data) },
            onError = { view.showHomeMessage(buildBankTitle()) }
        )
    }

    private fun buildBankTitle(): Message {
        // Uses the bank title with the name when findBankByCode returns a bank with a non-empty
        // name, and the default title otherwise.
        return configuration.findBankByCode()?.name?.takeIf { it.isNotEmpty() }
            ?.let { name -> StringResources.fromId(LoginStrings.bankTitle, name) } ?: StringResources.fromId(LoginStrings.defaultBankTitle)
    }

    override fun refreshCarousel(isPreview: Boolean) {
        loginUserManager.allUsers.forEach { user ->
            loginUserManager.findUser(user.userId, user.loginConfiguration.secondaryIdentifier)
        }

        val userList = loginUserManager.allUsers
        view.showUsers(userList)

        if (userList.isNotEmpty()) {
            val currentIndex = loginUserManager.currentUserIndex

            // Both outcomes build the carousel after the background resolves; only the background
            // call differs.
            loadBankBackground(userList[currentIndex]).execute(
                onSuccess = { background ->
                    showUserCarousel(userList, currentIndex)
                    view.setRegionalBackground(background, isPreview)
                },
                onError = {
                    showUserCarousel(userList, currentIndex)
                    view.setDefaultBackground(isPreview)
                }
            )
        } else {
            // With no users, the default visuals are shown, the quick balance is hidden through
            // the null user, and the first-account add item replaces the carousel.
            view.clearUserList()
            view.setDefaultBackground(isPreview)
            view.showHomeMessage(StringResources.fromId(LoginStrings.defaultBankTitle))
            updateQuickBalanceDisplay(null, true)
            view.displayUser(CarouselItem.AddItem(LoginStrings.addAccountTitle, LoginStrings.addFirstAccountSubtitle, LoginDrawables.icAddFirstAccount))
        }
    }

    /**
     * A position equal to users.size is the trailing add item from showUserCarousel; for example,
     * with 2 users, position 2 selects an empty UserParameters and default visuals.
     */
    override fun onUserSelected(position: Int) {
        val users = loginUserManager.allUsers
        if (users.isEmpty() || position >= users.size) {
            selectUser(UserParameters())
            view.setDefaultBackground()
            view.showHomeMessage(StringResources.fromId(LoginStrings.defaultBankTitle))
            view.hideQuickBalance()
            return
        }

        // Selection must come first, since each later getCurrentUser call reads
        // configuration.userParameters.
        selectUser(users[position])
        loadBankBackground(getCurrentUser())
            .execute(
                onSuccess = { backgroundData -> view.setRegionalBackground(backgroundData) },
                onError = { view.setDefaultBackground() }
            )
        loadBankLogoIntoView(getCurrentUser())

        // Tracking runs before display so that the map is seeded for a new user before
        // updateQuickBalanceDisplay reads it.
        trackQuickBalanceDisplay()
        updateQuickBalanceDisplay(getCurrentUser(), true)
    }

    private fun selectUser(user: UserParameters) {
        // The selection lives in the shared configuration, so any other code reading
        // userParameters sees it too.
        configuration.userParameters = user
    }

    override fun onUserRemoved(userId: String, clientHash: String?) {
        quickBalanceDisplayStates.remove(getCurrentUser().userIdWithSecondaryId)
        loginUserManager.login(userId, clientHash)
        // The cache entry is keyed by userId and clientHash, with an empty string when clientHash
        // is null; the carousel is then rebuilt.
        diskCache.deleteResources(UserCacheEntry(userId, clientHash.orEmpty()))
        refreshCarousel()
    }

    override fun onQuickBalanceToggled() {
        if (quickBalanceUseCase.isOfflineTokenExpired) {
            showQuickBalanceUnavailable()
        } else {
            val userIdKey = getCurrentUser().userIdWithSecondaryId
            // A missing state counts as false, so the first toggle of an unseeded user turns the
            // panel on; the redisplay passes false and skips the loading placeholder.
            quickBalanceDisplayStates[userIdKey] = !quickBalanceDisplayStates[userIdKey].orFalse()
            updateQuickBalanceDisplay(getCurrentUser(), false)
        }
    }

    override fun onUserDetailsClicked() {
        // Nothing opens while the empty placeholder user is selected, as happens after choosing
        // the add item.
        if (getCurrentUser().userId.isNotEmpty()) {
            openUserDetails(getCurrentUser().userId, getCurrentUser().loginConfiguration.secondaryIdentifier)
        }
    }

    private fun displayAccounts(accounts: List<AugmentedAccountDetails>) {
        // Each account yields a details row, true only for the first account, followed by its
        // cards, true only for the last card. An account whose conversion throws is dropped rather
        // than failing the list, and the hide row is appended. For example, A with 2 cards and B
        // with none gives A(true), card(false), card(true), B(false), hide.
        val details: List<HomeQuickBalanceRow> = accounts.flatMapIndexed { index, account ->
            try {
                listOf(account.toDetailsItem(index == 0)) + account.cards.mapIndexed { cardIndex, card ->
                    card.toCardDetails(cardIndex == account.cards.lastIndex)
                }
            } catch (e: Exception) {
                emptyList()
            }
        } + HomeQuickBalanceRow.ActivationItem(LoginStrings.hideQuickBalance, LoginDrawables.icHide)

        view.displayRows(details)
    }

    private fun getCurrentUser() = configuration.userParameters

    private fun handleBalanceError(error: Throwable, shouldRetryOnForbidden: Boolean) {
        // An expired offline refresh token is checked first, whatever the error, and marks the
        // user's panel as displayed while showing the unavailable message.
        when {
            configuration.userParameters.offlineRefreshToken.hasExpired() -> {
                quickBalanceDisplayStates[getCurrentUser().userIdWithSecondaryId] = true
                showQuickBalanceUnavailable()
            }

            error.isForbidden() && shouldRetryOnForbidden -> {
                offlineOAuthManager.deleteToken(getCurrentUser().userId)
                showSessionExpired()
            }

            else -> {
                Timber.e(error, "Erreur de récupération du solde rapide")
                showBalanceError()
            }
        }
    }

    /**
     * The EmptyItem acts as a placeholder while balances load, with the hide action kept
     * available.
     */
    override fun showLoading() {
        view.displayRows(listOf(HomeQuickBalanceRow.EmptyItem, HomeQuickBalanceRow.ActivationItem(LoginStrings.hideQuickBalance, LoginDrawables.icHide)))
    }

    private fun showSessionExpired() {
        view.displayRows(
            listOf(
                HomeQuickBalanceRow.MessageItem(StringResources.fromId(LoginStrings.quickBalanceSessionExpired), isError = true),
                HomeQuickBalanceRow.ActivationItem(LoginStrings.hideQuickBalance, LoginDrawables.icHide)
            )
        )
    }

    private fun showBalanceError() {
        view.displayRows(
            listOf(
                HomeQuickBalanceRow.MessageItem(StringResources.fromId(LoginStrings.quickBalanceError), isError = true),
                HomeQuickBalanceRow.ActivationItem(LoginStrings.hideQuickBalance, LoginDrawables.icHide)
            )
        )
    }

    /**
     * Unlike the error rows, which offer hide, this one offers the show action so the user can try
     * again.
     */
    private fun showQuickBalanceUnavailable() {
        view.displayRows(
            listOf(
                HomeQuickBalanceRow.MessageItem(StringResources.fromId(LoginStrings.quickBalanceUnavailable), false),
                HomeQuickBalanceRow.ActivationItem(LoginStrings.showQuickBalance, LoginDrawables.icShow)
            )
        )
    }

    override fun showMessage(title: String, message: String?) = view.showDialog(title, message)

    override fun hideProgress() = view.hideLoader()

    override fun isUserListEmpty() = loginUserManager.allUsers.isEmpty()

    /**
     * The inband algorithm is reset before navigating to the details screen.
     */
    override fun openUserDetails(clientHash: String?, login: String?) {
        securPassRepository.resetInbandAlgorithm()
        view.navigateToUserDetails(clientHash, login)
    }

    override fun reset() {
        // A failure is logged rather than thrown, so reset never propagates an error.
        runCatching {
            quickBalanceUseCase.clearEasyBalance()
        }.onFailure { error ->
            Timber.e(error, "Error resetting quick balance values")
        }
    }

    override fun start() {
        // The base start runs before the out-of-band controller is activated.
        super.start()
        securPassOutbandController.activate()
    }

    override fun loadUserInfo() {
        // Capacities are requested only when the feature is on. An error from either source
        // becomes an empty UserInfo and false, so onConnectionComplete is still called.
        Single.zip(
            userBapiRepository.loadUserInfo(),
            if (configuration.hasFeature(UserAccessFeature2.USER_CAPACITIES)) {
                userBapiRepository.loadCapacities().map { it.isProtectedPerson() }
            } else {
                Single.just(false)
            }
        ) { userInfo: UserInfo, isProtectedPerson: Boolean ->
            userInfo to isProtectedPerson
        }.onErrorReturn { Pair(UserInfo(), false) }
            .execute(onSuccess = { (info, protectedPerson) ->
                val lastConnection = info.lastConnection?.format(DateFormats.FULL_DATE_FULL_TIME)?.let { date ->
                    StringResources.fromId(LoginStrings.lastConnection, date.capitalizeFirst())
                }
                view.onConnectionComplete(
                    pw = lastConnection?.takeIf {
                        // The last-connection text is passed only when the feature is on and a
                        // date exists; otherwise pw is null.
                        configuration.hasFeature(UserAccessFeature2.DISPLAY_LAST_CONNECTION_TIMESTAMP)
                    },
                    firstUse = protectedPerson
                )
            })
    }

    /**
     * Gives "affiche" only for a stored true; a false or missing state gives "masque".
     */
    private fun getQuickBalanceDisplayLabel(userQuickBalanceDisplayedId: String?) = if (quickBalanceDisplayStates[userQuickBalanceDisplayedId] == true) "affiche" else "masque"

    override fun isInAppUpdateEnabled() = configuration.hasFeature(UserAccessFeature2.IN_APP_UPDATE)
    /**
     * Dev options need the flag and also require informationProvider not to be selected.
     */
    override fun isDevOptionsEnabled() = configuration.hasFeature(FeatureFlag.DEV_OPTIONS) && !informationProvider.isSelected()

    /**
     * Only ACTIVE counts as active; every other settled state goes to onSessionStopped.
     */
    private fun SessionState2.isActiveState() = this == SessionState2.ACTIVE
}

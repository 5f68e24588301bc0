/*
 * Shows and edits the settings of one coach notification type by loading the notification, the
 * user's accounts or cards and the preferred email, turning them into a flat list of
 * NotificationItem rows, and handing that list to the view with the count of header rows. Each
 * onResume normally reloads through loadSettings, which takes the card-usage path (cards plus
 * email) or the general path (notifications, accounts and email). Toggling a channel goes through
 * saveChannel, which flips the channel's isActive, sends the rebuilt settings and reloads on
 * success. The flags awaitingSystemSettings and returningFromSettings are set before the view
 * leaves the screen, so the next onResume finishes the save of pendingChannel instead of
 * reloading.
 */
package fr.lantabex.pulsar.coach.ui.notifications.detail

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import unnamed.hasFeature
import timber.log.Timber
import unnamed.Account
import unnamed.AppConfiguration
import unnamed.BalanceSettings
import unnamed.BasePresenter
import unnamed.NotificationCard
import unnamed.CoachCardNotificationRepository
import unnamed.CoachFeature
import unnamed.CoachIcons
import unnamed.CoachNotifications
import unnamed.CoachNotificationFilter
import unnamed.findCoachNotification
import unnamed.NotificationItem
import unnamed.CoachNotificationsView
import unnamed.CoachPlurals
import unnamed.ThresholdSettings
import unnamed.CoachStrings
import unnamed.JsonConverter
import unnamed.Message
import unnamed.NotificationChannel2
import unnamed.NotificationChannelSettings
import unnamed.EventAlert
import unnamed.NotificationSettingsHelper
import unnamed.NotificationSubscription
import unnamed.PersonMediaProvider
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.AnalyticsTagger
import unnamed.ThresholdItem
import unnamed.NotificationsTitleDescriptionItem
import unnamed.hasTransactionAlerts
import unnamed.parseSubscriptions
import unnamed.createSettingsSection
import io.reactivex.rxjava3.core.Single

/**
 * maximumNotificationsListSize caps the transaction and balance threshold lists: once a list
 * reaches it, the section title becomes a limit warning and the add row is built with canAdd
 * false.
 */
class NotificationDetailPresenter(scheduler: SchedulerProvider, private val configuration: AppConfiguration, private val coachNotificationsUseCase: CoachNotificationFilter, private val coachCardNotificationRepository: CoachCardNotificationRepository, private val coachUserUseCase: PersonMediaProvider, private val tagManager: AnalyticsTagger, private val objectMapper: JsonConverter, private val notificationController: NotificationSettingsHelper, private val maximumNotificationsListSize: Int) : BasePresenter<CoachNotificationsDetailView>(scheduler), CoachNotificationsView
{
    // Set only by the general load path, to the notification whose code matches the current type;
    // on the card-usage path it is not assigned, so the helpers that read it fall back to null,
    // false or empty.
    private var coachNotifications: CoachNotifications? = null
    // Channel whose save waits until the user comes back from system settings or the email update
    // screen; set by showDetailsFor and showNotificationDetail and never cleared here.
    private var pendingChannel: NotificationChannelSettings? = null
    // True when the user left for system settings while push notifications were off; consumed by
    // onResume only once notifications are on.
    private var awaitingSystemSettings = false
    // True after the email update screen was opened, so the next onResume re-reads the email
    // instead of reloading.
    private var returningFromSettings = false
    // Ids returned for the accounts; used to filter the stored selection and as the total in the
    // plural subtitles.
    private var selectedAccountIds = emptyList<String>()
    // Card target ids, written into the setting when the user selection is empty.
    private var selectedCardIds = emptyList<String>()
    // Cards from the card repository, filled only on the card-usage path.
    private var subscriptions2 = emptyList<NotificationCard>()

    override fun start() {
        coachNotificationsUseCase.notificationType.let {
            view.setTitleRes(it.texts.title)
            // The tracking name of the notification type is sent as the alert category of the
            // page-load tag.
            tagManager.tag("comptes_application_Pageload_alerte", *arrayOf("CategorieNomAlerte" to it.trackingName))
        }
    }

    // The checks run in priority order. If the user left for system settings and notifications are
    // still off, awaitingSystemSettings stays true and the screen reloads; a later resume with
    // notifications on then saves the pending channel.
    override fun onResume() {
        if (wasAwaitingSystemSettings()) {
            awaitingSystemSettings = false
            // No reload happens on this branch, so a null pendingChannel leaves the screen as it
            // is.
            pendingChannel?.let { saveChannel(it) }
        } else if (returningFromSettings) {
            returningFromSettings = false
            confirmEmailChange()
        } else {
            loadSettings()
        }
    }

    // The loading state is shown before either path starts; each path ends in showMenuItems or
    // showLoadingError.
    private fun loadSettings() {
        view.showLoading()

        if (coachNotificationsUseCase.notificationType == CoachNotificationIdEnum.CARD_USAGE) loadUsageSubscriptions() else loadEmailAndSubscriptions()

    }

    // Re-reads the preferred email after the email update screen. A non-empty email lets the
    // pending channel save go on; an empty email or a failure triggers a full reload, so the rows
    // reflect the missing email again.
    private fun confirmEmailChange() {
        view.showLoading()
        coachUserUseCase.preferredEmail.execute(
            onSuccess = {
                if (it.isNotEmpty()) {
                    view.showContent()

                    pendingChannel?.let { channel -> saveChannel(channel) }
                } else {
                    loadSettings()
                }
            }, onError = { loadSettings() })
    }

    // Both sources must succeed: zip emits the email and card list as a Pair, and a failure in
    // either shows the loading error.
    private fun loadUsageSubscriptions() = Single.zip(
            coachUserUseCase.preferredEmail,
            coachCardNotificationRepository.cardsSingle(),
            ::Pair
    ).execute(
            onSuccess = { (email, subscriptions) ->
                subscriptions2 = subscriptions
                showSettings(email)
            },
            onError = { view.showLoadingError() }
    )

    // The notification is matched by the type code; if the list holds no match, the screen shows
    // the loading error instead of an empty menu.
    private fun loadEmailAndSubscriptions() = loadScreenData().execute(
            onSuccess = { (notifications, accounts, email) ->
                coachNotifications = findCoachNotification(coachNotificationsUseCase.notificationType.code, notifications)
                if (coachNotifications == null) {
                    view.showLoadingError()
                } else {
                    showNotificationSettings(accounts, email)
                }
            },
            onError = { view.showLoadingError() }
    )

    // The Triple order (notifications, accounts, email) must match the destructuring in
    // loadEmailAndSubscriptions.
    private fun loadScreenData() = Single.zip(
            coachNotificationsUseCase.notifications,
            coachNotificationsUseCase.accounts,
            coachUserUseCase.preferredEmail,
            ::Triple
    )

    // Builds the card-usage screen: header, one channel row, then the selection section only when
    // there are at least two cards. For example, with one card no selection row is added, and with
    // no cards the built list is dropped and an error shows.
    private fun showSettings(email: String) {
        val list = mutableListOf<NotificationItem>()
        // headerPosition is the number of description rows, which the view receives with the list.
        val headerPosition = buildMenuHeader(list)
        addChannelItem(email, list)

        if (subscriptions2.isNotEmpty()) {
            if (subscriptions2.size > 1) list += buildSelectedItems()
            view.showMenuItems(list, headerPosition)
        } else {
            view.showLoadingError()
        }
    }

    private fun showNotificationSettings(accounts: List<Account>, email: String) {
        // The targets must be computed before buildMenuHeader, because the balance rows and
        // selectedIdsFromSetting read selectedAccountIds.
        selectedAccountIds = coachNotificationsUseCase.getNotificationTargets(accounts)
        selectedCardIds = coachNotificationsUseCase.getNotificationTargets(accounts, true)
        // Stored on the use case so buildAccountsItems, buildCardsItems and buildSettingsEntries
        // read the filtered selection.
        coachNotificationsUseCase.selectedIds = selectedIdsFromSetting()

        val list = mutableListOf<NotificationItem>()
        val headerPosition = buildMenuHeader(list)
        // Sorting by channel code keeps the channel rows in a fixed order across reloads.
        val subscriptions = coachNotifications?.subscriptions?.sortedBy { it.channelCode }
        addSubscriptionItems(subscriptions, list, email)

        if (!subscriptions.isNullOrEmpty()) {
            // The selection section goes after the channel rows and the optional
            // activation-disabled row.
            view.showMenuItems(list + buildSectionItems(), headerPosition)
        } else {
            view.showLoadingError()
        }
    }

    // Ids stored in the selected setting, restricted to the ids still available
    private fun selectedIdsFromSetting(): List<String> {
        // A missing setting or any exception from deserialization yields an empty list. For
        // example, stored ids A, B and C with available ids A and C give A and C.
        val value = findSelectedSetting()?.value
        return try {
            objectMapper.deserialize(value ?: "", Array<String>::class.java).toList()
                    .filter { selectedAccountIds.contains(it) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    // Appends the description label plus the optional annotation and info box and returns how many
    // were added, from 1 to 3. The threshold sections and the channel title come after them and
    // are not counted.
    private fun buildMenuHeader(itemSettings: MutableList<NotificationItem>): Int {
        itemSettings.add(NotificationItem.Label(coachNotificationsUseCase.notificationType.texts.description))
        var annotationCount = 1
        coachNotificationsUseCase.notificationType.texts.descriptionAnnotation?.let {
            annotationCount += 1
            itemSettings.add(NotificationItem.LabelAnnotation(it))
        }
        coachNotificationsUseCase.notificationType.infoBox?.let {
            annotationCount += 1
            itemSettings.add(NotificationItem.InfoBoxItem(StringResources.fromRes(it.titleRes), StringResources.fromRes(it.descriptionRes), false))
        }

        addOptionalSections(itemSettings)

        // For example, a transactions type with alerts but no saved threshold turns the channel
        // title into a warning, and hasHolderEnabled then blocks editing of the subscriptions.
        if (hasEmptyTransactions() || hasEmptyBalanceList()) {
            itemSettings.add(NotificationItem.TitleWarning(CoachStrings.notificationChannelsTitle, CoachStrings.notificationChannelsWarning))
        } else {
            itemSettings.add(NotificationItem.SectionTitleItem(CoachStrings.notificationChannelsTitle))
        }

        return annotationCount
    }

    private fun addOptionalSections(itemSettings: MutableList<NotificationItem>) {
        // Each section needs both its type and its feature flag, so a notification can get either
        // section, both or neither.
        if (isTransactionsEnabled() && coachNotifications.hasTransactionAlerts()) {
            addTransactionItems(coachNotifications, itemSettings, objectMapper, maximumNotificationsListSize)
        }

        if (isBalanceNotificationEnabled() && coachNotifications?.let { BalanceSettings.isSupported(it) } == true) {
            addAccountBalanceItems(coachNotifications, itemSettings, selectedAccountIds, objectMapper, maximumNotificationsListSize)
        }
    }

    // Adds a title, one row per saved transaction threshold and an add row whose index equals the
    // list size. For example, with maxSize 5 and five thresholds, canAdd is false, the title
    // carries the transactions limit warning and the add row is disabled.
    private fun addTransactionItems(notification: CoachNotifications?, itemSettings: MutableList<NotificationItem>, mapper: JsonConverter, maxSize: Int) {
        val transactions = notification.parseSubscriptions(mapper)
        val canAdd = transactions.size < maxSize
        itemSettings.add(
                if (canAdd) NotificationItem.SectionTitleItem(CoachStrings.notificationThresholdsTitle)
                else NotificationItem.TitleWarning(CoachStrings.notificationThresholdsTitle, CoachStrings.notificationTransactionsLimitWarning)
        )
        transactions.forEachIndexed { index, transaction ->
            itemSettings.add(NotificationItem.NotificationTransactionsItem(
                    ThresholdItem(index, StringResources.of(transaction.name.orEmpty()), CoachIcons.icThreshold)))
        }
        itemSettings.add(NotificationItem.NotificationNewTransactionsItem(
                ThresholdItem(transactions.size, StringResources.fromRes(CoachStrings.notificationAddThreshold), CoachIcons.icAdd, canAdd)))
    }

    private fun addAccountBalanceItems(notification: CoachNotifications?, itemSettings: MutableList<NotificationItem>, accountIds: List<String>, mapper: JsonConverter, maxSize: Int) {
        // A null notification yields no balances, so the title stays plain and the add row sits at
        // index 0.
        val balances = notification?.let { BalanceSettings.balances(it, mapper) } ?: emptyList()
        val canAdd = balances.size < maxSize
        itemSettings.add(
                if (canAdd) NotificationItem.SectionTitleItem(CoachStrings.notificationThresholdsTitle)
                else NotificationItem.TitleWarning(CoachStrings.notificationThresholdsTitle, CoachStrings.notificationBalancesLimitWarning)
        )
        balances.forEachIndexed { index, balance ->
            // Only accounts still available count as selected
            val selectedCount = balance.accountIds.filter { accountIds.contains(it.toString()) }.size
            // The title combines the threshold type label, when present, with the amount as text.
            val title = StringResources.fromRes(CoachStrings.notificationBalanceThreshold,
                    balance.thresholdType?.let { StringResources.fromRes(it.label) }, balance.amount.toString())
            // For example, a balance linked to accounts 1, 2 and 7 while the available ids are 1,
            // 2, 3 and 4 gives the count 2 against the total 4.
            val subtitle = StringResources.fromPlurals(CoachPlurals.selectedAccounts, selectedCount,
                    selectedCount.toString(), accountIds.size.toString())
            itemSettings.add(NotificationItem.NotificationAccountAmountItem(index, title, subtitle, CoachIcons.icThreshold))
        }
        itemSettings.add(NotificationItem.NotificationNewTransactionsItem(
                ThresholdItem(balances.size, StringResources.fromRes(CoachStrings.notificationAddThreshold), CoachIcons.icAdd, canAdd)))
    }

    private fun isTransactionsEnabled() = coachNotificationsUseCase.isTransactionsType && configuration.hasFeature(CoachFeature.NOTIFICATIONS_TRANSACTIONS)

    // Parses the subscriptions again on each call and is true only when the transaction feature
    // applies and the parsed list is empty.
    private fun hasEmptyTransactions() = isTransactionsEnabled()
            && coachNotifications.hasTransactionAlerts()
            && coachNotifications.parseSubscriptions(objectMapper).isEmpty()

    private fun isBalanceNotificationEnabled() = coachNotificationsUseCase.isAccountAmountType && configuration.hasFeature(CoachFeature.NOTIFICATIONS_ACCOUNT_BALANCE)

    // The same check for balance thresholds; a null notification makes it false.
    private fun hasEmptyBalanceList() = isBalanceNotificationEnabled()
            && coachNotifications?.let { BalanceSettings.isSupported(it) } == true
            && coachNotifications?.let { BalanceSettings.balances(it, objectMapper) }?.isEmpty() == true

    private fun addDisableActivationItem(itemSettings: MutableList<NotificationItem>) {
        // With activation disabled by configuration, an error row follows the channel rows to
        // explain why inactive channels cannot be turned on.
        if (configuration.hasFeature(CoachFeature.NOTIFICATIONS_DISABLE_NOTIFICATION_ACTIVATION)) {
            itemSettings += NotificationItem.TextError(CoachStrings.notificationActivationDisabled)
        }
    }

    // A subscription is editable only if it is marked editable, no enabled threshold list is
    // empty, and it stays visible under the activation rule.
    private fun isSubscriptionEnabled(subscription: NotificationSubscription) = subscription.isEditable
            && hasHolderEnabled() && isSubscriptionVisible(subscription)

    // With activation disabled, only subscribed channels stay editable, so users can turn a
    // channel off but not on.
    private fun isSubscriptionVisible(subscription: NotificationSubscription) = !configuration.hasFeature(CoachFeature.NOTIFICATIONS_DISABLE_NOTIFICATION_ACTIVATION)
            || subscription.isSubscribed

    // Builds the single channel row of the card-usage screen: EMAIL when an email exists,
    // otherwise PUSH with an email-required message in place of the title.
    private fun addChannelItem(email: String, settings: MutableList<NotificationItem>) {
        var channelKey = NotificationChannel2.PUSH
        val errorMessage = if (email.isNotEmpty()) {
            channelKey = NotificationChannel2.EMAIL
            null
        } else {
            StringResources.fromRes(CoachStrings.notificationEmailRequired)
        }

        // The channel counts as active when at least one card is selected; it stays editable when
        // active or when activation is not disabled.
        val systemEnabled = subscriptions2.any { it.selected }
        val notificationSettings = NotificationChannelSettings(
                notificationCode = listOf(""),
                detail = channelKey,
                overriddenTitle = errorMessage,
                subTitle = email.takeIf { it.isNotEmpty() }?.let { StringResources.fromString(it) },
                isActive = systemEnabled,
                isEditable = systemEnabled || !configuration.hasFeature(CoachFeature.NOTIFICATIONS_DISABLE_NOTIFICATION_ACTIVATION)
        )
        settings += NotificationItem.NotificationChannelItemCardsForNonEuroInEEE(notificationSettings)
        addDisableActivationItem(settings)
    }

    private fun permissionWarning(): Message? {
        // A warning is returned only when system notifications are off for the app.
        return if (notificationController.isNotificationsEnabled()) {
            null
        } else {
            StringResources.fromRes(CoachStrings.notificationPushDisabled)
        }
    }

    // Adds one row per subscription, with the email address or a missing-email text under email,
    // and the push permission warning under push.
    private fun addSubscriptionItems(subscriptions: List<NotificationSubscription>?, messageItems: MutableList<NotificationItem>, email: String) {
        subscriptions?.forEach { subscription ->
            var address: Message? = null
            val channelKey = NotificationChannel2.fromCode(subscription.channelCode)
            when (channelKey) {
                NotificationChannel2.EMAIL -> address = buildEmailText(email)
                NotificationChannel2.PUSH -> address = permissionWarning()
                else -> {}
            }

            // Codes that fromCode does not map give null, and those subscriptions get no row.
            channelKey ?: return@forEach

            val notificationSettings = NotificationChannelSettings(
                    notificationCode = CoachNotificationIdEnum.messageIdsFor(coachNotificationsUseCase.notificationType),
                    detail = channelKey,
                    subTitle = address,
                    isActive = subscription.isSubscribed,
                    isEditable = if (channelKey == NotificationChannel2.EMAIL) canSendEmail(email, subscription) else isSubscriptionEnabled(subscription)
            )

            messageItems += NotificationItem.NotificationChannelItem(notificationSettings, email)
        }

        addDisableActivationItem(messageItems)
    }

    private fun buildEmailText(email: String): Message = email.takeIf { it.isNotEmpty() }?.let { StringResources.fromString(email) }
            ?: StringResources.fromRes(CoachStrings.notificationEmailMissing)

    override fun showDetailsFor(notificationChannel: NotificationChannelSettings) {
        // Whether push is off is recorded before navigating away; if push is on, the flag is false
        // and the next onResume reloads instead of saving.
        awaitingSystemSettings = !notificationController.isNotificationsEnabled()
        pendingChannel = notificationChannel
        view.navigateBack()
    }

    // An inactive channel opens the card choice in automatic mode.
    override fun showActionsFor(channel: NotificationChannelSettings) = view.goToCardsForNonEuroInEEEChoice(autoChoice = !channel.isActive)

    // Turning on push while system notifications are off shows a warning first. Turning on email
    // without an address, when email change is allowed, prompts for one. Every other toggle saves
    // at once.
    override fun showMessage(notificationChannel: NotificationChannelSettings, email: String) {
        when {
            isPushUnsubscribed(notificationChannel.detail, notificationChannel.isActive) -> view.showRemoveChannelWarning(notificationChannel)
            isEmailChangeRequired(notificationChannel.detail, email) && !notificationChannel.isActive -> view.showAddEmailPrompt(notificationChannel)
            else -> saveChannel(notificationChannel)
        }
    }

    private fun isPushUnsubscribed(channel: NotificationChannel2?, subscriptionIsSubscribed: Boolean): Boolean {
        return channel == NotificationChannel2.PUSH && !notificationController.isNotificationsEnabled() && !subscriptionIsSubscribed
    }

    private fun isEmailChangeRequired(channel: NotificationChannel2?, email: String): Boolean {
        return channel == NotificationChannel2.EMAIL && email.isEmpty()
                && configuration.hasFeature(CoachFeature.COACH_ENABLE_CHANGE_MAIL)
    }

    // The status message and tracking tag read isActive before the flip, so they describe the
    // change being made. The flip happens before createSettingsSection, so the request carries the
    // new state.
    fun saveChannel(channel: NotificationChannelSettings) {
        showChannelStatus(channel)
        trackToggleClick(channel)
        channel.isActive = !channel.isActive

        val userNotification = channel.createSettingsSection(buildSettingsWithThresholds())
        coachNotificationsUseCase.observeNotificationUpdates(userNotification).execute(
                onSuccess = { reloadAfterUpdate() },
                onError = { error ->
                    Timber.e(error)
                    // Restore the previous state when the update fails
                    channel.isActive = !channel.isActive
                    view.showChannelUpdated(channel)
                }
        )
    }

    private fun showChannelStatus(channel: NotificationChannelSettings) {
        // An active channel is being switched off, so the disabled message is shown, and the
        // reverse for an inactive one.
        val statusMsg = if (channel.isActive) CoachStrings.notificationChannelDisabled else CoachStrings.notificationChannelEnabled
        view.showMessage(StringResources.fromRes(statusMsg, StringResources.fromRes(channel.detail.labelRes)))
    }

    private fun trackToggleClick(channel: NotificationChannelSettings) {
        val action = if (channel.isActive) {
            "comptes_application_Clickevent_alerte_desactivertoggle"
        } else {
            "comptes_application_Clickevent_alerte_activertoggle"
        }
        tagManager.tag(action, *arrayOf("methodeContactNotification" to channel.detail.tag))
    }

    // True only when the user left for system settings and notifications are now enabled.
    private fun wasAwaitingSystemSettings(): Boolean = awaitingSystemSettings && notificationController.isNotificationsEnabled()

    private fun reloadAfterUpdate() {
        // The update loader is hidden before the reload shows the loading state again.
        view.hideChannelUpdateLoader()
        loadSettings()
    }

    // When a pending threshold exists, its current value and frequency are sent again next to the
    // base entries, so a channel update carries them along.
    private fun buildSettingsWithThresholds(): List<EventAlert> =
        buildSettingsEntries().let { baseSettings ->
            if (hasPendingThreshold()) {
                val threshold = coachNotifications?.settings
                val thresholdValue = ThresholdSettings.findThresholdValue(threshold)
                val thresholdType = ThresholdSettings.findFrequency(threshold)
                baseSettings + listOf(
                    EventAlert("PendingThresholdEventThreshold", thresholdValue.toString()),
                    EventAlert("PendingThresholdEventFrequency", thresholdType.code)
                )
            } else baseSettings
        }

    // With no stored setting, nothing is sent. An empty selection is replaced by a setting built
    // from all card ids. A linked notification id sends the same value under the linked key as
    // well, and otherwise the stored setting is sent unchanged.
    private fun buildSettingsEntries(): List<EventAlert> {
        val setting = findSelectedSetting()
        return when {
            setting == null -> emptyList()
            coachNotificationsUseCase.selectedIds.isEmpty() -> listOf(findSettingForIds(selectedCardIds))
            CoachNotificationIdEnum.hasLinkedSetting(coachNotifications?.id) -> listOf(setting, EventAlert(CoachNotificationIdEnum.linkedSettingKey(coachNotifications?.id)
                    ?: "", setting.value))
            else -> listOf(setting)
        }
    }

    private fun findSettingForIds(idList: List<String>): EventAlert {
        // The setting key comes from the notification type, and ThresholdSettings builds the entry
        // from it and the id list.
        val type = coachNotificationsUseCase.notificationType.settingKey
        return ThresholdSettings.toSetting(type, idList)
    }

    // Returns the first setting whose id equals the type's setting key, or null when there are no
    // settings or no match.
    private fun findSelectedSetting() = coachNotifications?.settings
            ?.firstOrNull { it.id == coachNotificationsUseCase.notificationType.settingKey }

    // the add item under the balance thresholds opens the threshold form for a new one (-1), under the operations their form
    override fun selectTab(position: Int) = if (coachNotificationsUseCase.isAccountAmountType) view.getErrorRes(-1) else view.showMessageRes(-1)

    override fun showPage(position: Int) = view.getErrorRes(position)

    override fun scrollToPage(position: Int) = view.showMessageRes(position)

    override fun showLoading() = view.showRetry()

    override fun hideLoading() = view.showNetworkError()

    override fun showEmptyState() = view.showNoAccountsMessage()

    override fun hideEmptyState() = view.goToCardsForNonEuroInEEEChoice()

    override fun showNotificationDetail(notificationChannel: NotificationChannelSettings) {
        // Setting this flag makes the next onResume go through confirmEmailChange with this
        // channel pending.
        returningFromSettings = true
        pendingChannel = notificationChannel
        view.openEmailUpdate()
    }

    // The accounts choice takes precedence, and when neither applies the section is empty; both
    // choices need a stored selection setting.
    private fun buildSectionItems() = when {
        isAccountsChoiceVisible() -> buildAccountsItems()
        hasCardsChoice() -> buildCardsItems()
        else -> emptyList()
    }

    private fun isAccountsChoiceVisible() = (isAccountsChoiceEnabled() || isTransactionsEnabled())
            && findSelectedSetting() != null

    private fun isAccountsChoiceEnabled() = coachNotificationsUseCase.isAccountsType && configuration.hasFeature(CoachFeature.NOTIFICATIONS_ACCOUNTS_CHOICE)

    private fun hasCardsChoice() = isCardsChoiceEnabled() && findSelectedSetting() != null

    private fun isCardsChoiceEnabled() = (coachNotificationsUseCase.isCardsNpsType || coachNotificationsUseCase.isCardsOthersType)
            && configuration.hasFeature(CoachFeature.NOTIFICATIONS_CARDS_CHOICE)

    // For example, 2 selected ids out of 5 available accounts fill the plural with 2 and 5.
    private fun buildAccountsItems(): List<NotificationItem> {
        val accountNumber = coachNotificationsUseCase.selectedIds.size
        val selectedItems = mutableListOf<NotificationItem>()
        selectedItems += NotificationItem.SectionTitleItem(CoachStrings.notificationSelectionTitle)
        selectedItems += NotificationItem.NotificationsTitleDescriptionAccountsItem(
                item = NotificationsTitleDescriptionItem(CoachStrings.notificationAccountsChoiceTitle, StringResources.fromPlurals(
                        CoachPlurals.selectedAccounts, accountNumber, accountNumber.toString(), selectedAccountIds.size.toString())))

        return selectedItems
    }

    // For card usage the selection title and choice row are disabled and the label is left empty
    // when no card is selected; otherwise the label counts selected cards against all cards.
    private fun buildSelectedItems(): List<NotificationItem> {
        val selectedCardNumber = subscriptions2.count { it.selected }
        val selectedHeaderItems: MutableList<NotificationItem> = mutableListOf()

        selectedHeaderItems += NotificationItem.SectionTitleItem(title = CoachStrings.notificationSelectionTitle, isEnabled = selectedCardNumber > 0)

        addThresholdItem(selectedHeaderItems)

        selectedHeaderItems += NotificationItem.NotificationsTitleDescriptionCardsForNonEuroInEEEItem(
                item = NotificationsTitleDescriptionItem(
                        title = CoachStrings.notificationCardsChoiceTitle,
                        label = if (selectedCardNumber > 0) {
                            StringResources.fromPlurals(CoachPlurals.selectedCards, selectedCardNumber, selectedCardNumber.toString(), subscriptions2.size.toString())
                        } else {
                            StringResources.empty()
                        },
                        isEnabled = selectedCardNumber > 0
                )
        )

        return selectedHeaderItems
    }

    private fun buildCardsItems(): List<NotificationItem> {
        // The count comes from the stored selection and the total from selectedAccountIds.
        val selectedCardNumber = coachNotificationsUseCase.selectedIds.size
        val selectedHeaderItems: MutableList<NotificationItem> = mutableListOf()

        selectedHeaderItems += NotificationItem.SectionTitleItem(CoachStrings.notificationSelectionTitle)
        addThresholdItem(selectedHeaderItems)
        selectedHeaderItems += NotificationItem.NotificationsTitleDescriptionCardsItem(
                item = NotificationsTitleDescriptionItem(
                        CoachStrings.notificationCardsChoiceTitle,
                        StringResources.fromPlurals(CoachPlurals.selectedCards, selectedCardNumber, selectedCardNumber.toString(),
                                selectedAccountIds.size.toString())
                )
        )

        return selectedHeaderItems
    }

    private fun addThresholdItem(selectedHeaderItems: MutableList<NotificationItem>) {
        // Adds the pending threshold summary only for the cards-others type when both the
        // threshold and frequency settings exist.
        if (hasPendingThreshold()) {
            val threshold = coachNotifications?.settings
            val thresholdValue = ThresholdSettings.findThresholdValue(threshold)
            val thresholdType = ThresholdSettings.findFrequency(threshold)
            selectedHeaderItems += NotificationItem.NotificationsTitleDescriptionCardsOutstandingSettingsItem(
                    item = NotificationsTitleDescriptionItem(title = CoachStrings.notificationPendingThresholdTitle,
                            label = StringResources.fromRes(CoachStrings.notificationPendingThresholdDescription,
                                    thresholdValue.toString(),
                                    StringResources.fromRes(thresholdType.label)
                            )
                    )
            )
        }
    }

    // All three conditions must hold before buildSettingsWithThresholds and addThresholdItem read
    // the threshold and frequency.
    private fun hasPendingThreshold() = coachNotificationsUseCase.isCardsOthersType && hasThresholdEventThreshold()
            && hasThresholdEventFrequency()

    private fun hasThresholdEventThreshold() = coachNotifications?.settings
            ?.any { it.id == "PendingThresholdEventThreshold" } == true

    private fun hasThresholdEventFrequency() = coachNotifications?.settings
            ?.any { it.id == "PendingThresholdEventFrequency" } == true

    // Any enabled threshold list that is empty makes every subscription non-editable.
    private fun hasHolderEnabled() = !hasEmptyTransactions() && !hasEmptyBalanceList()

    // Blocked when the email is empty and changing it is not allowed; otherwise the usual
    // subscription rules decide. For example, an empty email with email change enabled can still
    // be edited.
    private fun canSendEmail(email: String, subscription: NotificationSubscription) = (email.isEmpty() && !configuration.hasFeature(CoachFeature.COACH_ENABLE_CHANGE_MAIL)).not()
            && isSubscriptionEnabled(subscription)
}

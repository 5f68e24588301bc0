/*
 * Drives the assistance menu screen. start sends the filtered item list to the view and subscribes
 * to preference changes. When the debug-mode flag changes, only the debug switch row is rebuilt
 * and pushed. stop has to run after start to remove that listener. The presenter also serves as
 * the action detail handler: it supplies the FAQ link and toggles debug mode through the manager.
 * SecurityOperation is imported under the alias MenuAction, and each row carries one of its cases
 * as the action.
 */
package unnamed

import unnamed.SecurityOperation as MenuAction

internal class MenuPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val manager: DebugModeManager,
    private val sharedPref: UserPreferencesStore,
) :
    BasePresenter<AssistanceView>(scheduler),
    ActionDetailView {

    override fun start() {
        view.initMenu(buildItems())

        // Only one listener is held by the store as used here: stop removes it without any
        // argument.
        sharedPref.setOnChangeListener { key ->
            if (key == "IS_MODE_DEBUG") {
                val isDebugModeEnabled = isDebugModeEnabled()
                // This row uses the same action and strings as the debug switch in buildItems, so
                // the replacement differs from the original only in its checked state.
                val switchDetailItem = FormItem.SwitchDetailItem(
                    MenuAction.RejectOperation,
                    MenuStrings.debugModeTitle,
                    MenuStrings.debugModeSubtitle,
                    isDebugModeEnabled
                )
                view.updateMenu(switchDetailItem)
            }
        }
    }

    override fun stop() {
        super.stop()
        // Without this the listener would keep calling into the view after the screen stops.
        sharedPref.removeOnChangeListener()
    }

    /**
     * Each row is wrapped in takeIf and becomes null when its condition fails, and filterNotNull
     * then drops it. The security header appears if either the cash machine parameter or the
     * security page URL is non-empty. The useful numbers header and row need both a non-empty URL
     * and the enabled feature. The help header is always present, even when all three help rows
     * are hidden. The three debug rows all depend on the single DISPLAY_DEBUG_MODE flag.
     */
    private fun buildItems(): List<FormItem> {
        val debugFeature = FeatureFlag.DISPLAY_DEBUG_MODE

        return listOf(

            // ---- SECURITY & CONTACT ----
            FormItem.HeaderItem(MenuStrings.securityTitle)
                .takeIf { configuration.findContactModule().formatParam(ParamKey.AGENCY_CASH_MACHINE).isNotEmpty() || configuration.findGeneralSettings().formatParam(RemoteConfigKey.SECURITY_PAGE).isNotEmpty()},
            FormItem.IllustratedLabelItem(MenuAction.ConfirmOperation, MenuStrings.agencyCashMachine, Illustrations.illNewTouchToneSteady)
                .takeIf { configuration.findContactModule().formatParam(ParamKey.AGENCY_CASH_MACHINE).isNotEmpty() },
            FormItem.IllustratedLabelItem(MenuAction.SecurityAccountOperation(MenuStrings.securityPage, configuration.findGeneralSettings().formatParam(RemoteConfigKey.SECURITY_PAGE)), MenuStrings.securityPage, Illustrations.illAppBlue)
                .takeIf { configuration.findGeneralSettings().formatParam(RemoteConfigKey.SECURITY_PAGE).isNotEmpty() },

            // ---- USEFUL NUMBERS ----
            FormItem.HeaderItem(MenuStrings.usefulNumbersTitle)
                .takeIf { LoginFeatureConfig.findLoginConfig(configuration).formatParam(UrlParamKey.DISCONNECTED_USEFUL_NUMBERS_URL_KEY).isNotEmpty()
                    && LoginFeatureConfig.findLoginConfig(configuration).isFeatureEnabled(UserAccessFeature2.DISCONNECTED_USEFUL_NUMBERS)},
            FormItem.IllustratedLabelItem(MenuAction.UsefulNumbers(LoginFeatureConfig.findLoginConfig(configuration).formatParam(UrlParamKey.DISCONNECTED_USEFUL_NUMBERS_URL_KEY)), MenuStrings.usefulNumbers, Illustrations.illArrowRight)
                .takeIf { LoginFeatureConfig.findLoginConfig(configuration).formatParam(UrlParamKey.DISCONNECTED_USEFUL_NUMBERS_URL_KEY).isNotEmpty()
                    && LoginFeatureConfig.findLoginConfig(configuration).isFeatureEnabled(UserAccessFeature2.DISCONNECTED_USEFUL_NUMBERS)},

            // ---- HELP & SUPPORT ----
            FormItem.HeaderItem(MenuStrings.helpTitle),
            FormItem.SimpleLabelItem(MenuAction.CancelOperation, MenuStrings.faq)
                .takeIf { configuration.hasFeature(ContactParameter.FREQUENTLY_ASKED_QUESTIONS) },
            FormItem.SimpleLabelItem(MenuAction.ArchiveOperation, MenuStrings.reportBug)
                .takeIf { configuration.hasFeature(ContactParameter.REPORT_BUG) },
            FormItem.SimpleLabelItem(MenuAction.SignOperation, MenuStrings.suggestion)
                .takeIf { configuration.hasFeature(ContactParameter.SUGGESTION) },

            // ---- DEBUG ----
            FormItem.HeaderItem(MenuStrings.debugTitle)
                .takeIf { configuration.hasFeature(debugFeature) },
            FormItem.SwitchDetailItem(MenuAction.RejectOperation, MenuStrings.debugModeTitle, MenuStrings.debugModeSubtitle, isDebugModeEnabled())
                .takeIf { configuration.hasFeature(debugFeature) },
            FormItem.LabelDetailItem(MenuAction.ReviewOperation, MenuStrings.debugDetailTitle, MenuStrings.debugDetailSubtitle)
                .takeIf { configuration.hasFeature(debugFeature) },
        ).filterNotNull()
    }

    /**
     * The key must match the one checked by the change listener in start.
     */
    private fun isDebugModeEnabled() = sharedPref.getBoolean("IS_MODE_DEBUG")

    /**
     * Builds the FAQ URL from the user's bank code and the server code of their service type.
     */
    override fun getLabel() = configuration.getUrl(UrlKey.FAQ_URL,
        configuration.userParameters.bankCode,
        configuration.userParameters.serviceType.serverCode,
    )

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            manager.enableDebugMode()
        } else {
            // Turning debug mode off shows the OK dialog only when the crash-on-debug feature is
            // enabled. Turning it on never shows a dialog.
            manager.disableDebugMode(true)

            if (configuration.hasFeature(FeatureFlag.DEBUG_WITH_CRASH)) {
                view.showOkDialog()
            }
        }
    }
}

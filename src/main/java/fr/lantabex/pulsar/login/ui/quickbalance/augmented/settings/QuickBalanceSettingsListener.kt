/*
 * Callbacks for settings events; every method defaults to doing nothing.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings

interface QuickBalanceSettingsListener {
    fun onToggle(enabled: Boolean) {}
    fun onRefresh() {}
    fun onDismiss() {}
}

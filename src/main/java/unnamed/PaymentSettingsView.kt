/*
 * Payment settings view contract that adds nothing beyond BaseView over ModificationLimitView.
 */
package unnamed

interface PaymentSettingsView : BaseView<ModificationLimitView>

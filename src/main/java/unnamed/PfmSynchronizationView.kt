/*
 * Synchronization view contract with no members beyond BaseView over AccountAmountModel.
 */
package unnamed

interface PfmSynchronizationView : BaseView<AccountAmountModel>

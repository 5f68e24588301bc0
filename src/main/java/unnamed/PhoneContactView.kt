/*
 * Specializes ViewPresenter to ScreenView3 without adding any members.
 */
package unnamed

interface PhoneContactView : ViewPresenter<ScreenView3>

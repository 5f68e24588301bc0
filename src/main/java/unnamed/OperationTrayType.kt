/*
 * Lists the operation tray kinds, each with a title string resource and a menuGenericClose flag,
 * which is true only for DEFAULT and MARKETING_DIGITAL.
 */
package unnamed

enum class OperationTrayType(val menuGenericClose: Boolean, val title: Int) {
    DEFAULT(true, R.string.pushn_tray_operation_title),
    MARKETING_DIGITAL(true, R.string.pushn_tray_marketing_operation_title),
    AUTOPROMO(false, R.string.pushn_tray_autopromo_operation_title),
    AGENCY_INVITATION(false, R.string.pushn_tray_agency_invite_operation_title),
    SECURPASS_ONLY(false, R.string.pushn_tray_securpass_operation_title)
}

package unnamed

/**
 * The SecurPass re-enrolment offered on this device: moved from another phone, or reinstalled.
 * [title] takes the device's friendly name and may hold HTML.
 */
enum class CoachOption(val title: Int, val descriptionRes: Int, val buttonRes: Int) {
    TRANSFER(R.string.re_enrolment_transfer_title, R.string.re_enrolment_transfer_description, R.string.re_enrolment_transfer_button),
    REINSTALL(R.string.re_enrolment_reinstall_title, R.string.re_enrolment_reinstall_description, R.string.re_enrolment_reinstall_button)
}

/** A reinstallation offers the reinstall; anything else the transfer, as when the status is unknown. */
fun DeviceTransferType.toEntity(): CoachOption =
    if (this == DeviceTransferType.REINSTALLATION) CoachOption.REINSTALL else CoachOption.TRANSFER

/*
 * Maps every throwable to DeviceTransferType.NOT_AVAILABLE for the re-enrolment cache.
 */
package unnamed

object ReEnrolmentErrorMapper : (Throwable) -> DeviceTransferType {
    override fun invoke(any: Throwable) = DeviceTransferType.NOT_AVAILABLE
}

/*
 * Models a user's Sécur'Pass enrolment as a sealed hierarchy. Every case carries a temporary-lock
 * flag, but only Enrolled carries dates, an enrolment type, and validation and lock flags. The
 * enrolment checks go through withEnrolled, so they return false for NotEnrolled, BlockedByAgency,
 * Unknown and onError. The LOCALLY and TRANSFER checks combine the type test with the broader
 * active and on-validation checks.
 */
package fr.lantabex.pulsar.sdk.domain.model.securpass

import java.time.LocalDateTime

/****************************************************** EnrolmentStatus *****************************************************/
sealed class SecurPassEnrolmentStatus(internal val temporaryLocked: Boolean) {

    /**
     * isLocked is separate from the inherited temporaryLocked and feeds the locked and active
     * checks.
     */
    class Enrolled(
        temporaryLocked: Boolean = false,

        /** creation datetime of the securPass enrolment process */
        internal val creationDate: LocalDateTime? = null,

        /** activation datetime of the securPass enrolment process */
        internal val activationDate: LocalDateTime? = null,

        internal val enrolmentType: SecurPassEnrolmentType,
        internal val onValidation: Boolean = false,
        internal val isLocked: Boolean = false,
    ) : SecurPassEnrolmentStatus(temporaryLocked)

    class NotEnrolled(temporaryLocked: Boolean = false) : SecurPassEnrolmentStatus(temporaryLocked)

    object BlockedByAgency : SecurPassEnrolmentStatus(temporaryLocked = false)

    object Unknown : SecurPassEnrolmentStatus(temporaryLocked = false)
    object onError : SecurPassEnrolmentStatus(temporaryLocked = false)

    /*** ** ** ** ** ** **
     * Computed properties*
     ** ** ** ** ** ** **/

    fun getActivationDate(): LocalDateTime? = (this as? Enrolled)?.activationDate

    fun getCreationDate(): LocalDateTime? = (this as? Enrolled)?.creationDate

    /**
     * Reads only temporaryLocked, so an Enrolled with isLocked true and temporaryLocked false
     * gives false.
     */
    val isEnrolmentLocked
        get() = temporaryLocked

    val isUserNotEnrolled
        get() = this is NotEnrolled

    /**
     * A REINSTALL enrolment never counts as active here, even when it is neither on validation nor
     * locked. isUserEnrolledActiveOrReinstall drops that exclusion.
     */
    val isUserEnrolledActive
        get() = withEnrolled {
            !it.onValidation && !it.isLocked && it.enrolmentType != SecurPassEnrolmentType.REINSTALL
        }

    val isUserEnrolledActiveOrReinstall
        get() = withEnrolled {
            !it.onValidation && !it.isLocked
        }

    val isUserEnrolledOnValidation
        get() = withEnrolled {
            it.onValidation && !it.isLocked && it.enrolmentType != SecurPassEnrolmentType.REINSTALL
        }

    val isUserEnrolledElseWhere
        get() = withEnrolled {
            it.enrolmentType == SecurPassEnrolmentType.TRANSFER
        }

    val isUserEnrolledLocally
        get() = withEnrolled {
            it.enrolmentType == SecurPassEnrolmentType.LOCALLY
        }

    /**
     * Calls isUserEnrolledActive on the same instance, so a LOCALLY enrolment must also be neither
     * on validation nor locked.
     */
    val isUserEnrolledLocallyActive
        get() = withEnrolled {
            it.enrolmentType == SecurPassEnrolmentType.LOCALLY && it.isUserEnrolledActive
        }

    val isUserEnrolledLocallyOnValidation
        get() = withEnrolled {
            it.enrolmentType == SecurPassEnrolmentType.LOCALLY && it.isUserEnrolledOnValidation
        }

    val isUserEnrolledLocallyButLocked
        get() = withEnrolled {
            it.enrolmentType == SecurPassEnrolmentType.LOCALLY && it.isLocked
        }

    val isUserEnrolledElseWhereActive
        get() = withEnrolled {
            it.enrolmentType == SecurPassEnrolmentType.TRANSFER && it.isUserEnrolledActive
        }

    fun hasUserReinstallAndLooseSecurpass() = withEnrolled {
        it.enrolmentType == SecurPassEnrolmentType.REINSTALL
    }

    val isUserEnrolledButLocked
        get() = withEnrolled {
            it.isLocked
        }

    /**
     * The as? cast yields null for any case other than Enrolled. The elvis operator then returns
     * false without running block.
     */
    private fun withEnrolled(block: (Enrolled) -> Boolean) = ((this as? Enrolled)?.let { block(it) } ?: false)
}

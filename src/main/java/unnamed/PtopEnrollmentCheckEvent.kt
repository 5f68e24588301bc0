/*
 * Single-constant enum that supplies one SessionState value for the enrollment check.
 */
package unnamed

enum class PtopEnrollmentCheckEvent : SessionState {
    PAYLIB_PTOP_CHECK_ENROLLMENT
}

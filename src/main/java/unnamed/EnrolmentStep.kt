/*
 * The steps of an enrolment flow as a text source, with ordinals 0 to 4 in declaration order.
 */
package unnamed

enum class EnrolmentStep : TextSource {
    CHECK_STATUS,
    START_ENROLMENT,
    ENROLMENT_REQUEST,
    FINALIZE_ENROLMENT,
    CLOSE,
    ;
}

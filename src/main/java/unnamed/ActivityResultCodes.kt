/*
 * Checks whether an activity result answers one of two feature request codes and succeeded.
 */
package unnamed

object ActivityResultCodes {
    /**
     * Matches Android's Activity.RESULT_OK value of -1.
     */
    private const val RESULT_OK = -1
    private const val FIRST_FEATURE_CODE = 1110
    private const val SECOND_FEATURE_CODE = 1120

    fun isFirstActivityResult(requestCode: Int, resultCode: Int): Boolean =
        requestCode == FIRST_FEATURE_CODE && resultCode == RESULT_OK

    fun isSecondActivityResult(requestCode: Int, resultCode: Int): Boolean =
        requestCode == SECOND_FEATURE_CODE && resultCode == RESULT_OK
}

/*
 * View contract that adds an onRefresh callback to its base view.
 */
package unnamed

interface SecurPassView3 : BaseView<CardSamsungEnrollmentView>{
    fun onRefresh()
}

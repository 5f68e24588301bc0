/*
 * View contract: toggle loading and show FAQ topic sections.
 */
package unnamed

interface WiseFaqView : PresenterHolder<ScreenContract2> {

    fun showLoading()

    fun hideLoading()

    fun showUpcomingSections(sections: List<FaqTopic>)
}

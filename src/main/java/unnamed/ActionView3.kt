/*
 * View contract adding showNext and showBack calls to a BaseView parameterised by Refreshable6.
 */
package unnamed

interface ActionView3 : BaseView<Refreshable6> {
    fun showNext()
    fun showBack()
}

/*
 * View contract for the revolving-credit screen: a loadable view plus a dismiss callback.
 */
package unnamed

interface ScreenContract3 : LoadableView2<RevolvingCreditView> {

    fun onDismiss()
}

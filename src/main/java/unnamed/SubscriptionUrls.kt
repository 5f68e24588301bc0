/*
 * Maps `PtopAction` keys to relative endpoint paths for creating, deleting and checking P2P
 * subscriptions.
 */
package unnamed

object SubscriptionUrls {
  /**
   * The delete path is a format string with two `%s` placeholders, which are filled with values
   * joined by a hyphen.
   */
  @JvmStatic
  val urls: Map<TextSource, String> =
    mapOf(
      PtopAction.PTOP_SUBSCRIPTION to "/paylib/v1/paylibP2PAdhesions",
      PtopAction.DELETE_PTOP_SUBSCRIPTION to "/paylib/v1/paylibP2PAdhesions/%s-%s",
      PtopAction.PTOP_SUBSCRIPTION_CHECK to "/paylib/v1/paylibP2PAdhesions/check")
}

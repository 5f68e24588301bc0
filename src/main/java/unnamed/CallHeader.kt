/*
 * Header contract of title and subtext, with an overridable nullable picto resource.
 */
package unnamed

interface CallHeader {
  val pictoRes: Int?
    get() = DrawableIds.default_header_picto
  val title: Message
  val subtext: Message
}

/*
 * Closed set of card header models: a picto-plus-title heading, or a titled card tied to an
 * OrientMySavingsSource with an optional number.
 */
package unnamed

public sealed interface CardItemTitle {

  public data class Title public constructor(
    public override val picto: Int,
    public override val title: Int
  ) : CardItemTitle,
      TitleContent

  public data class Card public constructor(
    public override val title: Int,
    override val source: OrientMySavingsSource,
    override val number: Int? = null
  ) : CardItemTitle,
      TitledSource
}

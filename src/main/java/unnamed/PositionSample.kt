package unnamed

data class PositionSample(
  val x: Float,
  val y: IncomeOutcome
) {
  constructor(x: Int, income: Int, outcome: Int) : this(x.toFloat(), IncomeOutcome(income.toFloat(), outcome.toFloat()))
  /**
   * Parameter order here is expense (outcome) then income, the reverse of the Int constructor.
   */
  constructor(index: Int, expense: Double, income: Double) : this(index.toFloat(), IncomeOutcome(income.toFloat(), expense.toFloat()))

  fun getPosition() = y

  override fun toString(): String = "x=$x ; y=$y"
}

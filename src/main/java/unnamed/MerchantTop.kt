/*
 * Merchant spending summary built from a Meniga merchant-top record and turned into a dashboard
 * transaction row. The secondary constructor copies the record's fields and takes the first logo
 * and category entries. toTransaction drops any entry that lacks an amount or a text. Equality,
 * hashing and text form cover all six fields.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantTopMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

public class MerchantTop public constructor(
  public val id: Long? = null,
  public val text: String? = null,
  public val amount: Amount? = null,
  public val transactionCount: Int? = null,
  public val imagePath: String? = null,
  public val categoryImagePath: String? = null
) {
  /**
   * A null record yields all-null fields. The first logo and category entries are read with
   * get(0), so an empty list throws instead of giving null.
   */
  public constructor(merchantTopMeniga: MerchantTopMeniga?) : this(
      id = merchantTopMeniga?.merchantId,
      text = merchantTopMeniga?.text,
      amount = Amount.fromDoubleOrNull(merchantTopMeniga?.nettoAmount),
      transactionCount = merchantTopMeniga?.transactionCount,
      imagePath = merchantTopMeniga?.customAttributes?.logoUrl?.get(0),
      categoryImagePath = merchantTopMeniga?.customAttributes?.categoryDisplay?.get(0)
  )

  /**
   * Returns null unless both the amount and the text are present; a missing transaction count
   * becomes 0.
   */
  public fun toTransaction(): DashboardItem.Transaction? {
    // Local copies let the nullable properties be smart-cast to non-null after the check below.
    val amount = amount
    val label = text
    if (amount == null || label == null) {
      return null
    }
    // The same colour attribute fills both colour slots of ColoredAmount.
    val amC = AmountResources.colorAttr
    return DashboardItem.Transaction(
        merchantId = id,
        name = label,
        amount = ColoredAmount(amount, amC, AmountResources.spacing, amC),
        transactionCount = transactionCount ?: 0,
        imagePath = imagePath,
        categoryImagePath = categoryImagePath
    )
  }

  @Suppress("ComplexMethod")
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is MerchantTop) {
      return false
    }

    if (id != other.id) {
      return false
    }
    if (text != other.text) {
      return false
    }
    if (amount != other.amount) {
      return false
    }
    if (transactionCount != other.transactionCount) {
      return false
    }
    if (imagePath != other.imagePath) {
      return false
    }
    if (categoryImagePath != other.categoryImagePath) {
      return false
    }

    return true
  }

  /**
   * Hashes the fields in declaration order with multiplier 31, with nulls counting as 0, matching
   * the fields compared in equals.
   */
  public override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (amount?.hashCode() ?: 0)
    result = 31 * result + (transactionCount?.hashCode() ?: 0)
    result = 31 * result + (imagePath?.hashCode() ?: 0)
    result = 31 * result + (categoryImagePath?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "MerchantTop(id=$id, text=$text, amount=$amount," +
      " transactionCount=$transactionCount, imagePath=$imagePath, " +
      "categoryImagePath=$categoryImagePath)"

  /**
   * Exposes ResourceIds5.merchantTop as a class-level value shared by every instance.
   */
  public companion object {
    public val resId: Int = ResourceIds5.merchantTop
  }
}

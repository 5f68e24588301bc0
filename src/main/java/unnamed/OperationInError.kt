/*
 * Models an operation that ended in error and makes it parcelable. Equality and hashing are
 * written by hand over all eight constructor values, including the private label and account, so
 * two instances built from the same values compare equal. writeToParcel and the nested creator
 * must keep one field order: technical id, category name, label, account, presence flag plus
 * amount, currency, error, then date. Changing the order on one side alone corrupts every later
 * field.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import java.time.LocalDate

class OperationInError(val technicalId : OperationTraysViewTechnicalId,
                          val category : OperationTraysViewOperationType,
                          private val label : String,
                          private val account : String,
                          val amount : Double?,
                          val currency : String?,
                          val error : String?,
                          val date : LocalDate
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OperationInError> = OrderInErrorCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * After an identity shortcut, compares every field in turn; any other type, or null, is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationInError) return false

        if (technicalId != other.technicalId) return false
        if (category != other.category) return false
        if (label != other.label) return false
        if (account != other.account) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (error != other.error) return false
        if (date != other.date) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same eight fields that equals compares, with null
     * optional fields adding 0, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = technicalId.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationTraysViewOrderInErrorModel(technicalId=$technicalId, category=$category, label=$label, account=$account, amount=$amount, currency=$currency, error=$error, date=$date)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The technical id writes itself first, so the creator must read it first through that
        // type's own CREATOR.
        technicalId.writeToParcel(out, flags)
        // The category is sent as its enum constant name and rebuilt with valueOf, which throws if
        // the name matches no constant.
        out.writeString(category.name)
        out.writeString(label)
        out.writeString(account)

        // A flag int comes before the amount because a bare double cannot express null. For
        // example, 12.5 writes 1 followed by 12.5, while null writes only 0.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        // Currency and error are nullable strings, which writeString and readString carry as null
        // directly, so they need no flag.
        out.writeString(currency)

        out.writeString(error)
        // The date goes through Java serialization and is cast back to LocalDate on read.
        out.writeSerializable(date)
    }

    class OrderInErrorCreator : Parcelable.Creator<OperationInError> {
        /**
         * Reads in exactly the write order. Label and account are forced non-null, and the amount
         * expression consumes the flag first, then reads a double only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): OperationInError =
                OperationInError(
                        OperationTraysViewTechnicalId.CREATOR.createFromParcel(parcel),
                        OperationTraysViewOperationType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as LocalDate
                )

        override fun newArray(size: Int): Array<OperationInError?> = arrayOfNulls(size)
    }

}

/*
 * Models payment choices as a sealed Parcelable hierarchy: a card, an account, a no-method
 * singleton and two global-card variants. Each variant writes its fields to the Parcel, and its
 * CREATOR reads them back in that same order, so a write and its read must change together. The
 * two helpers at the end classify a value by its concrete variant.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed interface PaymentMethod : Parcelable {

    data class Card2(
        val pfmId: String?
    ) : PaymentMethod, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Only pfmId is written; readString returns null when null was written, so a null id
         * survives the round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pfmId)
        }

        /**
         * Prints the name Card rather than Card2.
         */
        override fun toString(): String = "Card(pfmId=$pfmId)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card2> = object : Parcelable.Creator<Card2> {
                override fun createFromParcel(parcel: Parcel): Card2 = Card2(parcel.readString())

                override fun newArray(size: Int): Array<Card2?> = arrayOfNulls(size)
            }
        }
    }

    data class Account(
        val pfmId: String?,
        val isPro: Boolean
    ) : PaymentMethod, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pfmId)
            // The Boolean travels as an Int, and the reader maps it back with != 0; for example,
            // isPro true writes 1, and 1 != 0 reads back as true.
            out.writeInt(if (isPro) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
                override fun createFromParcel(parcel: Parcel): Account =
                    Account(parcel.readString(), parcel.readInt() != 0)

                override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
            }
        }
    }

    object NoPaymentMethod : PaymentMethod, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int so the parcel is not empty; createFromParcel must read it
            // back.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoPaymentMethod> = object : Parcelable.Creator<NoPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): NoPaymentMethod {
                // Consumes the int written above so that later reads stay aligned; its value is
                // ignored and the singleton is returned.
                parcel.readInt()
                return NoPaymentMethod
            }

            override fun newArray(size: Int): Array<NoPaymentMethod?> = arrayOfNulls(size)
        }
    }

    data class GlobalCardPayment(
        val cardId: String,
        val instructionId: String
    ) : PaymentMethod, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cardId)
            out.writeString(instructionId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GlobalCardPayment> = object : Parcelable.Creator<GlobalCardPayment> {
                override fun createFromParcel(parcel: Parcel): GlobalCardPayment =
                    GlobalCardPayment(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<GlobalCardPayment?> = arrayOfNulls(size)
            }
        }
    }

    data class GlobalCardRemittance(
        val pfmId: String,
        val instructionId: String
    ) : PaymentMethod, Parcelable {
        val pfmIdChecked: String
            get() = pfmId

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pfmId)
            out.writeString(instructionId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GlobalCardRemittance> = object : Parcelable.Creator<GlobalCardRemittance> {
                override fun createFromParcel(parcel: Parcel): GlobalCardRemittance =
                    GlobalCardRemittance(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<GlobalCardRemittance?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * True for Card2, GlobalCardPayment and GlobalCardRemittance; false for NoPaymentMethod and
     * Account.
     */
    fun isCardPayment(): Boolean = this !is NoPaymentMethod && this !is Account

    /**
     * Smart-casts to Account, so it is true only for an Account whose isPro is true.
     */
    fun isProAccount(): Boolean = this is Account && isPro
}

/*
 * Defines the history entries that can be packed into an Android Parcel, as one sealed hierarchy
 * whose members all carry tag arguments. Each subtype writes its string ids first, then any
 * boolean flags as ints, then the number of tag arguments, then each pair as a Serializable. Its
 * CREATOR companion reads the values back in exactly that order. The two helpers on the parent
 * class tell entries apart by type check alone.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.augmented

import android.os.Parcel
import android.os.Parcelable

sealed class HistoryItem : Parcelable {
    /**
     * Key/value pairs carried by every entry. They can be parcelled with writeSerializable because
     * Kotlin's Pair is Serializable.
     */
    abstract val tagArguments: List<Pair<String, String>>

    /**
     * True for every subtype except Account, whatever that account's flags are.
     */
    fun isNotAccount() = this !is Account

    /**
     * The type check smart-casts this to Account, so isPro can be read; only a pro Account returns
     * true.
     */
    fun isProAccount() = this is Account && this.isPro

    data class Account(val pfmId: String,
                       val isPro: Boolean,
                       val isAggregated: Boolean,
                       override val tagArguments: List<Pair<String, String>>) :
            HistoryItem(), Parcelable {

        /**
         * This write order is the wire format: pfmId, isPro, isAggregated, size, then the pairs.
         * createFromParcel must read in the same sequence, or each later value is taken from the
         * wrong slot.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pfmId)
            // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero
            // int as true.
            dest.writeInt(if (isPro) 1 else 0)
            dest.writeInt(if (isAggregated) 1 else 0)
            // The count comes before the pairs so the reader knows how many readSerializable calls
            // to make; an empty list writes 0 and no pairs.
            dest.writeInt(tagArguments.size)
            tagArguments.forEach { dest.writeSerializable(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                // The !! throws if a null string sits at this position, so the parcel must have
                // been written by the matching writeToParcel.
                val pfmId = parcel.readString()!!
                val isPro = parcel.readInt() != 0
                val isAggregated = parcel.readInt() != 0
                val tagArgumentsSize = parcel.readInt()
                // The capacity is preset from the count; for example, a count of 2 means two
                // readSerializable calls in the loop below.
                val tagArguments = ArrayList<Pair<String, String>>(tagArgumentsSize)
                for (i in 0 until tagArgumentsSize) {
                    // Only the Pair class is checked at runtime, not its type arguments. A pair
                    // holding non-String parts would fail later, where a part is used as a String.
                    @Suppress("UNCHECKED_CAST")
                    val tagArgument = parcel.readSerializable() as Pair<String, String>
                    tagArguments.add(tagArgument)
                }
                return Account(pfmId, isPro, isAggregated, tagArguments)
            }

            /**
             * The Parcelable.Creator contract requires this method; every slot of the returned
             * array starts null.
             */
            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Card(val pfmId: String,
                    override val tagArguments: List<Pair<String, String>>) :
            HistoryItem(), Parcelable {

        /**
         * Same layout as Account without the two flags: pfmId, count, then pairs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pfmId)
            dest.writeInt(tagArguments.size)
            tagArguments.forEach { dest.writeSerializable(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                val pfmId = parcel.readString()!!
                val tagArgumentsSize = parcel.readInt()
                val tagArguments = ArrayList<Pair<String, String>>(tagArgumentsSize)
                for (i in 0 until tagArgumentsSize) {
                    @Suppress("UNCHECKED_CAST")
                    val tagArgument = parcel.readSerializable() as Pair<String, String>
                    tagArguments.add(tagArgument)
                }
                return Card(pfmId, tagArguments)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GlobalCardPayment(val accountPfmId: String,
                                 val cardId: String,
                                 val instructionId: String,
                                 override val tagArguments: List<Pair<String, String>>) : HistoryItem(), Parcelable {

        /**
         * The three ids are written in this order and read back in the same order. All three are
         * strings, so swapping one side alone would silently exchange values rather than fail.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountPfmId)
            dest.writeString(cardId)
            dest.writeString(instructionId)
            dest.writeInt(tagArguments.size)
            tagArguments.forEach { dest.writeSerializable(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GlobalCardPayment> {
            override fun createFromParcel(parcel: Parcel): GlobalCardPayment {
                val accountPfmId = parcel.readString()!!
                val cardId = parcel.readString()!!
                val instructionId = parcel.readString()!!
                val tagArgumentsSize = parcel.readInt()
                val tagArguments = ArrayList<Pair<String, String>>(tagArgumentsSize)
                for (i in 0 until tagArgumentsSize) {
                    @Suppress("UNCHECKED_CAST")
                    val tagArgument = parcel.readSerializable() as Pair<String, String>
                    tagArguments.add(tagArgument)
                }
                return GlobalCardPayment(accountPfmId, cardId, instructionId, tagArguments)
            }

            override fun newArray(size: Int): Array<GlobalCardPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GlobalCardRemittance(val accountPfmId: String,
                                    val instructionId: String,
                                    override val tagArguments: List<Pair<String, String>>) : HistoryItem(), Parcelable {

        /**
         * Two ids then the pairs. instructionId follows accountPfmId here and in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountPfmId)
            dest.writeString(instructionId)
            dest.writeInt(tagArguments.size)
            tagArguments.forEach { dest.writeSerializable(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GlobalCardRemittance> {
            override fun createFromParcel(parcel: Parcel): GlobalCardRemittance {
                val accountPfmId = parcel.readString()!!
                val instructionId = parcel.readString()!!
                val tagArgumentsSize = parcel.readInt()
                val tagArguments = ArrayList<Pair<String, String>>(tagArgumentsSize)
                for (i in 0 until tagArgumentsSize) {
                    @Suppress("UNCHECKED_CAST")
                    val tagArgument = parcel.readSerializable() as Pair<String, String>
                    tagArguments.add(tagArgument)
                }
                return GlobalCardRemittance(accountPfmId, instructionId, tagArguments)
            }

            override fun newArray(size: Int): Array<GlobalCardRemittance?> {
                return arrayOfNulls(size)
            }
        }
    }
}

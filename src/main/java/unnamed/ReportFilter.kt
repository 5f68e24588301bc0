/*
 * Report filters that can be passed through a Parcel. The expenses and income filters each hold a
 * label and a date range. The category filter also holds a nullable list of category ids. Each
 * subtype exposes its private label as title. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * Any null string read back becomes an empty string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class ReportFilter : Parcelable {

    abstract val title: String

    /**
     * The label is private and is reached only through title.
     */
    data class ExpensesFilter(private val label: String, val dateFrom: String, val dateTo: String): ReportFilter() {

        override val title: String
            get() = label

        /**
         * Zero marks that the parcelled contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(dateFrom)
            parcel.writeString(dateTo)
        }

        /**
         * Reads label, dateFrom and dateTo, matching the order of writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            label = parcel.readString() ?: "",
            dateFrom = parcel.readString() ?: "",
            dateTo = parcel.readString() ?: ""
        )

        /**
         * Naming the companion CREATOR gives the static CREATOR field that Android looks up to
         * rebuild parcelled objects.
         */
        companion object CREATOR : Parcelable.Creator<ExpensesFilter> {
            override fun createFromParcel(parcel: Parcel): ExpensesFilter = ExpensesFilter(parcel)
            override fun newArray(size: Int): Array<ExpensesFilter?> = arrayOfNulls(size)
        }
    }

    data class IncomeFilter(private val label: String, val dateFrom: String, val dateTo: String): ReportFilter() {

        override val title: String
            get() = label

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(dateFrom)
            parcel.writeString(dateTo)
        }

        constructor(parcel: Parcel) : this(
            label = parcel.readString() ?: "",
            dateFrom = parcel.readString() ?: "",
            dateTo = parcel.readString() ?: ""
        )

        companion object CREATOR : Parcelable.Creator<IncomeFilter> {
            override fun createFromParcel(parcel: Parcel): IncomeFilter = IncomeFilter(parcel)
            override fun newArray(size: Int): Array<IncomeFilter?> = arrayOfNulls(size)
        }
    }

    data class CategoryFilter(
            private val categoryName: String,
            val categoryIds: List<Int>?,
            val dateFrom: String,
            val dateTo: String
    ) : ReportFilter() {

        override val title: String
            get() = categoryName

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryName)
            // A null list is written as a null array, and createIntArray then returns null, so
            // null ids come back as null while an empty list comes back empty.
            parcel.writeIntArray(categoryIds?.toIntArray())
            parcel.writeString(dateFrom)
            parcel.writeString(dateTo)
        }

        /**
         * Reads the fields in the order writeToParcel wrote them: name, ids, dateFrom, dateTo.
         */
        constructor(parcel: Parcel) : this(
            categoryName = parcel.readString() ?: "",
            categoryIds = parcel.createIntArray()?.toList(),
            dateFrom = parcel.readString() ?: "",
            dateTo = parcel.readString() ?: ""
        )

        companion object CREATOR : Parcelable.Creator<CategoryFilter> {
            override fun createFromParcel(parcel: Parcel): CategoryFilter = CategoryFilter(parcel)
            override fun newArray(size: Int): Array<CategoryFilter?> = arrayOfNulls(size)
        }
    }
}

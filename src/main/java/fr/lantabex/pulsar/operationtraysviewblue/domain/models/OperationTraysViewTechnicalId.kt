/*
 * Identifies an operation by entity code, operation id and type code, and passes between Android
 * components through a hand-written Parcelable implementation.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import android.os.Parcel
import android.os.Parcelable

data class OperationTraysViewTechnicalId(
	val entityCode: String,
	val operationId: String,
	val operationType: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Fields are written in declaration order; createFromParcel must read them in the same order.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(entityCode)
		out.writeString(operationId)
		out.writeString(operationType)
	}

	val joinedString: String
		get() = "$entityCode-$operationId-$operationType"

	class Creator : Parcelable.Creator<OperationTraysViewTechnicalId> {
		/**
		 * The !! makes unparceling throw if any string reads back as null.
		 */
		override fun createFromParcel(parcel: Parcel): OperationTraysViewTechnicalId {
			return OperationTraysViewTechnicalId(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<OperationTraysViewTechnicalId?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OperationTraysViewTechnicalId> = Creator()
	}
}

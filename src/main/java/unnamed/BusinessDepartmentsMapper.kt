/*
 * Converts a BusinessDepartmentsBapi response into one OptimalBusinessDepartments model. map keeps
 * only the first item, and mapItem reads that item's identity. From the identity, mapContact
 * builds the communication data and mapIdentityOpenDays the list of open days, each day passing
 * through mapOpenDaysItem and mapDayType. Missing nested parts become nulls or an empty list
 * rather than failing.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsBapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsCommunicationDataBapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsItemBapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsOpenDaysItemBapi

class BusinessDepartmentsMapper  {
    /**
     * A null inner openDaysItem still yields an item, with null times and a day type whose code
     * and label are null.
     */
    private fun mapOpenDaysItem(item: BusinessDepartmentsOpenDaysItemBapi) = OptimalOpenDaysItem(
        dayType = mapDayType(item.openDaysItem?.dayType),
        openingTime = item.openDaysItem?.openingTime,
        closingTime = item.openDaysItem?.closingTime
    )

    /**
     * A null list maps to an empty list, so open days are never null once an identity exists.
     */
    private fun mapOpenDays(openDays: List<BusinessDepartmentsOpenDaysItemBapi>?): List<OptimalOpenDaysItem> =
        openDays?.map { mapOpenDaysItem(it) }.orEmpty()

    private fun mapDayType(dayType: ShortTypologyBapi?) = OptimalDayType(
        code = dayType?.code,
        label = dayType?.label
    )

    private fun mapIdentityOpenDays(businessDepartmentIdentity: BusinessDepartmentsIdentityBapi): List<OptimalOpenDaysItem> =
        mapOpenDays(businessDepartmentIdentity.openDays)

    private fun mapCommunicationData(communicationData: BusinessDepartmentsCommunicationDataBapi): OptimalCommunicationData =
        OptimalCommunicationData(
            phoneNumber = communicationData.phoneNumber,
            callPricing = communicationData.callPricing,
            email = communicationData.email
        )

    /**
     * Null when the identity carries no communication data.
     */
    private fun mapContact(businessDepartmentIdentity: BusinessDepartmentsIdentityBapi): OptimalCommunicationData? = businessDepartmentIdentity.communicationData?.let { mapCommunicationData(it) }

    /**
     * Without an identity both fields are null; with one, openDays is at least an empty list.
     */
    private fun mapItem(item: BusinessDepartmentsItemBapi): OptimalBusinessDepartments {
        return OptimalBusinessDepartments(
            communicationData = item.businessDepartmentIdentity?.let { mapContact(it) },
            openDays = item.businessDepartmentIdentity?.let { mapIdentityOpenDays(it) }
        )
    }

    /**
     * Returns null for an empty items list. Later items are ignored, e.g. three departments yield
     * only the first one's data.
     */
    fun map(businessDepartmentsBapi: BusinessDepartmentsBapi): OptimalBusinessDepartments? {
        return businessDepartmentsBapi.items.firstOrNull()?.let { mapItem(it) }
    }

}

/*
 * Lists entity types, each paired with a fixed two-character code string.
 */
package fr.lantabex.pulsar.comm.bapi.model.identificationrouting

enum class BpceEntityType(val code: String) {
    BPCE_SA("00"),
    NATIXIS_EDITIQUE("01"),
    ITCE("02"),
    IBP("03"),
    BRED("04"),
    CASDEN("05"),
    CCOOP("06"),
    DOC_ONE("07"),
    BPCE_A_INFO("08")
}

/*
 * Customer service types, each with a server code and two ids. Several types share a server code,
 * so the derived flags group them.
 */
package fr.lantabex.pulsar.sdk.domain.model

enum class ServiceType(
    val serverCode: String,
    val authRequestId: Int,
    val digitalParametersId: Int
) {
    PRIVATE("part", 1, 1),
    PROFESSIONAL("pro", 2, 2),
    PROTECTED_PERSON("pp", 3, 3),
    PUBLIC_SECTOR("sp", 4, 4),
    COMPANY("ent", 5, 5),
    /**
     * Shares "pro" and auth id 2 with PROFESSIONAL but has its own digital parameters id, 6.
     */
    LEGAL_PERSON("pro", 2, 6),
    MORAL_PERSON("pro", 2, 2),
    EI_CE_NET("ent", 5, 5),
    EI_SUBSCRIPTION_PRO("ent", 5, 5),
    EI_SUBSCRIPTION_PART("part", 1, 1);

    val isCompany: Boolean
        get() = serverCode == "ent"

    /**
     * True for every code but "part", so COMPANY, PUBLIC_SECTOR and PROTECTED_PERSON also count.
     */
    val isProfessional: Boolean
        get() = serverCode != "part"

    val isMoralPerson: Boolean
        get() = this == MORAL_PERSON

    /**
     * LEGAL_PERSON and MORAL_PERSON reach the else branch, tag "6".
     */
    fun getTagId(): String = when (this) {
        PRIVATE,
        EI_SUBSCRIPTION_PART -> "1"
        PROFESSIONAL,
        EI_SUBSCRIPTION_PRO,
        EI_CE_NET -> "2"
        COMPANY -> "3"
        PUBLIC_SECTOR -> "4"
        PROTECTED_PERSON -> "5"
        else -> "6"
    }
}

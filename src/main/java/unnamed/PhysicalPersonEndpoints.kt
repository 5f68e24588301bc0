/*
 * Maps each physical-person flow key to its request path, seven entries with distinct keys. Most
 * paths are templates with two %s placeholders joined by a hyphen, to be filled by format-style
 * substitution. The EAI self-certification path has no placeholder and is used as written.
 */
package unnamed

val physicalPersonEndpoints: Map<TextSource, String> = mapOf(
    PhysicalPersonsFlow.PHYSICAL_PERSONS_V3 to
        "/physicalPerson/v3/physicalPersons/%s-%s",

    PhysicalPersonsFlow.PHYSICAL_PERSONS_EAI to
        "/physicalPerson/v1/physicalPersons/generateEaiSelfcertif",

    PhysicalPersonsFlow.PHYSICAL_PERSONS_KNOWLEDGE to
        "/physicalPerson/v1/physicalPersonClientKnowledgeViews/%s-%s",

    PhysicalPersonsFlow.PHYSICAL_PERSONS_KNOWLEDGE_ACK to
        "/physicalPerson/v1/physicalPersons/%s-%s/clientKnowledgeAck",

    PhysicalPersonsFlow.PHYSICAL_PERSONS_PREPARE_UPDATE to
        "/physicalPerson/v1/physicalPersons/%s-%s/prepareUpdateIncomesRequest",

    PhysicalPersonsFlow.PHYSICAL_PERSONS_STUDENT to
        "/physicalPerson/v1/physicalPersons/%s-%s/student",

    PhysicalPersonsFlow.PHYSICAL_PERSONS_PUBLIC_SERVICE to
        "/physicalPerson/v1/physicalPersons/%s-%s/publicService"
)

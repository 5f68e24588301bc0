package unnamed

/**
 * Seven flow variants usable as text sources; declaration order fixes each constant's ordinal.
 */
enum class PhysicalPersonsFlow: TextSource {
    PHYSICAL_PERSONS_V3,
    PHYSICAL_PERSONS_EAI,
    PHYSICAL_PERSONS_KNOWLEDGE,
    PHYSICAL_PERSONS_KNOWLEDGE_ACK,
    PHYSICAL_PERSONS_PREPARE_UPDATE,
    PHYSICAL_PERSONS_STUDENT,
    PHYSICAL_PERSONS_PUBLIC_SERVICE;
}

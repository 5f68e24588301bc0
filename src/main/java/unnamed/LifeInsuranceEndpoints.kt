package unnamed

/**
 * Maps endpoint keys to relative paths. This path has no leading slash.
 */
internal val lifeInsuranceEndpoints: Map<TextSource, String> = mapOf(
  LifeInsuranceType.LIFE_INSURANCES to "lifeInsuranceBPCE/v1/lifeInsurances/search/byPerson",
)

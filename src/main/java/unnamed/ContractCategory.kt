/*
 * Maps a contract to a category by testing whether its contract id starts with any prefix listed
 * for a category. Categories are tried in declaration order, and OTHER is the fallback.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewIdentificationBapi

enum class ContractCategory(val code: List<String>) {
  HOUSE(listOf("124JE", "124MH")),
  CAR(listOf("124AU")),
  DAILY(listOf("124CH", "124MV", "124NA", "124PJ")),
  FAMILY(listOf("124SA", "124SC", "124EN", "124GV", "124DG", "124CV", "124FZ", "124PR",
      "124EI", "124BW", "124GO", "124FY")),
  OTHER(listOf("")
  );

  companion object {
    /**
     * A null contract or a null id matches no prefix, so the result is OTHER.
     */
    fun fromContract(augmentedSynthesisViewIdentificationBapi: AugmentedSynthesisViewIdentificationBapi?): ContractCategory =
        values().firstOrNull { contractCategory ->
          contractCategory.code.any { augmentedSynthesisViewIdentificationBapi?.contractId?.id?.startsWith(prefix = it) ?:false }
        } ?: OTHER
  }
}

/*
 * Converts a contract synthesis response into OperationTraysViewAccount rows, one per item with a
 * non-null identity, copying its labels, balance value and currency, and entity code.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

internal object ContractViewMapper : Function<AugmentedSynthesisViewsBapi, List<OperationTraysViewAccount>> {
	override fun apply(augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi): List<OperationTraysViewAccount> {
		return mutableListOf<OperationTraysViewAccount>().apply {
			// Throws NullPointerException when items is null; items whose identity is null add no
			// row.
			augmentedSynthesisViewsBapi.items!!.forEach {
				val resultedContractViewIdQ = it.identity?.run {
					OperationTraysViewAccount(
						customerReference,
						contractLabel,
						productLabel,
						balance?.value,
						balance?.currencyCode,
						entityCode
					)
				}
				resultedContractViewIdQ?.apply(::add)
			}
		}
	}

}

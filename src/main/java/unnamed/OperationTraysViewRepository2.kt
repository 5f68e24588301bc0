package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.CreateOperationsRelaunchOperationBatchV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.CreateOperationsRemoveOperationBatchV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.CreateOperationsValidateOperationBatchV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationIdBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewOperationId
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewValidationParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationValidateTraysViewParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadOperationsByOperationIdValidationV1ResponseItemBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RelaunchOperationBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RelaunchOperationBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RelaunchOperationBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RelaunchOperationCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RemoveOperationBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RemoveOperationBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RemoveOperationBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.RemoveOperationCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ValidateOperationBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ValidateOperationBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ValidateOperationBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ValidateOperationCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Repository dealing with operation trays view bapi.
 *
 * @param cacheManager the cache manager
 * @param router the router
 * @param bapiDataSource the bapi data source
 */
class OperationTraysViewRepository2(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    /**
     * Gets the operation trays view
     *
     * @param parameters parameter to delimit search operations trays view
     * @return a single emitting the operation trays view
     */
    fun searchDecisionTraysByUser(parameters: ReadDecisionOperationTraysViewParameters): Single<HalResourceList<ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi>> {
        // The same converted list is sent as query parameters and written to the debug log.
        val params = parameters.toList()
        val get = dataSource.getResource(
            router.buildUri(OrderAction.ORDER_LIST),
            resourceType = object : TypeReference<HalResourceList<ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi>>() {},
            queryParams = params
        )
        // This builds a second TypeReference only to log its type. The request above uses its own
        // instance.
        Timber.d("Get resource for uri ${OrderAction.ORDER_LIST} with params $params. Return type is ${object : TypeReference<HalResourceList<ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi>>() {}.type}")
        // The result is stored through cached under a OrderList key that wraps the raw
        // parameters. The post methods pass a OrderList of the same kind to invalidate.
        return withCache(get, OperationRequest.OrderList(parameters))
    }

    /**
     * Gets operation trays view by id
     *
     * @param operationId id of the operation to get
     * @return a single emitting the operation tray view
     */
    fun getDecisionTrayById(operationId: String): Single<ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi> {
        // Unlike the search and validation reads, this result is returned directly and never goes
        // through cached. No cache entry exists for it, and none of the post methods targets it.
        val get = dataSource.getResource(
            router.buildUri(OrderAction.ORDER_DETAILS, operationId),
            resourceType = object : TypeReference<ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi>() {}
        )
        // An empty list is logged because this call sends no query parameters. The operationId
        // travels in the path instead.
        Timber.d("Get resource for uri ${OrderAction.ORDER_DETAILS} with params ${listOf<Pair<String, String?>>()}. Return type is ${object : TypeReference<ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi>() {}.type}")
        return get
    }

    /**
     * Gets the operation trays view validation
     *
     * @param parameters parameter to delimit search operations trays view validation
     * @return a single emitting the operation trays view validation
     * @throws IllegalArgumentException when the technical id does not look like an operation id
     */
    fun getValidatorDetails(parameters: OperationTraysViewValidationParameters): Single<HalResourceList<ReadOperationsByOperationIdValidationV1ResponseItemBapi>> {
        // The whole string must match ".*-.*-.*", so it needs at least two hyphens. For example,
        // "a-b-c" and "--" pass, but "ab-c" fails. On failure, requireNotNull throws
        // IllegalArgumentException before any request is built.
        val technicalId = requireNotNull(parameters.technicalIdString.let { if (it.matches(Regex(".*-.*-.*"))) it else null }) { "OperationId is requiered" }
        // The checked technicalId goes into the path. These parameters go into the query.
        val params = parameters.toList()
        val get = dataSource.getResource(
            router.buildUri(OrderAction.VALIDATOR_DETAILS, technicalId),
            resourceType = object : TypeReference<HalResourceList<ReadOperationsByOperationIdValidationV1ResponseItemBapi>>() {},
            queryParams = params.toList()
        )
        Timber.d("Get resource for uri ${OrderAction.VALIDATOR_DETAILS} with params ${params.toList()}. Return type is ${object : TypeReference<HalResourceList<ReadOperationsByOperationIdValidationV1ResponseItemBapi>>() {}.type}")
        // This is keyed as a OperationsValidation, not a OrderList, so it is a separate entry from
        // the search cache.
        return withCache(get, OperationRequest.OperationsValidation(parameters))
    }

    /**
     * Relaunch operations
     *
     * @param input the operations to relaunch
     * @return a single emitting the relaunch batch response
     */
    fun postRelaunchOperations(input: List<OperationTraysViewOperationId>): Single<CreateOperationsRelaunchOperationBatchV1ResponseBapi> {
        // Each input becomes one relaunch entry, in input order. An empty list is not rejected: a
        // batch with no operations is still posted.
        val relaunchBatchBody = RelaunchOperationBatchBapi(
            characteristics = RelaunchOperationBatchCharacteristicsBapi(
                relaunchOperationItems = input.map { operation ->
                    val operationId = OperationIdBapi(
                        entityCode = operation.entityCode,
                        operationId = operation.operationId,
                        operationType = operation.operationType
                    )

                    val relaunchOperationCharacteristics = RelaunchOperationCharacteristicsBapi(
                        operationId = operationId
                    )

                    RelaunchOperationBapi(
                        characteristics = relaunchOperationCharacteristics
                    )
                }
            )
        )
        // The invalidate call sits inside the block passed to doOnSuccess on the post result.
        return dataSource.postResource(
            router.buildUri(OrderAction.RELAUNCH_ORDER),
            resourceType = object : TypeReference<CreateOperationsRelaunchOperationBatchV1ResponseBapi>() {},
            data = relaunchBatchBody
        ).doOnSuccess {
            // The key is built from ReadDecisionOperationValidateTraysViewParameters, not from
            // this batch's inputs, so it is the same key whatever was relaunched.
            invalidate(
                OperationRequest.OrderList(
                    ReadDecisionOperationValidateTraysViewParameters
                )
            )
        }
    }

    /**
     * Remove operations
     *
     * @param input the operations to remove
     * @param force whether the removal is forced
     * @return a single emitting the remove batch response
     */
    fun postRemoveOperation(
        input: List<OperationTraysViewOperationId>,
        force: Boolean
    ): Single<CreateOperationsRemoveOperationBatchV1ResponseBapi> {
        // Each input becomes one remove entry, in input order. An empty input list still produces
        // and posts an empty batch.
        val removeBatchBody = RemoveOperationBatchBapi(
            characteristics = RemoveOperationBatchCharacteristicsBapi(
                removeOperationItems = input.map { operation ->
                    val operationId = OperationIdBapi(
                        entityCode = operation.entityCode,
                        operationId = operation.operationId,
                        operationType = operation.operationType
                    )

                    // The single force flag is copied into enforcedRemovingMode on every entry, so
                    // a batch cannot mix forced and unforced removals.
                    val removeOperationCharacteristics = RemoveOperationCharacteristicsBapi(
                        operationId = operationId,
                        enforcedRemovingMode = force
                    )

                    RemoveOperationBapi(
                        characteristics = removeOperationCharacteristics
                    )
                }
            )
        )
        return dataSource.postResource(
            router.buildUri(OrderAction.REMOVE_ORDER),
            resourceType = object : TypeReference<CreateOperationsRemoveOperationBatchV1ResponseBapi>() {},
            data = removeBatchBody
        ).doOnSuccess {
            // This uses the same fixed OrderList key as relaunch and validate. The
            // OperationsValidation entry from getValidatorDetails is not named here.
            invalidate(
                OperationRequest.OrderList(
                    ReadDecisionOperationValidateTraysViewParameters
                )
            )
        }
    }

    /**
     * Validate operations
     *
     * @param input the operations to validate
     * @param force whether the validation is forced
     * @return a single emitting the validate batch response
     */
    fun postValidateOperations(
        input: List<OperationTraysViewOperationId>,
        force: Boolean
    ): Single<CreateOperationsValidateOperationBatchV1ResponseBapi> {
        // Each input becomes one validate entry, in input order. An empty input list still
        // produces and posts an empty batch.
        val validateBatchBody = ValidateOperationBatchBapi(
            characteristics = ValidateOperationBatchCharacteristicsBapi(
                validateOperationItems = input.map { operation ->
                    val operationId = OperationIdBapi(
                        entityCode = operation.entityCode,
                        operationId = operation.operationId,
                        operationType = operation.operationType
                    )

                    // force is sent as enforcedValidationMode with the same value on every entry of
                    // the batch.
                    val validateOperationCharacteristics = ValidateOperationCharacteristicsBapi(
                        operationId = operationId,
                        enforcedValidationMode = force
                    )

                    ValidateOperationBapi(
                        characteristics = validateOperationCharacteristics
                    )
                }
            )
        )
        return dataSource.postResource(
            router.buildUri(OrderAction.VALIDATE_ORDER),
            resourceType = object : TypeReference<CreateOperationsValidateOperationBatchV1ResponseBapi>() {},
            data = validateBatchBody
        ).doOnSuccess {
            // This uses the same fixed OrderList key as relaunch and remove, independent of
            // which operations were validated.
            invalidate(
                OperationRequest.OrderList(
                    ReadDecisionOperationValidateTraysViewParameters
                )
            )
        }
    }
}

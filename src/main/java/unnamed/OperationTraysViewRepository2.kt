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
        val get = bapiDataSource.get(
            router.buildUri(OrderAction.ORDER_LIST),
            returnType = object : TypeReference<HalResourceList<ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi>>() {},
            params = params
        )
        // This builds a second TypeReference only to log its type. The request above uses its own
        // instance.
        Timber.d("Get resource for uri ${OrderAction.ORDER_LIST} with params $params. Return type is ${object : TypeReference<HalResourceList<ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi>>() {}.type}")
        // The result is stored through cached under a OrderList key that wraps the raw
        // parameters. The post methods pass a OrderList of the same kind to invalidate.
        return cached(get, OperationRequest.OrderList(parameters))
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
        val get = bapiDataSource.get(
            router.buildUri(OrderAction.ORDER_DETAILS, operationId),
            returnType = object : TypeReference<ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi>() {}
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
        val get = bapiDataSource.get(
            router.buildUri(OrderAction.VALIDATOR_DETAILS, technicalId),
            returnType = object : TypeReference<HalResourceList<ReadOperationsByOperationIdValidationV1ResponseItemBapi>>() {},
            params = params.toList()
        )
        Timber.d("Get resource for uri ${OrderAction.VALIDATOR_DETAILS} with params ${params.toList()}. Return type is ${object : TypeReference<HalResourceList<ReadOperationsByOperationIdValidationV1ResponseItemBapi>>() {}.type}")
        // This is keyed as a OperationsValidation, not a OrderList, so it is a separate entry from
        // the search cache.
        return cached(get, OperationRequest.OperationsValidation(parameters))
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
            relaunchOperationBatchCharacteristics = RelaunchOperationBatchCharacteristicsBapi(
                relaunchOperations = input.map { operation ->
                    val operationId = OperationIdBapi(
                        entityCode = operation.entityCode,
                        operationId = operation.operationId,
                        operationType = operation.operationType
                    )

                    val relaunchOperationCharacteristics = RelaunchOperationCharacteristicsBapi(
                        operationId = operationId
                    )

                    RelaunchOperationBapi(
                        relaunchOperationCharacteristics = relaunchOperationCharacteristics
                    )
                }
            )
        )
        // The invalidate call sits inside the block passed to k on the post result.
        return bapiDataSource.post(
            router.buildUri(OrderAction.RELAUNCH_ORDER),
            returnType = object : TypeReference<CreateOperationsRelaunchOperationBatchV1ResponseBapi>() {},
            body = relaunchBatchBody
        ).k {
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
            removeOperationBatchCharacteristics = RemoveOperationBatchCharacteristicsBapi(
                removeOperations = input.map { operation ->
                    val operationId = OperationIdBapi(
                        entityCode = operation.entityCode,
                        operationId = operation.operationId,
                        operationType = operation.operationType
                    )

                    // The single force flag is copied into isFavoritePayeeCheck on every entry, so
                    // a batch cannot mix forced and unforced removals.
                    val removeOperationCharacteristics = RemoveOperationCharacteristicsBapi(
                        operationId = operationId,
                        isFavoritePayeeCheck = force
                    )

                    RemoveOperationBapi(
                        removeOperationCharacteristics = removeOperationCharacteristics
                    )
                }
            )
        )
        return bapiDataSource.post(
            router.buildUri(OrderAction.REMOVE_ORDER),
            returnType = object : TypeReference<CreateOperationsRemoveOperationBatchV1ResponseBapi>() {},
            body = removeBatchBody
        ).k {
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
            validateOperationBatchCharacteristics = ValidateOperationBatchCharacteristicsBapi(
                validateOperations = input.map { operation ->
                    val operationId = OperationIdBapi(
                        entityCode = operation.entityCode,
                        operationId = operation.operationId,
                        operationType = operation.operationType
                    )

                    // force is sent as isFavoritePayeeCheck with the same value on every entry of
                    // the batch.
                    val validateOperationCharacteristics = ValidateOperationCharacteristicsBapi(
                        operationId = operationId,
                        isFavoritePayeeCheck = force
                    )

                    ValidateOperationBapi(
                        validateOperationCharacteristics = validateOperationCharacteristics
                    )
                }
            )
        )
        return bapiDataSource.post(
            router.buildUri(OrderAction.VALIDATE_ORDER),
            returnType = object : TypeReference<CreateOperationsValidateOperationBatchV1ResponseBapi>() {},
            body = validateBatchBody
        ).k {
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

/*
 * Implements the transfer repository as a thin reactive layer over two remote APIs, turning their
 * responses into domain objects through three mappers and feature flags read from the app
 * configuration. Reads such as debtors, creditors, payees and transfers go straight to the API and
 * are mapped inside the Single. Every update first re-fetches the current remote list, picks the
 * matching record, merges the local changes into it and then sends it back. Transfer listing
 * follows "next" links recursively, and lookups by id or IBAN are built on top of these full
 * lists.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferDebtorSettingsBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateItemRia
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class TransferRepositoryImpl(
    private val transferApi: TransferResourceRepository,
    private val transferRiaApi: TransferRepository2,
    private val configuration: AppConfiguration,
    private val transferMapper: TransferMapper,
    private val transferMapperV2: TransferRequestMapper,
    private val transferMapperV3: TransferMapper2
) : TransferRepository {

    companion object {}

    private val payeeCache = mutableMapOf<Any, String>()

    override fun getTransferTemplates(): Single<List<TransferTemplateItemRia>> {
        // The `!!` makes the Single fail with a NullPointerException when the response has no
        // items list, instead of emitting an empty list.
        return transferRiaApi.getTransferTemplates().map { transferTemplateRia ->
            transferTemplateRia.items!!
        }
    }

    override fun getAllowedCountryCodes(): Single<List<String>> {
        return transferRiaApi.getTransferCountryCodes().map { it.countryCodes!! }
    }

    /**
     * An account is marked pro only when the response flags it as pro and the pro-indicator
     * feature is on.
     */
    override fun getDebtors(): Single<List<TransferAccount>> =
        transferApi.fetchDebtors().map { accountListResponse ->
            accountListResponse.items.map { bapi ->
                val isPro =
                    bapi.debtor?.isPro == true && configuration.hasFeature(TransferFeature.DISPLAY_PRO_INDICATOR
                    )
                // When hasRevolvingCreditRestriction() is false, accounts flagged as revolving
                // credit are dropped; when it is true, every account is kept.
                TransferAccount.FACTORY.fromDebtor(bapi, isPro)
            }.filter {
                (hasRevolvingCreditRestriction() || !it.isRevolvingCredit)
            }
        }

    override fun getCreditors(): Single<List<TransferAccount>> =
        transferApi.fetchCreditors().map { accountCreditList ->
            accountCreditList.items.map { bapi ->
                val isPro =
                    bapi.creditor?.isPro == true && configuration.hasFeature(TransferFeature.DISPLAY_PRO_INDICATOR
                    )
                TransferAccount.FACTORY.fromCreditor(bapi, isPro)
            }.filter {
                (hasRevolvingCreditRestriction() || !it.isAllowedForTransfer)
            }
        }


    /**
     * Sends the full remote creditor record with the payee's changes merged in, not just the payee
     * fields. The record is found by matching its reference to the payee's IBAN; `first` fails the
     * Completable with NoSuchElementException if no creditor matches.
     */
    override fun updatePayee(payeeToUpdate: Payee): Completable {
        return transferApi.fetchCreditors().map { payeeListBapi ->
            val payeeBapi = payeeListBapi.items.first { it.creditor?.reference == payeeToUpdate.iban }
            payeeToUpdate.toCreditorBapi(payeeBapi)
        }
            .flatMapCompletable { payeeBapi ->
                transferApi.updateCreditor(payeeBapi)
            }
    }

    override fun deletePayee(payeeIdToDelete: String): Completable =
        transferApi.deleteCreditor(payeeIdToDelete)

    /**
     * After creation, the payee list is fetched again so the caller gets the server's view of the
     * new payee. If no listed payee has an IBAN equal to the returned reference, the payee that
     * was passed in is emitted unchanged.
     */
    override fun addPayee(payee: Payee): Single<Payee> =
        transferApi.addCreditor(transferMapperV2.toCreditorDetail(payee)).flatMap { payeeBapi ->
            getPayees().map { creditorList: List<Payee> ->
                creditorList.find {
                    it.iban == payeeBapi.reference
                } ?: payee
            }
        }

    /**
     * Fails with NoSuchElementException when no payee has this IBAN; if several match, the first
     * in server order wins.
     */
    override fun getPayeeByIban(iban: String): Single<Payee> =
        getPayees().map { payeeList ->
            payeeList.first {
                it.iban == iban
            }
        }

    override fun getPayees(): Single<List<Payee>> {
        return transferApi.fetchCreditors().map { creditorList ->
            creditorList.items.map { bapi -> Payee.fromCreditor(bapi) }
        }
    }

    override fun getDebtorSettings(): Single<List<TransferDebtorSettings>> =
        transferApi.fetchDebtorSettings().map {
                accountDebitList ->
            accountDebitList.map { bapi ->
                TransferDebtorSettings.fromBapi(bapi, false)
            }
        }

    override fun updateDebtorSettings(debtor: TransferDebtorSettings): Completable {
        // Like updatePayee, this reads the remote list first so that fields the domain object
        // lacks are kept. The record is matched by reference, and a missing reference fails the
        // Completable.
        return transferApi.fetchDebtorSettings().map { listAccountDebtorBapi ->
            val debtorBapiToBeUpdated = listAccountDebtorBapi.items.first { it.reference == debtor.reference}
            TransferDebtorSettings.toBapi(debtor, debtorBapiToBeUpdated)
        }.flatMapCompletable { debtorBapiToBeUpdated ->
            transferApi.updateDebtorSettings(
                debtorBapiToBeUpdated.debtor?.id ?: "",
                TransferDebtorSettingsBapi.toModelModifyDebtorSettingsBapi(debtorBapiToBeUpdated)
            )
        }
    }

    override fun addTransfer(transfer: Transfer): Single<Transfer> {
        // The V2 endpoint is chosen when the transfer is a revolving-credit one or the V2 feature
        // is on. For example, a revolving-credit transfer goes through V2 even with the flag off.
        return if (transfer.isRevolvingCredit() || configuration.hasFeature(TransferFeature.TRANSFER_REQUEST_V2)) addTransferRequestV2(transfer)
        else addTransferRequest(transfer)
    }

    /**
     * Legacy path; the `!!` turns a null mapping result into a failed Single.
     */
    private fun addTransferRequest(transfer: Transfer): Single<Transfer> {
        return transferApi.addTransferRequest(transferMapperV2.toRequestInteraction(transfer))
            .map { resultTransfer ->
            transferMapperV2.toTransfer(resultTransfer)!!
        }
    }

    private fun addTransferRequestV2(transfer: Transfer): Single<Transfer> {
         // The creditor-owner-label feature flag is passed to the mapper, so the request body
         // depends on configuration.
         return transferApi.addTransferRequestV2(transferMapperV3.toTransferRequest(
             transfer,
             configuration.hasFeature(TransferFeature.TRANSFER_REQUEST_V2_USE_CREDITOR_OWNER_LABEL)
         )).map { resultTransfer ->
            transferMapperV3.toTransfer(resultTransfer)!!
        }
    }

    /**
     * Loads the stored transfer by its id, builds a creation request from it, and overlays the
     * changes from transferToUpdate. The update itself is addressed by coreId, so both ids must
     * belong to the same transfer.
     */
    override fun updateTransfer(transferToUpdate: Transfer): Completable {
       return getTransferById(transferToUpdate.transferId.id)
            .map { transferItem: Transfer ->
                Transfer.updateTransferBapi(transferMapper.toCreationRequest(transferItem), transferToUpdate)
            }.flatMapCompletable {
                transferApi.updateTransfer(transferToUpdate.transferId.coreId, it)
            }
    }

    override fun deleteTransfer(transferToDelete: Transfer): Completable {
       return transferApi.deleteTransfer(
                transferToDelete.transferId.coreId
        )
    }

    /**
     * pageNumber is sent as a string and null page values pass through. A null items list yields
     * an empty list rather than an error. The revolving-credit filter matches getDebtors.
     */
    override fun searchDebtors(
        criteria: TransferSearchDebtorCriteria,
        pageSize: Int?,
        pageNumber: Int?
    ): Single<List<TransferAccount>> =
        transferApi.searchDebtors(
            criteria.transferOperationModeType?.code,
            criteria.transferCategoryType,
            criteria.personId,
            pageSize,
            pageNumber?.toString(),
            iban = criteria.iban,
            debtorLabel = criteria.transferDebtorLabel
        ).map { accountListResponse ->
            accountListResponse.items?.map { bapi ->
                val isPro =
                    bapi.debtor?.isPro == true && configuration.hasFeature(TransferFeature.DISPLAY_PRO_INDICATOR
                    )
                TransferAccount.FACTORY.fromDebtor(bapi, isPro)
            }?.filter {
                (hasRevolvingCreditRestriction() || !it.isRevolvingCredit)
            } ?: emptyList()
        }

    /**
     * Same shape as searchDebtors, but applied to creditors and built with the creditor factory.
     */
    override fun searchCreditors(
        criteria: CreditorsSearchCriteria,
        pageSize: Int?,
        pageNumber: Int?
    ): Single<List<TransferAccount>> =
        transferApi.searchCreditors(
            criteria.transferOperationModeType?.code,
            criteria.transferCategoryType,
            criteria.personId,
            pageSize,
            pageNumber?.toString(),
            criteria.iban,
            criteria.transferDebtorLabel
        ).map { accountCreditList ->
            accountCreditList.items?.map { bapi ->
                val isPro =
                    bapi.creditor?.isPro == true && configuration.hasFeature(TransferFeature.DISPLAY_PRO_INDICATOR
                    )
                TransferAccount.FACTORY.fromCreditor(bapi, isPro)
            }?.filter {
                (hasRevolvingCreditRestriction() || !it.isAllowedForTransfer)
            } ?: emptyList()
        }


    /**
     * True only when the revolving-credit feature is on and the user profile is not professional.
     */
    private fun hasRevolvingCreditRestriction(): Boolean =
        configuration.hasFeature(TransferFeature.REVOLVING_CREDIT
        ) && !configuration.userProfile
            .isProfessional()

    override fun requestEligibility(
        transfer: Transfer,
        transferTypeList: List<TransferServiceType>
    ): Single<List<EligibilityItem>> {
        // The transfer and the requested service types are mapped into one request, and the reply
        // is mapped back into eligibility items.
        return transferApi.checkEligibility(
            transferMapper.toEligibilityRequest(transfer, transferTypeList)
        ).map { resultEligibility ->
            transferMapper.toEligibilityItems(resultEligibility)
        }
    }

    override fun requestFullEligibility(transfer: Transfer): Single<EligibilityResult> {
        return transferApi.checkFullEligibility(transferMapper.toFullEligibilityRequest(transfer))
            .map { resultEligibility ->
                transferMapper.toFullEligibility(resultEligibility)
            }
    }

    // Follows the "next" link recursively until every page has been accumulated
    override fun getTransfers(
        pageIndex: String?,
        currentTransferList: List<Transfer>?
    ): Single<List<Transfer>> {
        // An empty first page with no "next" link emits an empty list.
        return transferApi.fetchTransfers(pageIndex)
            .flatMap { listTransfer ->
                val currentTransfers = currentTransferList ?: emptyList()
                val newTransfers: List<Transfer> =
                    listTransfer.items.map { bapi ->
                        transferMapper.toTransfer(bapi)
                    }
                // Pages are appended in fetch order. For example, a first page with 20 items and a
                // "next" link followed by a second page with 5 items and none emits 25 transfers.
                val allTransfers = currentTransfers + newTransfers
                if (listTransfer.links?.containsKey("next") == true) {
                    getTransfers(listTransfer.links?.get("next"),
                        allTransfers)
                } else {
                    Single.just(allTransfers)
                }
            }
    }

    /**
     * Downloads every page before searching, so the cost grows with the total number of transfers.
     * An unknown id fails with NoSuchElementException.
     */
    override fun getTransferById(transferId: String): Single<Transfer> =
        getTransfers().map { transferList: List<Transfer> ->
            transferList.first { it.transferId.id == transferId }
        }
}

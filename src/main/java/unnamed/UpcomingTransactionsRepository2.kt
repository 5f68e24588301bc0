/*
 * Loads one page of upcoming transactions with their categories for an account, and pairs them
 * into a count and a list.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class UpcomingTransactionsRepository2(
    configuration: AppConfiguration,
    private val apiFacade: UpcomingApiFacade,
    private val categoryRepository: CategoryRepository,
    private val synthesisRepository: ContractAccountsRepository
) {

    /**
     * Page size comes from configuration, with 25 passed as the fallback value.
     */
    private val pageSize: Int = configuration.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25)


    /**
     * First resolves whether the account is pro. That flag is then passed to both the
     * upcoming-page request and the category request, which are zipped through
     * UpcomingsWithCategoriesMapper.
     */
    fun getUpcomingTransactions(
        accountId: String,
        page: Int
    ) = synthesisRepository.isProAccount2(accountPfmId = accountId).flatMap {
        Single.zip(
                apiFacade.getUpcomings(accountId, page, pageSize, it),
                categoryRepository.getCategories(it),
                UpcomingsWithCategoriesMapper
        )
    }
}

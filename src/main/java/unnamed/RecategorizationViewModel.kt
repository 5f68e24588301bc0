/*
 * Drives a form for changing a transaction's category. Rx Singles load the transaction and the
 * category lists from the repositories and shape them for display. A BehaviorSubject carries the
 * form's steps to observers of getSteps. setRecategorizationInfo stores the pending change and
 * pushes the first step, and the custom-category, confirm and dismiss calls push later steps.
 * getRecategorizationInfo returns the stored change and then resets it. Parent lists are sorted by
 * name with a French collator, suggestions are sorted by amount from highest to lowest, and
 * categories under parentCategoryIds are filtered out.
 */
package unnamed

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.Collator
import java.util.Locale
import io.reactivex.rxjava3.subjects.Subject

class RecategorizationViewModel(
    private val transactionRepository: TransactionRepository,
    private val categoryRepository: CategoryRepository,
    private val synthesisRepository: ContractAccountsRepository
) {

    // Catégories mères exclues des listes proposées
    private val parentCategoryIds = listOf(112, 268)

    /**
     * Subject publiant l'étape actuelle du formulaire de choix des catégories
     */
    private val stepSubject = BehaviorSubject.create<CategorizationStep>()

    /**
     * Pending change that getRecategorizationInfo hands out. It holds the default
     * RecategorizationInfo() until setRecategorizationInfo runs, and again after a subscriber of
     * getRecategorizationInfo finishes.
     */
    private var recategorizationInfo: RecategorizationInfo = RecategorizationInfo()

    fun setRecategorizationInfo(transactionId: Int, newCategoryId: Int) {
        this.recategorizationInfo = RecategorizationInfo(transactionId, newCategoryId)

        // Pushes the first step. Because stepSubject is a BehaviorSubject, a screen that
        // subscribes to getSteps later still receives this latest step.
        stepSubject.onNext(
            CategorizationStep.NoneKey
        )
    }

    /**
     * Récupère les catégories filles correspondant à une parentId
     */
    fun getParentCategories2(parentCategoryId: Int, transactionId: Int, isPro: Boolean): Single<CategoryResult> = Single.zip(
        getTransaction(transactionId),
        categoryRepository.getCategories(isPro),
        ParentCategoryCombiner(parentCategoryId)
    )

    /**
     * Ajout d'une catégorie personnalisée pour la cat mère
     * @param name Nom de la cat
     * @param parentId Id de la cat mère
     */
    fun addCustomCategory(name: String, parentId: Int) {
        // The entered name is sent as parentName, next to the parent's id.
        stepSubject.onNext(
            CategorizationStep.Children(
                parentName = name,
                parentId = parentId
            )
        )
    }

    /**
     * Passe à l'étape de confirmation, ou annule le formulaire
     */
    fun confirm(confirmed: Boolean) {
        // Refusing sends the same AllKey step as dismiss, so observers cannot tell a refused
        // confirmation from a cancelled form.
        if (confirmed) {
            stepSubject.onNext(
                CategorizationStep.DefaultKey
            )
        } else {
            stepSubject.onNext(
                CategorizationStep.AllKey
            )
        }
    }

    /**
     * Zips the transaction with every category into a CategoryResult for one parent. The parent's
     * children keep the order of childrenId, except that all but the last child are then sorted by
     * name.
     */
    private class ParentCategoryCombiner(
        private val parentCategoryId: Int
    ) : BiFunction<Transaction2, List<Category>, CategoryResult> {

        override fun apply(transaction: Transaction2, allCategories: List<Category>): CategoryResult {
            // A missing category makes the zipped Single fail with IllegalStateException.
            val category = transaction.category ?: error("La catégorie est manquante")

            // If no category has this id, first throws NoSuchElementException and the Single
            // fails.
            val rawParentCategory = allCategories.first { cat -> cat.id == parentCategoryId }
            val rawChildren = rawParentCategory.childrenId

            val mutableList = mutableListOf<Category>()

            // Child ids with no matching category, or whose match has a null parentId, are dropped
            // without an error.
            for (rawChildId in rawChildren) {
                // This loop variable shadows the transaction's category only inside the loop. The
                // result below still uses the outer value.
                val category = allCategories.firstOrNull { cat ->
                    cat.id == rawChildId && cat.parentId != null
                }
                if (category != null) {
                    mutableList.add(category)
                }
            }

            // Toutes les filles sauf la dernière sont triées, la dernière reste en fin de liste
            val invalidate = mutableList
                .take(
                    n = mutableList.size - 1
                )
                .sortedWith(
                    comparator = ParentCollatorComparator(
                        Collator.getInstance(Locale.FRANCE)
                    )
                )

            // Example: children [C, A, B, Autre] give the sorted [A, B, C] plus [Autre]. With no
            // children, take above gets -1 and throws IllegalArgumentException.
            val other = mutableList
                .takeLast(n = 1)

            return CategoryResult(
                currentTransactionCategory = category,
                childrenCategories = invalidate + other
            )
        }

        /**
         * Orders categories by name using the collator passed in.
         */
        private class ParentCollatorComparator(
            private val collator: Collator
        ) : Comparator<Category> {

            override fun compare(left: Category, right: Category): Int {
                return collator.compare(left.name, right.name)
            }
        }
    }

    /**
     * Annulation du formulaire
     */
    fun dismiss() {
        // Publishes AllKey to end the form, the same step a refused confirm sends.
        stepSubject.onNext(
            CategorizationStep.AllKey
        )
    }

    /**
     * Récupère les catégories d'un transaction
     * @return Données sur l'élément séléctionné
     * @throws IllegalStateException La catégorie est manquante
     */
    fun getTransactionCategories(transactionId: Int): Single<List<Category>> = getTransaction(transactionId)
        .map(
            CategoryExtractor
        )

    /**
     * Récupère les catégories mères triées par nom
     */
    fun getParentCategories(isPro: Boolean): Single<List<Category>> = categoryRepository.getCategories(
        isPro = isPro
    )
        .map { categories ->
            val remaining = categories.filter { category ->
                category.childrenId.isNotEmpty() && !parentCategoryIds.contains(category.id)
            }

            // A new French collator is built on each emission. It ranks accented names such as
            // "École" with the other E names instead of after Z.
            val collator = Collator.getInstance(Locale.FRANCE)

            remaining.sortedWith(
                comparator = SortCollatorComparator(collator)
            )
        }

    /**
     * Compares the same way as ParentCollatorComparator. It is kept separate because that class is
     * nested inside the combiner.
     */
    private class SortCollatorComparator(
        private val collator: Collator
    ) : Comparator<Category> {

        override fun compare(left: Category, right: Category): Int {
            return collator.compare(left.name, right.name)
        }
    }

    /**
     * Récupères les données sur la transactions au programme, puis les réinitialise
     * @return Données sur l'élément séléctionné
     */
    fun getRecategorizationInfo(): Single<RecategorizationInfo> = Single.just(recategorizationInfo)
        .doFinally {
            // The value is captured when this method is called, not on subscribe. The reset
            // happens only once a subscriber completes, fails or disposes.
            recategorizationInfo = RecategorizationInfo()
        }

    /**
     * Observable gérant les étapes du formulaire
     */
    fun getSteps(): Observable<CategorizationStep> = stepSubject

    /**
     * Récupère les catégories suggérées d'un transaction
     * @return Catégorie de la transaction suivie des suggestions
     */
    fun getSuggestedCategories(transactionId: Int): Single<List<Category>> = getTransaction(transactionId).map { transaction ->
        val category = transaction.category ?: error("La catégorie est manquante")

        // When the category sits under an excluded parent, no suggestions are shown, so the result
        // is just that category.
        val categories = if (parentCategoryIds.contains(category.parentId)) {
            emptyList<Category>()
        } else {
            // Example: suggestions (A, 10.0), (X, 50.0), (B, 30.0) with current category X sort to
            // X, B, A. Filtering leaves B, A, and the result is X, B, A.
            val comparator = AmountDescendingComparator()

            val sortedSuggestedCategoryAndAmounts = transaction.suggestedCategories.sortedWith(comparator)
            val categories = sortedSuggestedCategoryAndAmounts.map(Pair<Category, Double>::first)
            categories.filterNot { cat -> cat.id == category.id || parentCategoryIds.contains(cat.parentId) }
        }

        listOf(category) + categories
    }

    /**
     * Indique si la transaction appartient à un compte pro
     */
    fun isProTransaction(transactionId: Int): Single<Boolean> = getTransaction(transactionId)
        .flatMap { transaction ->
            synthesisRepository.isProAccount2(transaction.accountId)
        }

    /**
     * Met à jour la catégorie d'une transaction
     */
    fun updateTransactionCategory(transactionId: Int, newCategoryId: Int, isMultiple: Boolean): Completable = transactionRepository.updateTransactionCategory(
        transactionId,
        newCategoryId,
        isMultiple
    ).ignoreElement()

    /**
     * Returns the suggested categories in their stored order, without sorting them. A missing
     * category fails the Single with IllegalStateException.
     */
    private object CategoryExtractor : Function<Transaction2, List<Category>> {

        override fun apply(transaction: Transaction2): List<Category> {
            if (transaction.category == null) {
                error("La catégorie est manquante")
            }

            val sortedSuggestedCategoryAndAmounts = transaction.suggestedCategories
            return sortedSuggestedCategoryAndAmounts.map(Pair<Category, Double>::first)
        }
    }

    /**
     * Passing o2 before o1 reverses the natural order so that larger amounts come first. For
     * example, 30.0 against 10.0 gives a negative result, so 30.0 sorts first.
     */
    private class AmountDescendingComparator : Comparator<Pair<Category, Double>> {

        override fun compare(o1: Pair<Category, Double>, o2: Pair<Category, Double>): Int {
            return compareValuesBy(
                a = o2,
                b = o1,
                selector = Pair<Category, Double>::second
            )
        }
    }

    /**
     * Shared by the four transaction lookups. Each of those calls asks the repository again
     * instead of caching the transaction.
     */
    private fun getTransaction(transactionId: Int): Single<Transaction2> = transactionRepository.getTransactionById(
        transactionId = transactionId
    )

    companion object
}

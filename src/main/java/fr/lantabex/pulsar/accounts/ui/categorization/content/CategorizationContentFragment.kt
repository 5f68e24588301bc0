package fr.lantabex.pulsar.accounts.ui.categorization.content

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.CategorizationFragmentBinding
import unnamed.ParentCategory
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.CardItem2
import unnamed.ChildCategory
import unnamed.ClickableItem
import unnamed.ItemAdapter
import unnamed.MoreCategory
import unnamed.OptionItem
import unnamed.ScreenBase
import unnamed.addDecoration
import unnamed.viewBinding

/**
 * Vue qui contient la liste des données catégorisées, qui peut être affichée pour des catégories
 * suggérées, parents ou des catégories enfants.
 */
class CategorizationContentFragment : MvpFragment<CategorizationContentView, CategorizationContentPresenter>(
        R.layout.categorization_fragment
), CategorizationContentView {

    private val binding by viewBinding(CategorizationFragmentBinding::bind)
    private val adapter = ItemAdapter<ScreenBase>()
    override val presenter: CategorizationContentPresenter by inject()

    companion object {

        private const val KEY_SCREEN = "KEY_SCREEN"
        private const val KEY_PARENT_CATEGORY_ID = "KEY_PARENT_CATEGORY_ID"
        private const val KEY_TRANSACTION_ID = "KEY_TRANSACTION_ID"

        /**
         * Crée une instance de [CategorizationContentFragment].
         *
         * @param screen le type de screen (suggesion, parent ou children)
         * @param transactionId l'id de la transaction dont les catégories vont être affichés
         * @param parentCategoryId l'id de la categorie parente dont les children vont être affiché
         * @return une instance de [CategorizationContentFragment]
         */
        fun newInstance(
                screen: Screen,
                transactionId: Int = -1,
                parentCategoryId: Int = -1
        ): CategorizationContentFragment = CategorizationContentFragment().apply {
            // Screen is an enum and so Serializable, which is how it is stored here. -1 means no
            // transaction or parent category was given.
            arguments = bundleOf(
                    KEY_SCREEN to screen,
                    KEY_TRANSACTION_ID to transactionId,
                    KEY_PARENT_CATEGORY_ID to parentCategoryId
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = this@CategorizationContentFragment.adapter
            addDecoration()
            // No item animator, so replacing the whole list does not animate the rows.
            itemAnimator = null
        }

        // getSerializable(String, Class) n'existe qu'à partir de l'API 33
        val screen = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_SCREEN, Screen::class.java)
            } else {
                it.getSerializable(KEY_SCREEN) as? Screen
            }
        } ?: Screen.SUGGESTIONS
        // getInt returns 0 for a missing key, so -1 is used only when the arguments themselves are
        // null.
        val transactionId = arguments?.getInt(KEY_TRANSACTION_ID) ?: -1
        val parentCategoryId = arguments?.getInt(KEY_PARENT_CATEGORY_ID) ?: -1

        presenter.loadCategories(screen, transactionId, parentCategoryId)
    }

    override fun displayCategories(categories: List<ScreenBase>, selectable: Boolean) {
        // The adapter content is replaced in full on each call.
        adapter.replaceAll(categories.map {
            when (val category = it) {
                is MoreCategory -> ClickableItem(
                        category,
                        if (selectable) presenter::onShowAllCategorySelected else null
                )
                is ParentCategory -> CardItem2(category, presenter::onParentCategorySelected)
                is ChildCategory -> OptionItem(
                        category,
                        if (selectable) presenter::onChildCategorySelected else null
                )
            }
        })
    }

    /**
     * Enumeration des types de page [CategorizationContentFragment] possible.
     */
    enum class Screen {
        /**
         * The default screen when none can be read from the arguments.
         */
        SUGGESTIONS,
        PARENT,
        CHILDREN
    }

}

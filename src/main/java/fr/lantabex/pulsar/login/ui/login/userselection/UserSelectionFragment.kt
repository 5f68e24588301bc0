/*
 * Shows the list of carousel entries for picking a saved user. The injected presenter pushes
 * entries through setItems, and each entry is mapped to a row type. Saved-user rows call
 * presenter.showMessage and the add entry calls presenter.close. The host must implement
 * ItemEventListener, which is checked at attach. clear switches the loader to its success state.
 */
package fr.lantabex.pulsar.login.ui.login.userselection

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.databinding.LoginUserSelectionFragmentBinding
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import fr.lantabex.pulsar.login.ui.home.main.carousel.SavedUserItem as AddItemView
import unnamed.BaseItem
import unnamed.DisplayView
import unnamed.HomeCarouselView
import unnamed.ItemAdapter
import unnamed.ItemEventListener
import unnamed.LoginStrings
import unnamed.TitleItemView
import unnamed.viewBinding

internal class UserSelectionFragment : MvpFragment<HomeCarouselView, DisplayView>(
    R.layout.login_user_selection_fragment
), HomeCarouselView {

    private val binding by viewBinding(LoginUserSelectionFragmentBinding::bind)

    override val presenter: DisplayView by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is checked when the fragment attaches, so a wrong host throws right away
        // instead of failing later.
        if (context !is ItemEventListener) {
            throw IllegalStateException("Parent activity shall implement LoginCallback")
        }
    }

    override fun setItems(users: List<CarouselItem>) {
        with(binding.list) {
            // Each setItems call builds a new layout manager and adapter, so the whole list is
            // rebuilt rather than updated in place.
            layoutManager = LinearLayoutManager(this@UserSelectionFragment.context, RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(mutableListOf<BaseItem<*>>().apply {
                // The when has no else branch, so every CarouselItem subtype must have a branch
                // here; adding a subtype means adding a row type.
                addAll(users.map { user ->
                    when (user) {
                        is CarouselItem.UserItem -> SavedUserItem(user) {
                            // Tapping a saved user passes only its userId and secondaryIdentifier
                            // to the presenter.
                            presenter.showMessage(user.userId, user.secondaryIdentifier)
                        }
                        is CarouselItem.TitleItem -> TitleItemView(user)
                        is CarouselItem.AddItem -> AddItemView(user) {
                            // Tapping the add entry, shown with the type imported as AddItemView,
                            // asks the presenter to close.
                            presenter.close()
                        }
                    }
                })
            })
        }
    }

    override fun clear() {
        // The list itself is left as it is; only the loader changes, showing the success state
        // with the loader message text.
        binding.loader.showSuccessRes(LoginStrings.loaderMessage)
    }

    companion object {

        /**
         * Takes no arguments; everything the screen needs comes from the injected presenter.
         */
        fun newInstance() = UserSelectionFragment()
    }
}

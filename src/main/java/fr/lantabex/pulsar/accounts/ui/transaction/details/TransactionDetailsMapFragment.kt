/*
 * Shows a transaction's place as a name and address and, when coordinates exist, as a map marker;
 * otherwise it falls back to a tinted pin button. showMap stores the address text, resolved color
 * and hide flag, then calls either setupAddressPlaceholder or renderMap. renderMap waits for the
 * MapController from the injected FragmentHolder and draws the marker from that stored state. The
 * marker handle is kept so that onDestroyView can remove it.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailMapBinding
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.ActivityNavigator2
import unnamed.CardIds
import unnamed.ChangeListener2
import unnamed.DrawableIds
import unnamed.FragmentHolder
import unnamed.MapController
import unnamed.MapLocation
import unnamed.Removable
import unnamed.ColorSource
import unnamed.SecurPassLayouts
import unnamed.SelectionListener
import unnamed.replaceFragment
import unnamed.resolveColor
import unnamed.DrawableResolver
import unnamed.viewBinding

class TransactionDetailsMapFragment : Fragment(SecurPassLayouts.transaction_detail_map) {

    private val mapPresenter: FragmentHolder by inject()

    private val binding: TransactionDetailMapBinding by viewBinding(TransactionDetailMapBinding::bind)

    private val markerBuilder: SelectionListener by inject()

    /**
     * Set by showMap; decides whether addressHideButton or mapHideButton becomes visible.
     */
    private var addressHideable = false
    private lateinit var fullAddress: String

    @ColorInt
    private var resolvedColor: Int = 0
    private var mapMarker: Removable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the fragment from mapPresenter.get() to replaceFragment for
        // CardIds.map_container; renderMap later shows this same fragment.
        replaceFragment(CardIds.map_container, mapPresenter.get())
    }

    fun showMap(name: String, address: String, color: ColorSource, addressHideable: Boolean, detailTransactionData: MapLocation?) {
        this.addressHideable = addressHideable
        // Example: name A and address B give the marker title "A B".
        fullAddress = "$name $address"
        resolvedColor = color.resolveColor(requireContext())
        binding.nameText.text = name
        binding.addressText.text = address

        if (detailTransactionData == null) {
            setupAddressPlaceholder()
        } else {
            renderMap(detailTransactionData)
        }
    }

    /**
     * Configures the shared injected markerBuilder through its three calls and returns that same
     * instance, so each call overwrites the previous title, position and color.
     */
    private fun createMarkerOptions(title: String, position: MapLocation, @ColorInt color: Int) = markerBuilder.apply {
        onTextChanged(title)
        onItemSelected(position)
        onIndexChanged(color)
    }

    fun renderMap(coordinates: MapLocation) {
        // Only registers a listener, and the marker is drawn when onChanged delivers the map.
        // fullAddress and resolvedColor are read at that point, so showMap must set them first;
        // otherwise the lateinit read throws and the catch shows the placeholder.
        mapPresenter.setListener(
            object : ChangeListener2 {
                override fun onChanged(map: MapController) {
                    try {
                        val markerOptions = createMarkerOptions(fullAddress, coordinates, resolvedColor)
                        binding.addressHideButton.visibility = View.GONE
                        // Clearing first keeps earlier markers from piling up on the map.
                        map.clear()
                        mapMarker = map.addMarker(coordinates, markerOptions)
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.show(mapPresenter.get())
                        transaction.commit()
                        binding.mapHideButton.isVisible = addressHideable
                        binding.mapHideButton.setOnClickListener { closeActivity() }
                    } catch (error: Exception) {
                        // Any failure while drawing falls back to the pin placeholder and is
                        // logged.
                        setupAddressPlaceholder()
                        Timber.e(error)
                    }
                }
            }
        )
    }

    private fun setupAddressPlaceholder() {
        val dropablePin = DrawableResolver.resolveDrawable(requireContext(), DrawableIds.ic_pin, resolvedColor)
        binding.addressHideButton.setImageDrawable(dropablePin)
        binding.addressHideButton.setOnClickListener { closeActivity() }
        binding.addressHideButton.visibility = if (addressHideable) View.VISIBLE else View.GONE
    }

    private fun closeActivity() {
        ActivityNavigator2.openLocationPreference(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapMarker?.remove()
    }
}

/*
 * Declares the two actions the configuration screen triggers: reloading the enrollment information
 * and deleting the adhesion.
 */
package fr.lantabex.pulsar.transfer.ui.ptopconfiguration

import unnamed.PtopConfigurationView
import unnamed.ViewPresenter

interface PtoPConfigurationPresenter : ViewPresenter<PtopConfigurationView> {

    fun deactivatePaylib()

    fun getPaylibInformation(isInitializing: Boolean = false)
}

/*
 * Single-method callback that receives a DigitalParameterBapi when a digital parameter changes.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi

interface DigitalParameterListener {
    fun onDigitalParameterChanged(digitalParameter: DigitalParameterBapi)
}

/*
 * Email media entry built from a MediaBapi; construction throws IllegalStateException on a null
 * reference and reads a null favorite as false.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi

data class EmailMedia(

  val reference: String,

  val usage: ProfileType,

  val favorite: Boolean) {
  constructor(mediaBapi: MediaBapi): this(
  reference = mediaBapi.reference ?: throw IllegalStateException("Reference cannot be null"),
  usage = toProfileType(mediaBapi),
  favorite = mediaBapi.favorite ?: false)
}

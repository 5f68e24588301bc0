package unnamed

/**
 * The Paylib adhesion type as the server codes it (see [PaylibAdhesion.fromCode]); empty when unknown.
 */
data class AdhesionType(val code: String = "")

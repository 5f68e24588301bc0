package unnamed

import androidx.annotation.AttrRes

/**
 * A document the bank asks the customer for, outside the loan folders: its type and the family of
 * document expected, its transmission status (label and code), the request's folder and customer
 * names, and the identifier of the request. attributeSource is the colour source the list gives
 * the document.
 */
data class KofaxDocument(
    val typeDocument: String,
    val familleDocumentAttendu: String,
    val statut: String,
    val statutCode: String,
    val libelleDossierDemandeDocument: String,
    val libelleClient: String,
    val identifier: String
) : AbstractBaseHolder() {
    var attributeSource: ColorSource? = null
}

/**
 * The colour attribute the upload list gives a document still awaited from the customer (status
 * NT or ART): the theme's default text colour.
 */
@AttrRes
val ATTRIBUTE_DEFAULT: Int = android.R.attr.textColorPrimary

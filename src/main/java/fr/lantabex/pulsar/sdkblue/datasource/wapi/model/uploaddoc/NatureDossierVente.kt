/*
 * Maps code strings such as "05" and "20" to entries, falling back to OTHER.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc

enum class NatureDossierVente(val code: String) {
    IMMO("05"),
    CONSO("20"),
    // fallback for codes matching no other entry
    OTHER("");

    companion object {
        fun getNatureDossierVenteFromCode(code: String): NatureDossierVente{
            // Exact, case-sensitive comparison in declaration order, so "5" matches no entry and
            // returns OTHER.
            values().forEach {
               if (it.code == code) {
                   return it
               }
            }
            return OTHER
        }
    }

}

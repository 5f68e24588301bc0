/*
 * Builds the list of documents still to upload, picking one of two repository sources by a feature
 * flag. The legacy path turns each document into a KofaxDocument. The new path does the same for
 * its demats and adds an UploadDocument for each collect folder. Items already transmitted are
 * dropped, and so are items matched by the isImmo or isConso checks when their flags are on.
 * refresh asks the repository to invalidate its documents.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematInfo
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematsInfo
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.FolderDematInfo
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente
import io.reactivex.rxjava3.core.Single

class UploadDocumentProvider(
    private val wapi: DocumentRepository,
    private val configuration: AppConfiguration
) {
    private fun getDocuments(): Single<List<AbstractBaseHolder>> {
        return wapi.getDocuments()
            .map<List<AbstractBaseHolder>> { resource ->
                resource
                    .filter {
                        // An item is kept only if neither filter matches and its status code
                        // doesn't map to TRANSMITTED; a missing status is read as an empty code.
                        !it.isImmo() && !it.isConso() &&
                            TransmissionStatus.fromCode(it.statut?.code.orEmpty()) != TransmissionStatus.TRANSMITTED
                    }
                    .map {
                        // Every missing field becomes an empty string, so the holder never carries
                        // null text.
                        KofaxDocument(
                            typeDocument = it.typeDocument?.label.orEmpty(),
                            familleDocumentAttendu = it.familleDocumentAttendu?.label.orEmpty(),
                            statut = it.statut?.label.orEmpty(),
                            statutCode = it.statut?.code.orEmpty(),
                            libelleDossierDemandeDocument = it.libelleDossierDemandeDocument.orEmpty(),
                            libelleClient = it.libelleClient.orEmpty(),
                            identifier = it.idDossierDemande?.identifier.orEmpty()
                        )
                    }
            }
    }

    private fun getFoldersAndCollects(): Single<List<AbstractBaseHolder>> =
        wapi.getFoldersAndDocuments()
            .map<List<AbstractBaseHolder>> { folderAndCollects: DematsInfo ->
                val dems = folderAndCollects.demats
                    ?.filter {
                        !it.isImmo() && !it.isConso() &&
                            TransmissionStatus.fromCode(it.statut?.code.orEmpty()) != TransmissionStatus.TRANSMITTED
                    }
                    ?.map {
                        KofaxDocument(
                            typeDocument = it.typeDocument?.label.orEmpty(),
                            familleDocumentAttendu = it.familleDocumentAttendu?.label.orEmpty(),
                            statut = it.statut?.label.orEmpty(),
                            statutCode = it.statut?.code.orEmpty(),
                            libelleDossierDemandeDocument = it.libelleDossierDemandeDocument.orEmpty(),
                            libelleClient = it.libelleClient.orEmpty(),
                            identifier = it.idDossierDemande?.identifier.orEmpty()
                        )
                    }
                    .orEmpty()

                val folders = folderAndCollects.collects
                    ?.filter { !it.isImmo() && !it.isConso() }
                    ?.map {
                        UploadDocument(
                            id = it.idDossier?.identifier.orEmpty(),
                            code = it.natureDossierVente.orEmpty(),
                        )
                    }
                    .orEmpty()

                // Document entries come first, followed by folder entries.
                dems + folders
            }

    fun getUploadDocuments(): Single<List<AbstractBaseHolder>> {
        // The flag alone decides the source; both branches return the same holder list type.
        return if (configuration.hasFeature(RequestsBlueFeatureFlag.NEW_UPLOAD_MODE)) {
            getFoldersAndCollects()
        } else {
            getDocuments()
        }
    }

    fun getUploadDocumentsCount(): Single<Int> {
        // Counts the items left after filtering, using the same flag-selected source.
        return getUploadDocuments().map { it.size }
    }

    fun refresh() {
        // Only invalidates; nothing is fetched until getUploadDocuments is called again.
        wapi.invalidateDocuments()
    }

    private fun FolderDematInfo.isConso(): Boolean {
        // Folder items compare natureDossierVente with the NatureDossierVente codes, while single
        // documents below use the banking domain of their request event.
        return configuration.hasFeature(RequestsBlueFeatureFlag.CONSO_FILTER) && natureDossierVente == NatureDossierVente.CONSO.code
    }

    private fun FolderDematInfo.isImmo(): Boolean {
        return configuration.hasFeature(RequestsBlueFeatureFlag.IMMO_FILTER) && natureDossierVente == NatureDossierVente.IMMO.code
    }

    private fun DematInfo.isConso(): Boolean {
        // With the flag off these checks are always false, so nothing is filtered out by kind.
        return configuration.hasFeature(RequestsBlueFeatureFlag.CONSO_FILTER) && evenementDemande?.domaineBancaire == "VCC"
    }

    private fun DematInfo.isImmo(): Boolean {
        return configuration.hasFeature(RequestsBlueFeatureFlag.IMMO_FILTER) && evenementDemande?.domaineBancaire == "VCI"
    }

    companion object
}

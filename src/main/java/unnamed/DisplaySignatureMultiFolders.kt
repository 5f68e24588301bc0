/*
 * UI result with the selected signature folder and every folder offered.
 */
package unnamed

data class DisplaySignatureMultiFolders
constructor(
    val myRequestSelected: SignatureMultiFolderUiModel,
    val myRequestsAvailable: List<SignatureMultiFolderUiModel>
) : UiResult

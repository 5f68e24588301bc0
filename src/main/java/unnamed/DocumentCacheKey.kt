/*
 * Names two document cache entries as SessionState values.
 */
package unnamed

enum class DocumentCacheKey : SessionState {
    FOLDERS_AND_DOCUMENTS,
    DOCUMENTS,
}

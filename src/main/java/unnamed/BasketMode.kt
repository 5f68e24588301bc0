/*
 * Lists three basket modes, NONE, BASKET and MULTI_FOLDER, carrying no extra data.
 */
package unnamed

enum class BasketMode {
    NONE,
    BASKET,
    MULTI_FOLDER
}

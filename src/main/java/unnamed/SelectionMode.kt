/*
 * Three-valued mode that distinguishes no selection, an active selection and a cursor.
 */
package unnamed

enum class SelectionMode {
    None,
    Selection,
    Cursor
}

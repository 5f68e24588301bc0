/*
 * Page number and page size, held together as one value.
 */
package unnamed

data class PageData(val page: Int, val pageSize: Int)

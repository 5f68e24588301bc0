package unnamed

/**
 * Which accounts a synthesis view filter keeps: all of them, the held or not held ones, the
 * professional or personal ones, or (Custom) the accounts chosen by id.
 */
enum class ViewFilter {
    Default, Holder, NonHolder, Professional, Personal, Custom
}

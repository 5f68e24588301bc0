package unnamed

/** Something that holds content. */
interface BaseContentHolder

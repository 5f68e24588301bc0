package unnamed

/** A node of content. */
interface ContentNode

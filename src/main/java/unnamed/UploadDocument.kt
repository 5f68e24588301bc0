package unnamed

/**
 * A loan folder awaiting documents: its id, and the code of its sale nature (consumer loan or
 * mortgage), which picks the collect page it opens.
 */
data class UploadDocument(val id: String, val code: String) : AbstractBaseHolder()

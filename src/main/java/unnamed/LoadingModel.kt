package unnamed

/** A placeholder row shown while its content loads. */
interface LoadingModel

package unnamed

/**
 * An open subclass of BaseAdapter that adds nothing, visible only inside this module.
 */
internal open class BaseAdapterStub : BaseAdapter()

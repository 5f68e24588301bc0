package unnamed

import android.widget.BaseAdapter

/**
 * An abstract subclass of BaseAdapter that adds nothing, visible only inside this module; its
 * subclasses supply the four adapter members.
 */
internal abstract class BaseAdapterStub : BaseAdapter()

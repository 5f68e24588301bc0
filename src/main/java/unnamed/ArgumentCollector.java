package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Collects elements into a single list, spreading arrays, collections, iterables and iterators.
 */
public class ArgumentCollector {
    private final ArrayList<Object> items;

    public ArgumentCollector(int initialSize) {
        items = new ArrayList<Object>(initialSize);
    }

    /**
     * Spread the elements of the supplied argument into the list; null is ignored
     *
     * @param arg the object to spread. Can be an array, collection, iterable or iterator.
     */
    public void spread(Object arg) {
        if (arg == null) {
            return;
        }
        // Only object arrays match here. Primitive arrays are not Object[] and end at the
        // exception below.
        if (arg instanceof Object[]) {
            Object[] elements = (Object[]) arg;
            if (elements.length > 0) {
                // Capacity is reserved once for the whole array, and an empty array adds nothing.
                items.ensureCapacity(items.size() + elements.length);
                Collections.addAll(items, elements);
            }
        } else if (arg instanceof Collection) {
            items.addAll((Collection) arg);
        } else if (arg instanceof Iterable) {
            for (Object obj : ((Iterable) arg)) {
                items.add(obj);
            }
        } else if (arg instanceof Iterator) {
            // The iterator is consumed and cannot be read again afterwards.
            Iterator iterator = (Iterator) arg;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            // Any other type, including maps and strings, is rejected rather than added as one
            // element.
            throw new UnsupportedOperationException("Don't know how to spread " + arg.getClass());
        }
    }

    /**
     * Adds the supplied argument
     *
     * @param element the object to add to the list
     */
    public void add(Object element) {
        items.add(element);
    }

    /**
     * @return the number of items contained within this collector
     */
    public int size() {
        return items.size();
    }

    /**
     * @param dest the array to fill if it is large enough
     * @return an array holding the collected items
     */
    public Object[] toArray(Object[] dest) {
        // If dest is too small, a new array of the same runtime type is returned. If dest is
        // larger, the slot after the last item is set to null.
        return items.toArray(dest);
    }

}

/*
 * Exposes a size, a name, index lookup and array creation for T.
 */
package unnamed;

interface TypeDescriptor<T> {
    int size();

    T newArray(int length);

    String name();

    int indexOf(T element);
}

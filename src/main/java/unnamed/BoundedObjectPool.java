/*
 * Keeps up to a fixed number of idle instances in an array used as a stack. Release pushes onto
 * the top and acquire pops the most recently released one. When full or empty they report false or
 * null rather than grow or throw.
 */
package unnamed;

class BoundedObjectPool<T> implements ObjectPool<T> {
  private final Object[] pool;
  private int size;

  BoundedObjectPool(int maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    pool = new Object[maxSize];
  }

  @Override
  public boolean release(T instance) {
    if (size < pool.length) {
      pool[size] = instance;
      size++;
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T acquire() {
    if (size > 0) {
      final int lastPooledIndex = size - 1;
      T instance = (T) pool[lastPooledIndex];
      // The slot is cleared so the pool holds no reference to an instance it has handed out.
      pool[lastPooledIndex] = null;
      size--;
      return instance;
    }
    return null;
  }

  @Override
  public void releaseAll(T[] instances, int maxInstancesCount) {
    // The count is clamped to the array length. Instances that don't fit in the remaining capacity
    // are dropped with no signal to the caller.
    if (maxInstancesCount > instances.length) {
      maxInstancesCount = instances.length;
    }

    for (int i = 0; i < maxInstancesCount; i++) {
      T instance = instances[i];
      if (size < pool.length) {
        pool[size] = instance;
        size++;
      }
    }
  }
}

package unnamed;

/**
 * Told of items added (gt1), items removed (ft1) and of a reset.
 */
public interface ItemChangeListener {
  void onItemAdded(gt1 item);

  void onItemRemoved(ft1 item);

  void onReset();
}

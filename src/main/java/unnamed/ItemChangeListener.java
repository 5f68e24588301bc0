package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * Told of items added (gt1), items removed (ConstraintWidget) and of a reset.
 */
public interface ItemChangeListener {
  void onItemAdded(gt1 item);

  void onItemRemoved(ConstraintWidget item);

  void onReset();
}

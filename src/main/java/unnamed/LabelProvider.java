package unnamed;

/** Constructs labels and gets their corresponding indexed values. */
public interface LabelProvider {
  /** Construct a label. */
  String getLabel();

  /** Get the indexed value for the given index. */
  int getIndexedValue(int index);
}

/*
 * Holds a placement plus an optional window size and orientation parsed from a JSON map; fromJson
 * reads one map, and listFromJson applies it to every item of a list.
 */
package unnamed;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;
import java.util.List;

/**
 * Placement spec.
 */
public class PlacementSpec {
  private final Placement placement;
  private final WindowSize windowSize;
  private final Orientation orientation;

  public PlacementSpec(Placement placement, WindowSize windowSize, Orientation orientation) {
    this.placement = placement;
    this.windowSize = windowSize;
    this.orientation = orientation;
  }

  public static PlacementSpec fromJson(JsonMap json) throws JsonException {
    JsonMap placements = json.opt("placement").optMap();
    String windowSize = json.opt("window_size").optString();
    String orientation = json.opt("orientation").optString();
    Placement placement = Placement.fromJson(placements);

    // An empty window_size or orientation string becomes null instead of being parsed.
    return new PlacementSpec(placement, windowSize.isEmpty() ? null : WindowSize.from(windowSize),
            orientation.isEmpty() ? null : Orientation.from(orientation));
  }

  public static List<PlacementSpec> listFromJson(JsonList json) throws JsonException {
    List<PlacementSpec> placementSpecs = new ArrayList<>(json.size());

    for (int i = 0 ; i < json.size() ; i++) {
      // Each item is read as a map, and a JsonException from any item ends the whole call, so no
      // partial list is returned.
      placementSpecs.add(fromJson(json.get(i).optMap()));
    }

    return placementSpecs;
  }

  public Orientation getOrientation() {
    return orientation;
  }

  public Placement getPlacement() {
    return placement;
  }

  public WindowSize getWindowSize() {
    return windowSize;
  }
}

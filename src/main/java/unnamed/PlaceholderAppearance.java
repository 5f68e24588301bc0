package unnamed;

import com.urbanairship.json.JsonException;

/**
 * Placeholder appearance settings.
 */
public class PlaceholderAppearance extends PlaceholderBase {

    private final BlockAction placeholderColor;

    public PlaceholderAppearance(PlaceholderBase placeholderBase,
                                 BlockAction placeholderColor) {
        // The base settings are taken over from the parsed PlaceholderBase.
        super(placeholderBase);
        this.placeholderColor = placeholderColor;
    }

    /**
     * Parses placeholder appearance settings from JSON.
     *
     * @param json The json.
     * @return The placeholder appearance.
     * @throws JsonException If the JSON is invalid.
     */
    public static PlaceholderAppearance fromJson(JsonFieldMap json) throws JsonException {
        // The key is spelled "place_holder_color" and must match the JSON exactly. Base fields are
        // read from the same object.
        BlockAction placeholderColor = BlockAction.fromJson(json, "place_holder_color");
        PlaceholderBase placeholderBase = PlaceholderBase.fromJson(json);

        return new PlaceholderAppearance(placeholderBase, placeholderColor);
    }

    /**
     * Placeholder color.
     *
     * @return The placeholder color.
     */
    public BlockAction getPlaceholderColor() {
        return placeholderColor;
    }
}

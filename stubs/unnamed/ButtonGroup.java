/* Stand-in for Urban Airship's notification button group, under the name its callers use (the Airship SDK is not served by any registry). */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ButtonGroup {
    private final List<NotificationButton> buttons;

    private ButtonGroup(List<NotificationButton> buttons) { this.buttons = buttons; }

    public List<NotificationButton> getButtons() { return buttons; }

    public static final class ButtonGroupBuilder {
        private final List<NotificationButton> buttons = new ArrayList<>();

        public ButtonGroupBuilder add(NotificationButton button) { buttons.add(button); return this; }

        public ButtonGroup build() { return new ButtonGroup(Collections.unmodifiableList(new ArrayList<>(buttons))); }
    }
}

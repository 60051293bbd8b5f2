package quirk;

import java.util.Collections;
import java.util.List;

/**
 * The quirks that apply to this device; none are known.
 */
public final class DeviceQuirks {
    public static final DeviceQuirks QUIRKS = new DeviceQuirks(Collections.emptyList());

    public final List quirks;

    public DeviceQuirks(List quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of that class, or null. */
    public Object get(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}

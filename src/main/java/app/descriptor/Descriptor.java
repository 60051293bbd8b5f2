/*
 * Pairs a name with a class-keyed tag map, and builder returns a new q0_2 for a name.
 */
package app.descriptor;

import androidx.camera.core.impl.q0_2;

import java.util.Collections;
import java.util.Map;

/**
 * A name and its tags, kept by their class.
 */
public final class Descriptor {
    public final String name;
    public final Map<Class, Object> tags;

    public Descriptor(String name, Map<Class, Object> tags) {
        this.name = name;
        // The map is wrapped as a read-only view, not copied, so later changes to the passed map
        // still show through tags.
        this.tags = Collections.unmodifiableMap(tags);
    }

    public static q0_2 builder(String name) {
        return new q0_2(name);
    }
}

// Stand-in for a descriptor builder: a name and tags kept by their class.
package androidx.camera.core.impl;

import app.descriptor.Descriptor;

import java.util.HashMap;
import java.util.Map;

public final class q0_2 {
    public final String name;
    public final Map<Class, Object> tags = new HashMap<>();

    public q0_2(String name) {
        this.name = name;
    }

    public q0_2 h(Object tag) {
        tags.put(tag.getClass(), tag);
        return this;
    }

    public Descriptor a() {
        return new Descriptor(name, new HashMap<>(tags));
    }
}

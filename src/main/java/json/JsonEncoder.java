package json;

import java.util.Map;

/**
 * The encoders by class: object encoders write an object's fields, value encoders a single value.
 */
public final class JsonEncoder {
    public final Map<Class, ObjectEncoder> objectEncoders;
    public final Map<Class, ObjectEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoder(Map<Class, ObjectEncoder> objectEncoders, Map<Class, ObjectEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}

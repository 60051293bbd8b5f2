/*
 * Streams a value tree to a Writer through android.util.JsonWriter. encode picks a branch by type
 * and recurses into maps, collections and arrays. Any other object goes to a value encoder, then
 * an object encoder, then the fallback. Encoders receive this context and call encode on it for
 * nested values, and finish flushes the writer.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON; other objects go through their registered encoders, then the fallback.
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class, ObjectEncoder> objectEncoders;
    private final Map<Class, ObjectEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class, ObjectEncoder> objectEncoders, Map<Class, ObjectEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext encode(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                // With ignoreNullValues, fields whose value is null are left out.
                if (entry.getValue() != null || !ignoreNullValues) {
                    // Keys of any type become names through String.valueOf, so key 5 writes "5"
                    // and a null key writes "null".
                    jsonWriter.name(String.valueOf(entry.getKey()));
                    encode(entry.getValue());
                }
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // A collection is copied to an array once; a primitive array such as int[] is read per
            // index by reflection, boxing each element.
            Object[] items = value instanceof Collection ? ((Collection) value).toArray() : null;
            int length = items != null ? items.length : Array.getLength(value);
            jsonWriter.beginArray();
            for (int i = 0; i < length; i++) {
                encode(items != null ? items[i] : Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            // Object encoders also match by exact class, with fallbackEncoder used when none
            // matches. The braces are written here, so an encoder writes only names and values.
            ObjectEncoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            // With neither kind of encoder, encode throws an IOException naming the class; output
            // already written for enclosing values stays in the writer.
            if (encoder == null) {
                throw new IOException("No encoder for " + value.getClass());
            }
            jsonWriter.beginObject();
            encoder.encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}

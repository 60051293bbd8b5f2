/*
 * Converts between messages and UTF-8 JSON bytes. encode wraps any value with org.json and writes
 * out its text. decode parses one JSON value, and the recursive fromJson then rebuilds it as plain
 * Java maps, lists and numbers. A null message or buffer maps to null in both directions.
 */
package bridge;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Messages as JSON text in UTF-8: objects decode as HashMap, arrays as ArrayList.
 */
public class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    protected JsonCodec() {
    }

    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        // A wrapped String must be quoted by hand, because String.valueOf would emit its bare
        // text. For example, hi becomes "hi" with escapes applied, while maps, lists and numbers
        // print through their own toString.
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // duplicate gives an independent position, so reading leaves the caller's buffer
        // untouched; only the bytes remaining from its position are decoded.
        ByteBuffer buffer = message.duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try {
            // Only the first JSON value is read. A JSONException from malformed text is rethrown
            // as IllegalArgumentException, keeping it as the cause.
            return fromJson(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        // JSON null becomes Java null at any depth, so decoded maps and lists can hold null
        // entries.
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap map = new HashMap();
            for (Iterator keys = object.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // A Long whose value fits in an int is narrowed to Integer. For 3000000000, intValue gives
        // -1294967296, which fails the comparison, so the value stays a Long.
        if (json instanceof Long && (Long) json == ((Long) json).intValue()) {
            return ((Long) json).intValue();
        }
        return json;
    }
}

package json;

import java.io.IOException;

public interface ObjectEncoder {
    /** Writes value through the context's jsonWriter. */
    void encode(Object value, JsonEncoderContext context) throws IOException;
}

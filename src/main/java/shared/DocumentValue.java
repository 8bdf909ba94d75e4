package shared;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * A stored document value: a string, a timestamp or a map of named values. A part not given
 * reads as stored values read when unset: "" for the string, null for the timestamp, no fields.
 */
public final class DocumentValue {
    private final String stringValue;
    private final Date timestampValue;
    private final Map<String, DocumentValue> fields;

    public DocumentValue(String stringValue, Date timestampValue, Map<String, DocumentValue> fields) {
        // Null becomes "", so getStringValue never returns null.
        this.stringValue = stringValue == null ? "" : stringValue;
        // Unlike the other parts, the timestamp can still be null.
        this.timestampValue = timestampValue;
        // Null becomes an empty map, so lookups through MapValue never hit a null map.
        this.fields = fields == null ? Collections.emptyMap() : fields;
    }

    public String getStringValue() {
        return stringValue;
    }

    public Date getTimestampValue() {
        return timestampValue;
    }

    public MapValue getMapValue() {
        // A new wrapper on each call over the same map; nothing is copied.
        return new MapValue(fields);
    }

    /** The named values of a map value. */
    public static final class MapValue {
        private final Map<String, DocumentValue> fields;

        MapValue(Map<String, DocumentValue> fields) {
            this.fields = fields;
        }

        /** The value named [name], or null. */
        public DocumentValue getFieldOrNull(String name) {
            return fields.get(name);
        }

        /** The value named [name]; throws IllegalArgumentException when there is none. */
        public DocumentValue getFieldOrThrow(String name) {
            DocumentValue value = fields.get(name);
            // A name mapped to null counts as missing as well.
            if (value == null) {
                throw new IllegalArgumentException();
            }
            return value;
        }
    }
}

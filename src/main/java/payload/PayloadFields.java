/*
 * Fills an object's public fields from a map by field name, using reflection; callSession applies
 * this to a new CallSession.
 */
package payload;

import app.call.CallSession;

import java.lang.reflect.Field;
import java.util.Map;

// Payload parsing of the calls channel: each key sets the public field of the same name.
public final class PayloadFields {
    public static CallSession callSession(Map args) {
        return fill(new CallSession(), args);
    }

    /** A value of the wrong type throws IllegalArgumentException. */
    public static <T> T fill(T target, Map args) {
        try {
            // Keys with no matching public field are ignored. Fields whose key is missing or null
            // keep their initial value.
            for (Field field : target.getClass().getFields()) {
                Object value = args.get(field.getName());
                // Any number is narrowed to long for a long field: 30000 as an Integer becomes
                // 30000, and 2.7 as a Double becomes 2.
                if (value instanceof Number n && field.getType() == long.class) value = n.longValue();
                if (value != null) field.set(target, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return target;
    }
}

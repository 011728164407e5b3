/*
 * Reports whether a value is a byte array, or a JSONArray or JSONObject that holds one at any
 * depth. hasBinary delegates to a private recursive check, which walks arrays by index and objects
 * by key and stops at the first byte array found. Null and every other type count as non-binary.
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonBinaryDetector {

    private static final Logger LOGGER = Logger.getLogger(JsonBinaryDetector.class.getName());

    private JsonBinaryDetector() {
    }

    @SuppressWarnings("unchecked")
    private static boolean containsBinaryValue(Object object) {
        if (object == null) {
            return false;
        } else if (object instanceof byte[]) {
            return true;
        } else if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            for (int i = 0, length = array.length(); i < length; i++) {
                Object data;
                try {
                    // JSON null entries are read as Java null, which the recursive call answers
                    // with false.
                    data = array.isNull(i) ? null : array.get(i);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    // A read error is logged and ends the scan of this container with false; an
                    // enclosing container still goes on to its remaining entries.
                    return false;
                }
                if (containsBinaryValue(data)) {
                    return true;
                }
            }
        } else if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Iterator<String> i = json.keys();
            while (i.hasNext()) {
                String key = i.next();
                Object data;
                try {
                    data = json.get(key);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
                if (containsBinaryValue(data)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasBinary(Object object) {
        return containsBinaryValue(object);
    }
}

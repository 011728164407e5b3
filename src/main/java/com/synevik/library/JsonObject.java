package com.synevik.library;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {

    /**
     * Members are held in an LinkedTreeMap; equality and hashing depend only on this map.
     */
    private final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

    @Override
    public boolean equals(Object object) {
        return object == this || object instanceof JsonObject && ((JsonObject) object).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    public void put(String memberName, JsonElement member) {
        // A null member is stored as JsonNull.INSTANCE, so has() is true for it and get()
        // never returns Java null for a present key.
        this.members.put(memberName, member == null ? JsonNull.INSTANCE : member);
    }

    public void addProperty(String memberName, Boolean value) {
        this.put(memberName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public void addProperty(String memberName, Number value) {
        this.put(memberName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public int size() {
        return this.members.size();
    }

    public void addProperty(String memberName, String value) {
        this.put(memberName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return this.members.entrySet();
    }

    public JsonElement get(String memberName) {
        return this.members.get(memberName);
    }

    public JsonObject getAsJsonObject(String memberName) {
        // Throws ClassCastException when the member is not a JsonObject; returns null when the key
        // is absent.
        return (JsonObject) this.members.get(memberName);
    }

    /**
     * Gson's JsonElement asks every element for a deep copy: each member is copied in turn.
     */
    @Override
    public JsonObject deepCopy() {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            result.put(entry.getKey(), entry.getValue().deepCopy());
        }
        return result;
    }

    public boolean has(String memberName) {
        return this.members.containsKey(memberName);
    }

    public Set<String> keySet() {
        return this.members.keySet();
    }

    public JsonElement remove(String key) {
        return this.members.remove(key);
    }
}

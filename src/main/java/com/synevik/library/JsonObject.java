package com.synevik.library;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {

    /**
     * Members are held in an OrderedTreeMap; equality and hashing depend only on this map.
     */
    private final OrderedTreeMap<String, JsonElement> members = new OrderedTreeMap<>();

    @Override
    public boolean equals(Object object) {
        return object == this || object instanceof JsonObject && ((JsonObject) object).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    public void put(String memberName, JsonElement member) {
        // A null member is stored as JsonNullElement.INSTANCE, so has() is true for it and get()
        // never returns Java null for a present key.
        this.members.put(memberName, member == null ? JsonNullElement.INSTANCE : member);
    }

    public void addProperty(String memberName, Boolean value) {
        this.put(memberName, value == null ? JsonNullElement.INSTANCE : new JsonPrimitiveValue(value));
    }

    public void addProperty(String memberName, Number value) {
        this.put(memberName, value == null ? JsonNullElement.INSTANCE : new JsonPrimitiveValue(value));
    }

    public int size() {
        return this.members.size();
    }

    public void addProperty(String memberName, String value) {
        this.put(memberName, value == null ? JsonNullElement.INSTANCE : new JsonPrimitiveValue(value));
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

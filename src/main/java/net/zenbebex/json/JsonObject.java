/*
 * Wraps a Gson object with name-keyed typed getters and chainable setters. It also hosts the
 * static conversion that JsonArray uses to turn Gson elements into plain Java values or wrappers.
 * Primitive getters throw NoSuchFieldError for a missing name, while getString, getObject and
 * getArray return null for a missing or JSON-null field. Wrappers returned for nested values share
 * the underlying Gson objects, so edits through them change this object.
 */
package net.zenbebex.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class JsonObject extends Json {
    private final com.google.gson.JsonObject gsonObj;

    public static JsonObject parse(String str) {
        return new JsonObject((com.google.gson.JsonObject) new JsonParser().parse(str));
    }

    // Converts a Gson element to a number, string, boolean, JsonObject, JsonArray or null
    static Object get(JsonElement je) {

        // A null argument comes from get(String) when the name is absent, so absent and JSON-null
        // fields both map to null.
        if (null == je || je.isJsonNull()) {
            return null;
        } else if (je.isJsonPrimitive()) {
            JsonPrimitive jp = je.getAsJsonPrimitive();
            if (jp.isNumber()) {
                // The Number is whatever Gson holds, not necessarily Integer or Long, so callers
                // should read it through intValue, longValue or doubleValue.
                return jp.getAsNumber();
            } else if (jp.isString()) {
                return jp.getAsString();
            } else if (jp.isBoolean()) {
                return jp.getAsBoolean();
            } else {
                // Reached if Gson reports a primitive that is neither number, string nor boolean.
                throw new UnsupportedOperationException();
            }
        } else if (je.isJsonObject()) {
            return new JsonObject(je.getAsJsonObject());
        } else if (je.isJsonArray()) {
            return new JsonArray(je.getAsJsonArray());
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public JsonObject() {
        super(new com.google.gson.JsonObject());
        gsonObj = (com.google.gson.JsonObject) super.je();
    }

    public JsonObject(com.google.gson.JsonObject jo) {
        super(jo);
        gsonObj = jo;
    }

    /**
     * NoSuchFieldError is an Error, so a catch of Exception will not stop it; check fieldNames
     * first when the field may be missing.
     */
    public boolean getBoolean(String name) {
        if (!gsonObj.has(name)) {
            throw new NoSuchFieldError(name);
        }
        return gsonObj.get(name).getAsBoolean();
    }

    public JsonObject set(String name, boolean value) {
        // addProperty replaces any existing value under the same name.
        gsonObj.addProperty(name, value);
        return this;
    }

    public int getInt(String name) {
        if (!gsonObj.has(name)) {
            throw new NoSuchFieldError(name);
        }
        return gsonObj.get(name).getAsInt();
    }

    public JsonObject set(String name, int value) {
        gsonObj.addProperty(name, value);
        return this;
    }

    public long getLong(String name) {
        if (!gsonObj.has(name)) {
            throw new NoSuchFieldError(name);
        }
        return gsonObj.get(name).getAsLong();
    }

    public JsonObject set(String name, long value) {
        gsonObj.addProperty(name, value);
        return this;
    }

    public double getDouble(String name) {
        if (!gsonObj.has(name)) {
            throw new NoSuchFieldError(name);
        }
        return gsonObj.get(name).getAsDouble();
    }

    public JsonObject set(String name, double value) {
        gsonObj.addProperty(name, value);
        return this;
    }

    /**
     * Returns null when the field is absent or JSON null.
     */
    public String getString(String name) {
        if (!gsonObj.has(name) || gsonObj.get(name).isJsonNull()) {
            return null;
        }
        return gsonObj.get(name).getAsString();
    }

    public JsonObject set(String name, String value) {
        gsonObj.addProperty(name, value);
        return this;
    }

    public JsonObject getObject(String name) {
        if (!gsonObj.has(name) || gsonObj.get(name).isJsonNull()) {
            return null;
        }
        return new JsonObject(gsonObj.get(name).getAsJsonObject());
    }

    public JsonObject set(String name, JsonObject value) {
        // The value's Gson object is stored itself, not copied here, so it is shared between both
        // wrappers.
        gsonObj.add(name, value.gsonObj);
        return this;
    }

    public JsonArray getArray(String name) {
        if (!gsonObj.has(name) || gsonObj.get(name).isJsonNull()) {
            return null;
        }
        return new JsonArray(gsonObj.get(name).getAsJsonArray());
    }

    public JsonObject set(String name, JsonArray value) {
        gsonObj.add(name, value.innerGsonArray());
        return this;
    }

    public JsonObject set(String name, com.google.gson.JsonObject value) {
        gsonObj.add(name, value);
        return this;
    }

    public JsonObject set(String name, com.google.gson.JsonArray value) {
        gsonObj.add(name, value);
        return this;
    }


    public boolean isEmpty() {
        return gsonObj.size() == 0;
    }

    public int size() {
        return gsonObj.size();
    }

    /**
     * Returns the set Gson gives back; no copy is made here.
     */
    public Set<String> fieldNames() {
        return gsonObj.keySet();
    }


    /**
     * Absent names yield null just like JSON null, so use fieldNames to tell the two apart.
     */
    public Object get(String name) {
        return get(gsonObj.get(name));
    }

    /**
     * Each value is converted with the static get before the consumer sees it, so nested objects
     * arrive as new JsonObject wrappers.
     */
    public void foreach(BiConsumer<String, Object> consumer) {
        gsonObj.entrySet().forEach(new Consumer<Map.Entry<String, JsonElement>>() {

            @Override
            public void accept(Map.Entry<String, JsonElement> entry) {
                consumer.accept(entry.getKey(), get(entry.getValue()));
            }
        });
    }

    com.google.gson.JsonObject innerGsonObject() {
        return gsonObj;
    }

    public static void main(String[] args) {
    }
}

/*
 * Wraps a Gson array with index-based typed getters and chainable add methods. Nested objects and
 * arrays come back as new wrappers around the same Gson instances, so changes made through them
 * alter this array. The get and foreach methods convert elements through the static mapping in
 * JsonObject.
 */
package net.zenbebex.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.function.Consumer;

@SuppressWarnings("unused")
public final class JsonArray extends Json{


    /**
     * Same instance as the element held by Json, kept with its array type to avoid casting on
     * every call.
     */
    private final com.google.gson.JsonArray gsonArr;

    /**
     * Throws ClassCastException when the text parses to something other than an array, such as an
     * object.
     */
    public static JsonArray parse(String str) {
        return new JsonArray((com.google.gson.JsonArray) new JsonParser().parse(str));
    }

    public JsonArray() {
        super(new com.google.gson.JsonArray());
        gsonArr = (com.google.gson.JsonArray) super.je();
    }

    public JsonArray(com.google.gson.JsonArray gsonArray) {
        super(gsonArray);
        gsonArr = gsonArray;
    }

    public int size() {
        return gsonArr.size();
    }

    public boolean isEmpty() {
        return 0 == gsonArr.size();
    }

    /**
     * Unlike getString, getObject and getArray, this method has no JSON-null check, and neither do
     * getInt or getLong, so a null element is not returned as null here.
     */
    public Boolean getBoolean(int index) {
        return gsonArr.get(index).getAsBoolean();
    }

    public JsonArray add(String value) {
        gsonArr.add(value);
        return this;
    }

    public JsonArray add(int value) {
        gsonArr.add(value);
        return this;
    }

    public JsonArray add(long value) {
        gsonArr.add(value);
        return this;
    }

    public JsonArray add(boolean value) {
        gsonArr.add(value);
        return this;
    }

    public JsonArray add(JsonObject value) {
        gsonArr.add(value.innerGsonObject());
        return this;
    }

    public JsonArray add(JsonArray value) {
        // Stores the other wrapper's Gson array itself, so later changes to value show in this
        // array too.
        gsonArr.add(value.gsonArr);
        return this;
    }

    public JsonArray add(com.google.gson.JsonObject value) {
        gsonArr.add(value);
        return this;
    }

    public JsonArray add(com.google.gson.JsonArray value) {
        gsonArr.add(value);
        return this;
    }


    public Integer getInt(int index) {
        return gsonArr.get(index).getAsInt();
    }

    public Long getLong(int index) {
        return gsonArr.get(index).getAsLong();
    }

    public String getString(int index) {
        if (gsonArr.get(index).isJsonNull()) {
            return null;
        }
        return gsonArr.get(index).getAsString();
    }

    public JsonObject getObject(int index) {
        if (gsonArr.get(index).isJsonNull()) {
            return null;
        }
        return new JsonObject(gsonArr.get(index).getAsJsonObject());
    }

    public JsonArray getArray(int index) {
        if (gsonArr.get(index).isJsonNull()) {
            return null;
        }
        return new JsonArray(gsonArr.get(index).getAsJsonArray());
    }

    public Object get(int index) {
        return JsonObject.get(gsonArr.get(index));
    }

    /**
     * Each element reaches the consumer as a Number, String, Boolean, JsonObject, JsonArray or
     * null.
     */
    public void foreach(Consumer<Object> consumer) {
        gsonArr.forEach(new Consumer<JsonElement>() {

            @Override
            public void accept(JsonElement je) {
                consumer.accept(JsonObject.get(je));
            }
        });
    }

    com.google.gson.JsonArray innerGsonArray() {
        return gsonArr;
    }

    public static void main(String[] args) {
    }
}

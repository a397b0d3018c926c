/*
 * Holds one Gson element for same-package wrapper subclasses; toString prints that element's JSON
 * text.
 */
package net.zenbebex.json;

import com.google.gson.JsonElement;

public abstract class Json {
    private final JsonElement je;
    Json(JsonElement je) {
        this.je = je;
    }
    protected final JsonElement je() {
        return je;
    }

    @Override
    public String toString() {
        return je.toString();
    }
}

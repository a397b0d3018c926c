/*
 * Shows that wrappers share their underlying Gson elements rather than copying them. Each case
 * makes a change after building the wrapper or container, then checks that the change appears in
 * the JSON text.
 */
package net.zenbebex.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SharingTest {

    @Test
    public void wrappersShareTheirGsonElements() {
        com.google.gson.JsonObject gsonObj = new com.google.gson.JsonObject();
        // The Gson object is changed after wrapping, and that change still shows through the
        // wrapper.
        JsonObject o = new JsonObject(gsonObj);
        gsonObj.addProperty("a", 1);
        o.set("b", 2);
        assertEquals("{\"a\":1,\"b\":2}", o.toString());

        com.google.gson.JsonArray gsonArr = new com.google.gson.JsonArray();
        JsonArray a = new JsonArray(gsonArr);
        gsonArr.add(1);
        a.add(2);
        assertEquals("[1,2]", a.toString());

        JsonObject child = new JsonObject();
        JsonArray list = new JsonArray();
        // child is added to two containers before being changed, and both containers' text shows
        // x:1.
        JsonObject parent = new JsonObject().set("c", child).set("l", list);
        JsonArray items = new JsonArray().add(child);
        child.set("x", 1);
        list.add(2);
        assertEquals("{\"c\":{\"x\":1},\"l\":[2]}", parent.toString());
        assertEquals("[{\"x\":1}]", items.toString());

        JsonObject nested = JsonObject.parse("{\"o\":{},\"a\":[{}]}");
        // Edits through objects returned by getObject and getArray change the parsed tree itself.
        nested.getObject("o").set("y", 1);
        nested.getArray("a").getObject(0).set("z", 2);
        assertEquals("{\"o\":{\"y\":1},\"a\":[{\"z\":2}]}", nested.toString());
    }
}

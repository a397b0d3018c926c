/*
 * Checks JsonArray from four sides: parsing array text, typed reads by index, iteration in index
 * order, and chained adds written back as compact JSON text. Each test builds its own arrays, so
 * no state is shared between tests and they can run in any order.
 */
package net.zenbebex.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class JsonArrayTest {

    @Test
    public void parseGivesElementsAndRefusesObjectText() {
        JsonArray a = JsonArray.parse("[1,\"x\"]");
        assertEquals(2, a.size());
        assertEquals("x", a.getString(1));
        // Object text given to JsonArray.parse must fail with ClassCastException, the same failure
        // Example documents for JsonObject.parse on non-object text.
        assertThrows(ClassCastException.class, () -> JsonArray.parse("{\"a\":1}"));
    }

    @Test
    public void readsElementsByIndex() {
        // 12345678901 is above the int maximum of 2147483647, so that element is read with
        // getLong; index 6 is a JSON null.
        JsonArray a = JsonArray.parse("[true,3,12345678901,\"x\",{\"k\":1},[2],null]");
        assertTrue(a.getBoolean(0));
        assertEquals(Integer.valueOf(3), a.getInt(1));
        assertEquals(Long.valueOf(12345678901L), a.getLong(2));
        assertEquals("x", a.getString(3));
        assertEquals(1, a.getObject(4).getInt("k"));
        assertEquals(Integer.valueOf(2), a.getArray(5).getInt(0));
        // get hands back a Number for numeric elements; only intValue is checked, so the exact
        // boxed type is not fixed by this test.
        assertEquals(3, ((Number) a.get(1)).intValue());
        // A JSON null comes back as Java null from get and from the String, object and array
        // getters alike.
        assertNull(a.get(6));
        assertNull(a.getString(6));
        assertNull(a.getObject(6));
        assertNull(a.getArray(6));
    }

    @Test
    public void foreachHandsEachElementConvertedAsGetDoes() {
        JsonArray a = JsonArray.parse("[\"x\",null,true]");
        List<Object> seen = new ArrayList<>();
        // The callback receives each element converted the way get converts it, so the null
        // element arrives as Java null.
        a.foreach(seen::add);
        assertEquals(Arrays.asList("x", null, true), seen);
        assertEquals(3, a.size());
        assertFalse(a.isEmpty());

        JsonArray empty = new JsonArray();
        // An empty array never calls the callback, so seen still holds the three earlier elements.
        empty.foreach(seen::add);
        assertEquals(3, seen.size());
        assertTrue(empty.isEmpty());
        assertEquals(0, empty.size());
    }

    @Test
    public void chainedAddWritesJsonText() {
        com.google.gson.JsonObject gsonObj = new com.google.gson.JsonObject();
        gsonObj.addProperty("g", 1);
        // add accepts Java values, this library's wrappers and raw Gson elements; 2L is written as
        // plain 2, and the output has no spaces.
        JsonArray a = new JsonArray().add("x").add(1).add(2L).add(false)
                .add(new JsonObject().set("k", 1)).add(new JsonArray().add(3))
                .add(gsonObj).add(new com.google.gson.JsonArray());
        assertEquals("[\"x\",1,2,false,{\"k\":1},[3],{\"g\":1},[]]", a.toString());
    }
}

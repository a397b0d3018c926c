/*
 * Checks JsonObject from several sides: parsing only object text, typed getters, untyped get,
 * iteration order, and chained set written as JSON text. A missing field behaves differently by
 * getter. The boolean, int, long and double getters throw NoSuchFieldError. The String, object and
 * array getters return null, exactly as they do for a field holding JSON null.
 */
package net.zenbebex.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class JsonObjectTest {

    @Test
    public void parseGivesFieldsAndRefusesArrayText() {
        JsonObject o = JsonObject.parse("{\"a\":1,\"b\":\"x\"}");
        assertEquals(2, o.size());
        assertEquals("x", o.getString("b"));
        // Array text given to JsonObject.parse fails with ClassCastException, the mirror case of
        // the JsonArrayTest check.
        assertThrows(ClassCastException.class, () -> JsonObject.parse("[1]"));
    }

    @Test
    public void typedGettersReadValuesAndTreatMissingFields() {
        // "i" holds 3.7 while getInt must give 3, so the fraction is dropped; "l" exceeds int
        // range and needs getLong.
        JsonObject o = JsonObject.parse("{\"b\":true,\"i\":3.7,\"l\":12345678901,\"d\":2.5,"
                + "\"s\":\"x\",\"o\":{\"k\":1},\"a\":[1,2],\"z\":null}");
        assertTrue(o.getBoolean("b"));
        assertEquals(3, o.getInt("i"));
        assertEquals(12345678901L, o.getLong("l"));
        assertEquals(2.5, o.getDouble("d"), 0);
        assertEquals("x", o.getString("s"));
        assertEquals(1, o.getObject("o").getInt("k"));
        assertEquals(2, o.getArray("a").size());

        // The error's message is the missing field name itself, here "no", which tells a caller
        // which lookup failed.
        assertEquals("no", assertThrows(NoSuchFieldError.class, () -> o.getBoolean("no")).getMessage());
        assertThrows(NoSuchFieldError.class, () -> o.getInt("no"));
        assertThrows(NoSuchFieldError.class, () -> o.getLong("no"));
        assertThrows(NoSuchFieldError.class, () -> o.getDouble("no"));
        assertNull(o.getString("no"));
        assertNull(o.getObject("no"));
        assertNull(o.getArray("no"));
        assertNull(o.getString("z"));
        assertNull(o.getObject("z"));
        assertNull(o.getArray("z"));
    }

    @Test
    public void getConvertsEachKindAndGivesNullForNullOrAbsent() {
        JsonObject o = JsonObject.parse("{\"n\":7,\"s\":\"x\",\"b\":false,\"o\":{},\"a\":[],\"z\":null}");
        // Numbers are checked only through Number.intValue, leaving the boxed type open.
        assertEquals(7, ((Number) o.get("n")).intValue());
        assertEquals("x", o.get("s"));
        assertEquals(Boolean.FALSE, o.get("b"));
        // Nested values come back as this library's JsonObject and JsonArray rather than Gson's
        // types.
        assertTrue(o.get("o") instanceof JsonObject);
        assertTrue(o.get("a") instanceof JsonArray);
        // A JSON null value and an absent name both give null, so get alone cannot tell the two
        // cases apart.
        assertNull(o.get("z"));
        assertNull(o.get("absent"));
    }

    @Test
    public void foreachHandsEachFieldConvertedAsGetDoes() {
        JsonObject o = JsonObject.parse("{\"s\":\"x\",\"z\":null,\"a\":[1]}");
        Map<String, Object> seen = new LinkedHashMap<>();
        o.foreach(seen::put);
        // LinkedHashMap keeps insertion order, so this proves foreach visits fields in the same
        // order fieldNames lists them.
        assertEquals(new ArrayList<>(o.fieldNames()), new ArrayList<>(seen.keySet()));
        assertEquals(3, o.size());
        assertEquals("x", seen.get("s"));
        assertNull(seen.get("z"));
        // The array value is handed to the callback wrapped, and its toString gives the JSON text
        // "[1]".
        assertEquals("[1]", seen.get("a").toString());
        assertFalse(o.isEmpty());

        JsonObject empty = new JsonObject();
        // The callback would empty seen; seen still holding three entries proves it never ran for
        // an empty object.
        empty.foreach((name, value) -> seen.clear());
        assertEquals(3, seen.size());
        assertTrue(empty.isEmpty());
        assertEquals(0, empty.size());
        assertTrue(empty.fieldNames().isEmpty());
    }

    @Test
    public void chainedSetWritesJsonText() {
        // Setting "i" a second time replaces its value. The (String) cast picks one overload,
        // because a bare null would match the String, JsonObject and JsonArray versions of set.
        JsonObject o = new JsonObject()
                .set("b", true).set("i", 1).set("l", 2L).set("d", 1.5).set("s", "x")
                .set("o", new JsonObject().set("k", 1))
                .set("a", new JsonArray().add(1))
                .set("i", 9)
                .set("n", (String) null);
        // "i" keeps its first position with the new value 9; 2L prints as 2, and the String null
        // prints as null.
        assertEquals("{\"b\":true,\"i\":9,\"l\":2,\"d\":1.5,\"s\":\"x\",\"o\":{\"k\":1},\"a\":[1],"
                + "\"n\":null}", o.toString());
    }
}

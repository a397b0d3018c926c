import net.zenbebex.json.JsonArray;
import net.zenbebex.json.JsonObject;

/**
 * Parses the JSON object text given as the first argument, prints its fields, then builds a new
 * object and prints it. Fails with ClassCastException when the text is not a JSON object.
 */
public class Example {
    public static void main(String[] args) {
        JsonObject parsed = JsonObject.parse(args[0]);
        parsed.foreach((name, value) -> System.out.println(name + " = " + value));

        JsonArray tags = new JsonArray().add("json").add(2).add(true);
        JsonObject built = new JsonObject()
                .set("fields", parsed.size())
                .set("source", parsed)
                .set("tags", tags);
        System.out.println(built);
    }
}

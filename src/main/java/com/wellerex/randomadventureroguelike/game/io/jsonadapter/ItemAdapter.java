/*
 * Converts any Item to and from a two-field JSON object: "type" holds the runtime class's simple
 * name and "properties" holds that object's own fields. Reading reverses this by resolving the
 * name to a class in Item's package plus ".impl", so only classes there can be restored.
 */
package com.wellerex.randomadventureroguelike.game.io.jsonadapter;

import com.wellerex.randomadventureroguelike.game.items.Item;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ItemAdapter implements JsonSerializer<Item>, JsonDeserializer<Item> {

    public static final String TAG = ItemAdapter.class.getSimpleName();

    @Override
    public JsonElement serialize(Item item, Type type,
                                 JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        result.add("type", new JsonPrimitive(item.getClass().getSimpleName()));
        // Passing the concrete class rather than Item writes the fields in the subclass's shape,
        // including fields Item itself does not declare.
        result.add("properties", context.serialize(item, item.getClass()));
        return result;
    }

    @Override
    public Item deserialize(JsonElement json, Type type,
                            JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        String typeString = jsonObject.get("type").getAsString();
        JsonElement element = jsonObject.get("properties");

        try {
            // For example, a "Food" type resolves to game.items.impl.Food; a name with no class
            // there raises JsonParseException.
            Class<?> clazz = Class.forName(Item.class.getPackage().getName() + ".impl." + typeString);
            return context.deserialize(element, clazz);
        } catch (ClassNotFoundException cnfe) {
            throw new JsonParseException("Unknown element type: " + typeString, cnfe);
        }
    }

}

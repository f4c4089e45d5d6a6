/*
 * Writes any LocationContent as a JSON object with "type" (the runtime class's simple name) and
 * "properties" (its fields, serialized under that class). It reads the same shape back by looking
 * the name up in LocationContent's package plus ".impl". Unlike the item adapter, an unknown type
 * name does not stop parsing: it is logged and the value comes back as null.
 */
package com.wellerex.randomadventureroguelike.game.io.jsonadapter;

import android.util.Log;

import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LocationContentAdapter implements JsonSerializer<LocationContent>,
        JsonDeserializer<LocationContent> {

    private static final String TAG = LocationContentAdapter.class.getSimpleName();

    @Override
    public JsonElement serialize(LocationContent locationContent, Type type,
                                 JsonSerializationContext context) {
        String typeName = locationContent.getClass().getSimpleName();
        JsonObject result = new JsonObject();
        result.add("type", new JsonPrimitive(typeName));
        // Serializing under the concrete class keeps subclass fields that LocationContent does not
        // declare.
        result.add("properties", context.serialize(locationContent, locationContent.getClass()));
        return result;
    }

    @Override
    public LocationContent deserialize(JsonElement json, Type type,
                                       JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String typeString = jsonObject.get("type").getAsString();
        JsonElement element = jsonObject.get("properties");

        try {
            Class<?> clazz = Class.forName(LocationContent.class.getPackage().getName() + ".impl." + typeString);
            return context.deserialize(element, clazz);
        } catch (ClassNotFoundException cnfe) {
            Log.e(TAG, ">>>> Exception deserializing: " + typeString, cnfe);
        }
        // Reached only when the class lookup failed, so callers receive null for that element.
        return null;
    }

}

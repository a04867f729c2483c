/*
 * Keeps homes, warps, spawn and ignore lists as JSON in the config folder, in a file named from
 * Main.MOD_ID plus -data.json. load fills this instance from the file, or creates the file from
 * the current values. save rewrites the whole file, so changes persist only once it is called.
 * Every location entry goes through LocationAdapter as an array of four numbers.
 */
package me.simon.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.simon.Main;

import net.minecraft.class_243;

public class Data {

    private static final File FILE = new File("config", Main.MOD_ID + "-data.json");

    // UUID, (Position, DimensionType ID)
    public Map<String, Map.Entry<class_243, Integer>> homeMap = new HashMap<>();
    // Warp name, (Position, DimensionType ID)
    public Map<String, Map.Entry<class_243, Integer>> warpMap = new HashMap<>();
    /**
     * Until a data file provides one, spawn is the origin in dimension id 0.
     */
    public Map.Entry<class_243, Integer> spawn = new AbstractMap.SimpleEntry<>(new class_243(0, 0, 0), 0);
    /**
     * Keyed by UUID objects, while homeMap uses UUID strings; Gson writes both kinds of key as
     * JSON object keys through their string form.
     */
    public Map<UUID, List<UUID>> ignoreMap = new HashMap<>();

    /**
     * Reads the data file into this object, or writes it when it is missing.
     */
    public void load() throws IOException {
        if (!FILE.exists()) {
            save();
            return;
        }
        try (Reader reader = new FileReader(FILE)) {
            // The result is discarded, because the instance creator makes Gson fill this object;
            // fields absent from the file keep their current values.
            gson().fromJson(reader, Data.class);
        }
    }

    public void save() throws IOException {
        FILE.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(FILE)) {
            gson().toJson(this, writer);
        }
    }

    /**
     * Builds a new Gson on each call, bound to this instance; the hierarchy adapter covers the
     * spawn field and every entry-typed map value.
     */
    private Gson gson() {
        return new GsonBuilder().setPrettyPrinting()
                .registerTypeAdapter(Data.class, (InstanceCreator<Data>) type -> this)
                .registerTypeHierarchyAdapter(Map.Entry.class, new LocationAdapter()).create();
    }

    // A location is stored as [x, y, z, dimension]
    private static class LocationAdapter implements JsonSerializer<Map.Entry<class_243, Integer>>, JsonDeserializer<Map.Entry<class_243, Integer>> {
        @Override
        public JsonElement serialize(Map.Entry<class_243, Integer> location, Type type, JsonSerializationContext ctx) {
            JsonArray array = new JsonArray();
            // The order is x, y, z and then the dimension id, for example [1.5, 64.0, -3.0, 0].
            // deserialize reads the same indices, and an array shorter than four throws.
            array.add(location.getKey().field_1352);
            array.add(location.getKey().field_1351);
            array.add(location.getKey().field_1350);
            array.add(location.getValue());
            return array;
        }

        @Override
        public Map.Entry<class_243, Integer> deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
            JsonArray array = json.getAsJsonArray();
            return new AbstractMap.SimpleEntry<>(new class_243(array.get(0).getAsDouble(), array.get(1).getAsDouble(), array.get(2).getAsDouble()), array.get(3).getAsInt());
        }
    }
}

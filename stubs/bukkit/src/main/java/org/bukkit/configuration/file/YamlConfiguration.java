// Stand-in for Bukkit's YamlConfiguration: dotted paths, defaults, and saving with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    public YamlConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /**
     * Returns the configuration itself; Bukkit returns a separate options object, whose
     * copyDefaults also returns that object.
     */
    public YamlConfiguration options() {
        return this;
    }

    public YamlConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            section = section instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return section;
    }

    public void save(File file) throws IOException {
        if (copyDefaults) {
            merge(defaults, values);
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(values, writer);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> into) {
        from.forEach((key, value) -> {
            Object own = into.putIfAbsent(key, value);
            if (own instanceof Map && value instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) own);
            }
        });
    }
}

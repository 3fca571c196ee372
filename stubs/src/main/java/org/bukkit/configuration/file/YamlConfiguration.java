// Bukkit API stand-in: top-level YAML keys, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new FileReader(file)) {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) config.values.putAll(loaded);
        } catch (IOException e) {
            // A missing or unreadable file gives an empty configuration
        }
        return config;
    }

    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        if (values.get(key) instanceof List) for (Object item : (List<?>) values.get(key)) list.add(String.valueOf(item));
        return list;
    }

    /**
     * Keys stay top level here; Bukkit treats dots in a key as nested sections.
     */
    public void set(String key, Object value) { values.put(key, value); }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(values).getBytes());
    }
}

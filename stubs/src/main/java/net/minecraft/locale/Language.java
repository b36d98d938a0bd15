// Stand-in for the game's net.minecraft.locale.Language (plain, not the game).
package net.minecraft.locale;

import com.electronwill.nightconfig.json.JsonFormat;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** en_us names read from assets/<namespace>/lang/en_us.json on the classpath, loaded per namespace when a key names it. */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> names = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    /** getInstance. */
    public static Language m_128107_() { return INSTANCE; }

    /** getOrDefault: the name of the key, or the key itself. */
    public synchronized String m_6834_(String key) {
        for (String part : key.split("\\.")) load(part);
        return names.getOrDefault(key, key);
    }

    private void load(String ns) {
        if (!ns.matches("[a-z0-9_.-]+") || !loaded.add(ns)) return;
        try {
            Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) { parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read the lang file of " + ns, e);
        }
    }

    /** Reads a flat JSON object of strings. */
    private void parse(String json) {
        JsonFormat.minimalInstance().createParser().parse(json).valueMap().forEach((k, v) -> names.put(k, (String) v));
    }
}

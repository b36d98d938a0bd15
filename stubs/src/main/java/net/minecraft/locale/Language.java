// Stand-in for the game's net.minecraft.locale.Language (plain, not the game).
package net.minecraft.locale;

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
        int[] at = {json.indexOf('{') + 1};
        while (true) {
            String key = string(json, at);
            if (key == null) return;
            at[0] = json.indexOf(':', at[0]) + 1;
            names.put(key, string(json, at));
        }
    }

    private static String string(String s, int[] at) {
        int i = s.indexOf('"', at[0]);
        if (i < 0) return null;
        StringBuilder b = new StringBuilder();
        for (i++; s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                switch (c) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                    default -> b.append(c);
                }
            } else b.append(c);
        }
        at[0] = i + 1;
        return b.toString();
    }
}

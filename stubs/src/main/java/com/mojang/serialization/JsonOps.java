// Stand-in for DataFixerUpper's com.mojang.serialization.JsonOps (plain, not the library).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON as plain Java values (Map, List, String, Number, Boolean, null), with a small reader
 * (Gson is not here).
 */
public class JsonOps implements DynamicOps<Object> {
    public static final JsonOps INSTANCE = new JsonOps();

    public DataResult<String> getStringValue(Object in) { return in instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + in); }
    public DataResult<MapLike<Object>> getMap(Object in) { return in instanceof Map<?, ?> m ? DataResult.success(m::get) : DataResult.error(() -> "Not a map: " + in); }

    /** Parses JSON text: objects become LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
    public Object read(String json) {
        int[] at = {0};
        Object v = value(json, at);
        skip(json, at);
        if (at[0] != json.length()) throw new IllegalArgumentException("Trailing text at " + at[0]);
        return v;
    }

    private static void skip(String s, int[] at) { while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++; }

    private static Object value(String s, int[] at) {
        skip(s, at);
        if (at[0] >= s.length()) throw new IllegalArgumentException("Unexpected end of JSON");
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at[0]++; skip(s, at);
            if (s.charAt(at[0]) == '}') { at[0]++; return m; }
            do {
                skip(s, at);
                String k = (String) value(s, at);
                skip(s, at); expect(s, at, ':');
                m.put(k, value(s, at));
                skip(s, at);
            } while (s.charAt(at[0]++) == ',');
            if (s.charAt(at[0] - 1) != '}') throw new IllegalArgumentException("Expected } at " + (at[0] - 1));
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            at[0]++; skip(s, at);
            if (s.charAt(at[0]) == ']') { at[0]++; return l; }
            do { l.add(value(s, at)); skip(s, at); } while (s.charAt(at[0]++) == ',');
            if (s.charAt(at[0] - 1) != ']') throw new IllegalArgumentException("Expected ] at " + (at[0] - 1));
            return l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char ch = s.charAt(at[0]);
                if (ch != '\\') { b.append(ch); continue; }
                char e = s.charAt(++at[0]);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r'); case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16)); at[0] += 4; }
                    default -> b.append(e);
                }
            }
            at[0]++;
            return b.toString();
        }
        for (String lit : new String[]{"true", "false", "null"})
            if (s.startsWith(lit, at[0])) { at[0] += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
        int start = at[0];
        while (at[0] < s.length() && "+-.eE0123456789".indexOf(s.charAt(at[0])) >= 0) at[0]++;
        String num = s.substring(start, at[0]);
        if (num.isEmpty()) throw new IllegalArgumentException("Unexpected '" + c + "' at " + start);
        return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
    }

    private static void expect(String s, int[] at, char c) {
        if (s.charAt(at[0]) != c) throw new IllegalArgumentException("Expected " + c + " at " + at[0]);
        at[0]++;
    }
}

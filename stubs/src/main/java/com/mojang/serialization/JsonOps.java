// Stand-in for DataFixerUpper's com.mojang.serialization.JsonOps (plain, not the library).
package com.mojang.serialization;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonFormat;

/** JSON as night-config values (Config for objects, List, String, Number, Boolean). */
public class JsonOps implements DynamicOps<Object> {
    public static final JsonOps INSTANCE = new JsonOps();

    public DataResult<String> getStringValue(Object in) { return in instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + in); }
    public DataResult<MapLike<Object>> getMap(Object in) { return in instanceof Config c ? DataResult.success(c.valueMap()::get) : DataResult.error(() -> "Not a map: " + in); }

    /** Parses JSON text. */
    public Object read(String json) {
        return JsonFormat.minimalInstance().createParser().parse(json);
    }
}

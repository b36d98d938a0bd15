// Stand-in for the game's net.minecraft.client.renderer.RenderType (plain, not the game).
package net.minecraft.client.renderer;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

/** How something is drawn: a named kind of draw and the texture it reads. Equal kinds share a buffer. */
public class RenderType {
    public final String name;
    @Nullable public final ResourceLocation texture;

    protected RenderType(String name, @Nullable ResourceLocation texture) { this.name = name; this.texture = texture; }

    /** entityCutout. */
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    /** entityCutoutNoCull. */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    /** entityTranslucent. */
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    /** entityTranslucentEmissive: lit by itself, blended, drawn from both sides. */
    public static RenderType m_234338_(ResourceLocation texture) { return new RenderType("entity_translucent_emissive", texture); }
    /** armorCutoutNoCull. */
    public static RenderType m_110431_(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
    /** outline: the glowing outline of an entity. */
    public static RenderType m_110491_(ResourceLocation texture) { return new RenderType("outline", texture); }

    /**
     * Equal by name and texture here; the game compares by identity and caches one instance per
     * texture.
     */
    @Override public boolean equals(Object o) { return o instanceof RenderType t && t.name.equals(name) && Objects.equals(t.texture, texture); }
    @Override public int hashCode() { return Objects.hash(name, texture); }
    @Override public String toString() { return name + "(" + texture + ")"; }
}

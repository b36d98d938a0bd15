// Stand-in for the game's net.minecraft.client.model.geom.builders.LayerDefinition (plain, not the game).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** A mesh with the size of its texture. */
public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int texW, texH;

    private LayerDefinition(MeshDefinition mesh, int texW, int texH) { this.mesh = mesh; this.texW = texW; this.texH = texH; }

    /** create. */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texW, int texH) { return new LayerDefinition(mesh, texW, texH); }
    /** bakeRoot. */
    public ModelPart m_171564_() { return mesh.m_171576_().m_171583_(texW, texH); }
}

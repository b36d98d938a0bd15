// Stand-in for the game's net.minecraft.client.model.geom.builders.PartDefinition (plain, not the game).
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A part to be baked: its boxes, its pose and its named children. */
public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    /** addOrReplaceChild. */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes, pose);
        // A replaced child's own children are dropped here; the game carries them over.
        children.put(name, child);
        return child;
    }
    /** getChild. */
    public PartDefinition m_171597_(String name) { return children.get(name); }

    /** bake: a new part tree, posed and with that pose kept as its initial pose. */
    public ModelPart m_171583_(int texW, int texH) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(texW, texH)));
        ModelPart part = new ModelPart(cubes.bake(texW, texH), baked);
        part.m_233560_(pose);
        part.m_171322_(pose);
        return part;
    }
}

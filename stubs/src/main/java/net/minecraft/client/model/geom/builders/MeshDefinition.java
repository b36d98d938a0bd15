// Stand-in for the game's net.minecraft.client.model.geom.builders.MeshDefinition (plain, not the game).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

/** A model's part tree before baking. */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new CubeListBuilder(), PartPose.f_171404_);

    /** getRoot. */
    public PartDefinition m_171576_() { return root; }
}

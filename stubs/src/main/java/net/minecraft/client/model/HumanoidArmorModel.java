// Stand-in for the game's net.minecraft.client.model.HumanoidArmorModel (plain, not the game).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid shape armor is drawn on (baked from an armor layer, a little larger than the body). */
public class HumanoidArmorModel<T extends LivingEntity> extends HumanoidModel<T> {
    public HumanoidArmorModel(ModelPart root) { super(root); }
}

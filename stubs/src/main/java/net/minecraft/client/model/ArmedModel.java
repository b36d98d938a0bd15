// Stand-in for the game's net.minecraft.client.model.ArmedModel (plain, not the game).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.HumanoidArm;

/** A model with arms that hold items. */
public interface ArmedModel {
    /** translateToHand. */
    void m_6002_(HumanoidArm arm, PoseStack pose);
}

package com.norrotia.toges.init;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client only: on a dedicated server this class is stripped, so only client code may refer to it.
 */
@OnlyIn(Dist.CLIENT)
public class TogesRenderType {
	/**
	 * Lit at full brightness whatever the light, blended translucent and not culled, so a flat
	 * strip shows from both sides.
	 */
	public static RenderType glowDoubleSided(ResourceLocation texture) {
		return RenderType.m_234338_(texture);
	}
}

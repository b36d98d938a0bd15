// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (plain, not the game).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Registries are created blocks first, so the loader fires them in the order they must fill. */
public class ForgeRegistries {
    /**
     * Each field only creates or looks up an empty registry by its key. Forge has many more
     * registries, and the game fills them with its own entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("block")));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("block_entity_type")));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("entity_type")));
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("item")));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("sound_event")));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("particle_type")));
    public static final IForgeRegistry<PoiType> POI_TYPES = IForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("point_of_interest_type")));
}

// Stand-in for the game's net.minecraft.world.entity.EntityType (plain, not the game).
package net.minecraft.world.entity;

import com.google.common.collect.ImmutableSet;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of entity: how to make one, its category and size, and its name (from the registry). */
public class EntityType<T extends Entity> {
    /** ITEM */ public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    /** ARROW */ public static final EntityType<Arrow> f_20548_ = Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
    /** EXPERIENCE_ORB */ public static final EntityType<ExperienceOrb> f_20570_ = Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("experience_orb");
    /** PLAYER (players are made by their constructors) */ public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final ImmutableSet<Block> immuneTo;
    private final int trackingRange;
    private final String name;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, ImmutableSet<Block> immuneTo, int trackingRange, String name) {
        this.factory = factory; this.category = category; this.dimensions = dimensions; this.fireImmune = fireImmune; this.immuneTo = immuneTo; this.trackingRange = trackingRange; this.name = name;
    }

    /** The registry name, or minecraft:<name> for a type that is not registered. */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key : new ResourceLocation(type.name);
    }

    @Nullable public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** A new entity at the block's bottom centre facing a random way; a mob is finalized for the spawn; then it joins the level. */
    @Nullable public T m_262496_(ServerLevel level, @Nullable BlockPos pos, MobSpawnType spawnType) {
        T e = m_20615_(level);
        if (e == null) return null;
        if (pos != null) e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, Mth.m_14177_(level.f_46441_.m_188501_() * 360.0F), 0.0F);
        if (e instanceof Mob m) {
            m.m_5616_(m.m_146908_());
            m.f_20883_ = m.m_146908_();
            m.m_6518_(level, level.m_6436_(e.m_20183_()), spawnType, null, null);
        }
        level.m_7967_(e);
        return e;
    }

    public MobCategory m_20674_() { return category; }
    public EntityDimensions m_20680_() { return dimensions; }
    public boolean m_20672_() { return fireImmune; }
    /** clientTrackingRange, in chunks: players that near see the entity. */
    public int m_20681_() { return trackingRange; }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return EntityTypeTags.contains(tag, m_20613_(this)); }
    public String m_20675_() { ResourceLocation k = m_20613_(this); return "entity." + k.m_135827_() + "." + k.m_135815_(); }
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }
    @Override public String toString() { return m_20613_(this).toString(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;
        private ImmutableSet<Block> immuneTo = ImmutableSet.of();
        private int trackingRange = 5, updateInterval = 3;
        private boolean velocityUpdates = true;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public Builder<T> m_20714_(Block... blocks) { immuneTo = ImmutableSet.copyOf(blocks); return this; }
        public Builder<T> m_20702_(int range) { trackingRange = range; return this; }
        public Builder<T> m_20717_(int interval) { updateInterval = interval; return this; }
        public Builder<T> setTrackingRange(int range) { return m_20702_(range); }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean v) { velocityUpdates = v; return this; }
        /**
         * The update interval and velocity-update setting are dropped here, while the game's type
         * keeps both for its tracker.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, dimensions, fireImmune, immuneTo, trackingRange, name); }
    }
}

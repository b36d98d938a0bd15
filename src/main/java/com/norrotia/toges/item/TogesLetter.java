/*
 * An item the player holds in use and releases to summon a TogeEntity. Release after at least 5
 * ticks of use, on the server, looks for a spawn spot within 8 blocks, spawns the entity in fight
 * mode, then sets a cooldown, sends particles and takes one item unless the player's ability flag
 * is set. The static helpers chain: the entity overload calls the level overload, which calls the
 * point-of-interest search, which calls the random air search, and then drops the result toward
 * the first solid block below it. The tooltip shows three gray description lines.
 */
package com.norrotia.toges.item;

import com.norrotia.toges.entity.toge.TogeEntity;
import com.norrotia.toges.init.TogesEntityType;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class TogesLetter extends Item {

    public TogesLetter() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.TOOT_HORN;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        // A large maximum makes 72000 minus the remaining ticks equal to the ticks held.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Only starts using; all the work happens on release.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            // For example, timeLeft 71996 gives i = 4 and the method returns with nothing done,
            // while 71990 gives 10 and goes on.
            int i = this.m_8105_(itemstack) - timeLeft;
            if (i < 5) {
                return;
            }

            // Spawning runs only on a ServerLevel, but the stat on the last line of the block is
            // awarded on any side once the 5-tick threshold passes.
            if (world instanceof ServerLevel serverLevel) {
                BlockPos blockPosSpawn = findSpawnPositionNearFillOnBlock(player, 8);
                if (blockPosSpawn != null) {
                    // If the spawn call returns null, no cooldown is set and no item is used.
                    TogeEntity entity = TogesEntityType.TOGE.get().m_262496_(serverLevel, blockPosSpawn, MobSpawnType.EVENT);
                    if (entity != null) {
                        // The motion is zeroed after the fight flag is set, so the mob starts
                        // still.
                        entity.isFight = true;
                        entity.m_20334_(0, 0, 0);
                        // The 120-tick cooldown applies only when a mob was actually spawned.
                        player.m_36335_().m_41524_(this, 120);
                        for (int i2 = 0; i2 < 60; ++i2) {
                            // Sixty sends at positions computed from the entity with a spread of
                            // 1.5.
                            serverLevel.m_8767_(ParticleTypes.f_123760_, entity.m_20208_(1.5), entity.m_20187_(), entity.m_20262_(1.5), 0, 0, 0, 0, 0);
                        }

                        // The stack shrinks by one only when the player's m_150110_().f_35937_
                        // flag is false.
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                    }
                }
            }
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    public static BlockPos findSpawnPositionNear(LevelReader reader, BlockPos pos, int distance) {
        // Default result if none of the 128 random tries finds a match.
        BlockPos blockpos = pos.m_7494_();
        for (int i = 0; i < 128; ++i) {
            // The offset from nextInt(distance * 2) - distance runs from -distance to distance -
            // 1, so -8 to 7 for a distance of 8.
            int j = pos.m_123341_() + RandomSource.m_216327_().m_188503_(distance * 2) - distance;
            // The Y offset is 0 to distance - 1 above pos, and the candidate is then moved three
            // more m_7494_() steps, the same step used for the default.
            BlockPos blockPos2 = (new BlockPos(j, pos.m_123342_() + RandomSource.m_216327_().m_188503_(distance), pos.m_123343_() + RandomSource.m_216327_().m_188503_(distance * 2) - distance)).m_7494_().m_7494_().m_7494_();
            BlockState blockstate = reader.m_8055_(blockPos2);
            // The first candidate whose state passes m_60795_() is taken and the loop stops.
            if (blockstate.m_60795_()) {
                blockpos = blockPos2;
                break;
            }
        }

        return blockpos;
    }

    public static BlockPos findSpawnPositionNearFillOnBlock(LivingEntity entity, int distance) {
        // Uses the entity's own level and position as the search center.
        return findSpawnPositionNearFillOnBlock(entity.m_9236_(), entity.m_20183_(), distance);
    }

    public static BlockPos findSpawnPositionNearFill(LevelReader reader, BlockPos pos, int distance) {
        if (reader instanceof ServerLevel serverLevel) {
            PoiManager poiManager = serverLevel.m_8904_();
            // Any point of interest of type PoiTypes.f_218061_ within distance counts, whatever
            // its occupancy, because the position filter always accepts.
            Optional<BlockPos> optional = poiManager.m_27186_((poiType) -> {
                return poiType.m_203565_(PoiTypes.f_218061_);
            }, (poiPos) -> {
                return true;
            }, pos, distance, PoiManager.Occupancy.ANY);
            // If no point of interest is found, the search is centered on the given position.
            BlockPos blockpos = optional.orElse(pos);
            return findSpawnPositionNear(serverLevel, blockpos, distance);
        } else {
            // Readers that are not a ServerLevel skip the point-of-interest step.
            return findSpawnPositionNear(reader, pos, distance);
        }
    }

    // Lowers the found position onto the first non-air block below it.
    public static BlockPos findSpawnPositionNearFillOnBlock(LevelReader reader, BlockPos pos, int distance) {
        BlockPos blockpos = findSpawnPositionNearFill(reader, pos, distance);
        // If the block directly below is not air by m_60795_(), the candidate is returned
        // unchanged.
        BlockState state = reader.m_8055_(new BlockPos(blockpos.m_123341_(), blockpos.m_123342_() - 1, blockpos.m_123343_()));
        if (state.m_60795_()) {
            // The scan reaches distance * 4 blocks down, so 32 for a distance of 8; if nothing
            // solid is found, the unlowered candidate is kept.
            for (int i = 0; i < distance * 4; i++) {
                BlockState state1 = reader.m_8055_(new BlockPos(blockpos.m_123341_(), blockpos.m_123342_() - i, blockpos.m_123343_()));
                if (!state1.m_60795_()) {
                    // Returns the block above the hit; for a candidate at y 70 with the first
                    // solid block at y 65, i is 5 and the result is y 66.
                    return new BlockPos(blockpos.m_123341_(), blockpos.m_123342_() - i + 1, blockpos.m_123343_());
                }
            }
        }
        return blockpos;
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // The parent's lines come first, followed by the three description lines in order 0, 1, 2.
        super.m_7373_(itemstack, world, tooltip, flag);
        tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        tooltip.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        // The keys are the m_5524_() result with ".desc_0", ".desc_1" or ".desc_2" appended.
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }

    public MutableComponent getDisplayName_2() {
        return Component.m_237115_(this.m_5524_() + ".desc_2");
    }
}

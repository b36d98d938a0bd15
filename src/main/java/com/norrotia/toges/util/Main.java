package com.norrotia.toges.util;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Main {
    /**
     * Returns null when no matching entity's padded box is crossed by the ray within maxDistance.
     */
    public static Entity getTargetedEntityBase(Player player, double maxDistance, boolean requireVisible) {
        Level world = player.m_9236_();

        // Calculate the start and end points of the ray (line of sight)
        Vec3 startVec = player.m_20299_(1.0f); // Player's eye position
        Vec3 lookVec = player.m_20252_(1.0f).m_82490_(maxDistance); // Player's view direction, scaled to max range
        Vec3 endVec = startVec.m_82549_(lookVec); // End point based on max range

        // Define an area to search for entities (a box from start to end)
        AABB searchBox = new AABB(startVec, endVec).m_82400_(1.0);

        // Get all pickable entities within this area
        List<Entity> entities = world.m_6249_(player, searchBox, entity -> entity.m_6087_() && entity != player);

        Entity closestEntity = null;
        // Starting at maxDistance drops hits past the range, and the strict comparison keeps the
        // earlier entity on equal distances.
        double closestDistance = maxDistance;

        for (Entity entity : entities) {
            // Check if the entity's bounding box intersects the line of sight ray
            AABB entityBox = entity.m_20191_().m_82400_(0.5); // Slight padding for easier targeting
            // Empty when the eye-to-end segment misses the padded box, so entities in the search
            // box but off the ray are skipped; eyes inside the box hit it where they are.
            Optional<Vec3> optionalHit = entityBox.m_82390_(startVec) ? Optional.of(startVec) : entityBox.m_82371_(startVec, endVec);

            if (optionalHit.isPresent()) {
                double distance = startVec.m_82554_(optionalHit.get());
                if (distance < closestDistance) {
                    // When requested, only entities passing the visibility and line of sight checks count
                    if (!requireVisible || !entity.m_20145_() && player.m_142582_(entity)) {
                        closestDistance = distance;
                        closestEntity = entity;
                    }
                }
            }
        }

        return closestEntity;
    }

    public static Entity getTargetedEntity(Player player, double maxDistance) {
        return getTargetedEntity(player, maxDistance, false);
    }

    /**
     * With requireVisible set, the entity is checked again and null is returned instead of a
     * failing entity; with it clear, the base result passes through unchanged.
     */
    public static Entity getTargetedEntity(Player player, double maxDistance, boolean requireVisible) {
        Entity entity = getTargetedEntityBase(player, maxDistance, requireVisible);
        if (requireVisible && entity != null && entity.m_20145_()) {
            return null; // Skip entities that fail the visibility check
        }
        if (requireVisible && entity != null && !player.m_142582_(entity)) {
            return null; // Skip entities behind blocks
        }
        return entity;
    }
}

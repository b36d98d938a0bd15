// Stand-in for the game's net.minecraft.world.entity.item.ItemEntity (plain, not the game).
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack: falls, waits out its pickup delay, and vanishes after 6000 ticks or once emptied. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.item = stack;
        this.m_20334_(this.f_19796_.m_188500_() * 0.2D - 0.1D, 0.2D, this.f_19796_.m_188500_() * 0.2D - 0.1D);
    }

    protected void m_8097_() {}

    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) { this.m_146870_(); return; }
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82542_(0.98D, 0.98D, 0.98D));
        if (++age >= 6000 && !this.m_9236_().f_46443_) this.m_146870_();
    }

    public ItemStack m_32055_() { return item; }


    public boolean m_32063_() { return pickupDelay > 0; }


    /**
     * The game also saves the stack under "Item"; this stub does not, so a loaded entity has an
     * empty stack and its first tick removes it.
     */
    public void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
    }

    public void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
    }
}

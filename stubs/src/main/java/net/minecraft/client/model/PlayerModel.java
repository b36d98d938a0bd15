// Stand-in for the game's net.minecraft.client.model.PlayerModel (plain, not the game).
package net.minecraft.client.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid with the player's outer layer (sleeves, pants, jacket, found by name) that follows the limbs, an ear and a cloak. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** leftSleeve, rightSleeve, leftPants, rightPants, jacket. */
    public final ModelPart f_103374_, f_103375_, f_103376_, f_103377_, f_103378_;
    private final ModelPart cloak, ear;

    /**
     * slim is ignored here; in the game a slim model moves held items half a pixel inward.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root, RenderType::m_110473_);
        ear = root.m_171324_("ear");
        cloak = root.m_171324_("cloak");
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    protected Iterable<ModelPart> m_5608_() { return Iterables.concat(super.m_5608_(), ImmutableList.of(f_103376_, f_103377_, f_103374_, f_103375_, f_103378_)); }

    /** The outer layer follows the limbs and body it covers. */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103376_.m_104315_(f_102814_);
        f_103377_.m_104315_(f_102813_);
        f_103374_.m_104315_(f_102812_);
        f_103375_.m_104315_(f_102811_);
        f_103378_.m_104315_(f_102810_);
    }

    public void m_8009_(boolean visible) {
        super.m_8009_(visible);
        for (ModelPart p : new ModelPart[]{f_103374_, f_103375_, f_103376_, f_103377_, f_103378_, cloak, ear}) p.f_104207_ = visible;
    }
}

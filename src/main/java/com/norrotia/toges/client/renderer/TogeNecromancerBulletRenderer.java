package com.norrotia.toges.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrotia.toges.client.model.TogeNecromancerBulletModel;
import com.norrotia.toges.entity.projectile.TogeNecromancerBulletEntity;
import com.norrotia.toges.init.TogesRenderType;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class TogeNecromancerBulletRenderer extends EntityRenderer<TogeNecromancerBulletEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("toges", "textures/entity/toge_necromancer_bullet.png");
    private static final ResourceLocation OUT_LOCATION = new ResourceLocation("toges", "textures/entity/toge_necromancer_bullet_out.png");
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("toges", "textures/entity/toge_necromancer_bullet_glow.png");

    private final TogeNecromancerBulletModel model;

    // 禁用视锥体剔除，让尾迹始终可见
    @Override
    public boolean m_5523_(TogeNecromancerBulletEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        return true;
    }

    public TogeNecromancerBulletRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // One model instance serves both model passes, and each pass calls setupAnim again before
        // drawing.
        this.model = new TogeNecromancerBulletModel(pContext.m_174023_(TogeNecromancerBulletModel.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(TogeNecromancerBulletEntity pEntity, BlockPos pPos) {
        return 15;
    }

    public void m_7392_(TogeNecromancerBulletEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // 渲染外壳
        pPoseStack.m_85836_();
        pPoseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        // f blends f_19859_ toward m_146908_() by pPartialTicks, and f1 blends f_19860_ toward
        // m_146909_(); both angles feed setupAnim in both passes.
        float f = Mth.m_14189_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_());
        float f1 = Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_());
        this.model.setupAnim(0.0F, f, f1);
        VertexConsumer vertexConsumer = pBuffer.m_6299_(this.model.m_103119_(this.m_5478_(pEntity)));
        // Colour multipliers stay at 1 and alpha is 0.3, so the main texture is drawn faint
        // beneath the full-alpha pass that follows.
        this.model.m_7695_(pPoseStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.3F);
        pPoseStack.m_85849_();

        // 渲染外发光边框
        pPoseStack.m_85836_();
        pPoseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        // The texture comes from getGlowTextureLocation, which returns OUT_LOCATION; GLOW_LOCATION
        // is used only by the trail.
        vertexConsumer = pBuffer.m_6299_(RenderType.m_110452_(this.getGlowTextureLocation(pEntity)));
        this.model.setupAnim(0.0F, f, f1);
        this.model.m_7695_(pPoseStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pPoseStack.m_85849_();

        // 渲染尾迹
        pPoseStack.m_85836_();
        renderTrail(pEntity, pPartialTicks, pPoseStack, pBuffer);
        pPoseStack.m_85849_();

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    private void renderTrail(TogeNecromancerBulletEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        List<TogeNecromancerBulletEntity.TrailPoint> trailPoints = entity.getTrailPoints();
        // Fewer than two points cannot form a segment, so nothing is drawn.
        if (trailPoints.size() < 2) return;

        poseStack.m_85836_();

        VertexConsumer consumer = buffer.m_6299_(TogesRenderType.glowDoubleSided(GLOW_LOCATION));

        // Both matrices are read once and the pose is not changed below, so every vertex shares
        // this transform.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_252943_();

        // 计算随寿命的淡出
        int currentLife = entity.life;
        // globalFade is currentLife / 120. Past a life of about 171 the factor 1 - 0.7 *
        // globalFade turns negative, and the clamp below turns that into alpha 0.
        int maxLife = 120;

        // 预计算每个点的透明度和宽度
        int pointCount = trailPoints.size();
        float[] widths = new float[pointCount];
        float[] alphas = new float[pointCount];
        for (int i = 0; i < pointCount; i++) {
            TogeNecromancerBulletEntity.TrailPoint point = trailPoints.get(i);
            int age = currentLife - point.createdAt;
            // Example: a point created 5 ticks ago on a bullet at life 60 gets ageFade 0.75 and
            // globalFade 0.5. That gives alpha = min(0.6, 0.8 * 0.75 * 0.65) = 0.39 and width =
            // 0.12 * 0.75 = 0.09. A point 20 or more ticks old gets width 0 and alpha 0.
            float ageFade = 1.0F - Math.min(1.0F, age / 20.0F);
            float globalFade = (float) currentLife / maxLife;

            // 透明度: alpha * (1 - life_ratio * 0.7)
            float alpha = Math.min(0.6F, 0.8F * ageFade * (1.0F - globalFade * 0.7F));
            alphas[i] = Math.max(0.0F, alpha);

            // 宽度渐变: base_width * age_fade
            widths[i] = 0.12F * ageFade;
        }

        // 以实体插值位置为原点
        // Points are offset by the position interpolated with partialTick, the same tick fraction
        // used for the model's angles.
        Vec3 entityPos = entity.m_20318_(partialTick);

        // 固定的参考轴
        Vec3 camRight = new Vec3(1, 0, 0);
        Vec3 camUp = new Vec3(0, 1, 0);

        // 渲染尾迹段
        for (int i = 0; i < pointCount - 1; i++) {
            TogeNecromancerBulletEntity.TrailPoint p1 = trailPoints.get(i);
            TogeNecromancerBulletEntity.TrailPoint p2 = trailPoints.get(i + 1);

            // Each stored position becomes an offset from the entity position, so segments are
            // placed relative to the current pose origin.
            Vec3 pos1 = p1.position.m_82546_(entityPos);
            Vec3 pos2 = p2.position.m_82546_(entityPos);

            Vec3 direction = pos2.m_82546_(pos1).m_82541_();
            // The side vector is built from the up axis and the segment direction. When that
            // result is nearly zero (squared length under 1e-4), the x axis is used instead. It is
            // then normalized so w1 and w2 are exact half-widths.
            Vec3 right = camUp.m_82537_(direction);
            if (right.m_82556_() < 1.0e-4) {
                right = camRight.m_82537_(direction);
            }
            right = right.m_82541_();

            float w1 = widths[i];
            // Each segment takes the widths and alphas of its own two endpoints, so the size and
            // fade vary along the ribbon.
            float w2 = widths[i + 1];
            float a1 = alphas[i];
            float a2 = alphas[i + 1];

            // 紫色主题
            int cr = 180, cg = 80, cb = 230;

            // 四个顶点
            Vec3 v1L = pos1.m_82549_(right.m_82490_(-w1));
            // Each end spreads w on both sides, so w = 0.09 gives a ribbon 0.18 wide. Corners are
            // emitted as 1L, 1R, 2R, 2L to trace the quad's outline.
            Vec3 v1R = pos1.m_82549_(right.m_82490_(w1));
            Vec3 v2L = pos2.m_82549_(right.m_82490_(-w2));
            Vec3 v2R = pos2.m_82549_(right.m_82490_(w2));

            // UV 映射
            addVertex(consumer, matrix, normalMatrix, v1L, cr, cg, cb, (int)(a1 * 255), 0.0f, 0.0f);
            // u runs across the ribbon and v along it; an alpha of 0.39 becomes (int)(0.39 * 255)
            // = 99.
            addVertex(consumer, matrix, normalMatrix, v1R, cr, cg, cb, (int)(a1 * 255), 1.0f, 0.0f);
            addVertex(consumer, matrix, normalMatrix, v2R, cr, cg, cb, (int)(a2 * 255), 1.0f, 1.0f);
            addVertex(consumer, matrix, normalMatrix, v2L, cr, cg, cb, (int)(a2 * 255), 0.0f, 1.0f);
        }

        poseStack.m_85849_();
    }

    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normalMatrix,
                          Vec3 pos, int r, int g, int b, int a, float u, float v) {
        // Every vertex gets the no-overlay value, packed light 15728880 and a fixed normal of (0,
        // 1, 0), whichever way the quad faces.
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
            .m_6122_(r, g, b, a)
            .m_7421_(u, v)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(15728880)  // 全亮
            .m_252939_(normalMatrix, 0.0f, 1.0f, 0.0f)
            .m_5752_();
    }

    public ResourceLocation m_5478_(TogeNecromancerBulletEntity pEntity) {
        // Supplies the texture for the first, alpha 0.3 model pass in m_7392_.
        return LOCATION;
    }

    public ResourceLocation getGlowTextureLocation(TogeNecromancerBulletEntity pEntity) {
        return OUT_LOCATION;
    }
}

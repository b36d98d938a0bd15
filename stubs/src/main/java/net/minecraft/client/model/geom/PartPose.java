// Stand-in for the game's net.minecraft.client.model.geom.PartPose (plain, not the game).
package net.minecraft.client.model.geom;

/** A part's pivot offset (1/16 block) and rotation (radians). */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    /** ZERO. */
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0);

    /** offset. */
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(x, y, z, 0, 0, 0); }
    /** offsetAndRotation. */
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { return new PartPose(x, y, z, xRot, yRot, zRot); }
}

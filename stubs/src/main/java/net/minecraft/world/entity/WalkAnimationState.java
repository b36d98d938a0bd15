// Stand-in for the game's net.minecraft.world.entity.WalkAnimationState (plain, not the game).
package net.minecraft.world.entity;

/** Limb swing: speed eases toward how fast the entity moves, position adds it up. */
public class WalkAnimationState {
    private float speed, position;

    public void m_267771_(float s) { speed = s; }
    public void m_267566_(float target, float ease) { speed += (target - speed) * ease; position += speed; }
    public float m_267731_() { return speed; }
    public float m_267756_() { return position; }
}

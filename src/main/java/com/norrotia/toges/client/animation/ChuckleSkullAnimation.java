package com.norrotia.toges.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder clips for the Chuckleskull and the Chuckle Vanguard: each has its length but no
 * channels yet, so playing one leaves the parts in their pose.
 */
public class ChuckleSkullAnimation {
	/**
	 * RUN, WALK, SHIELD and NORMALBASE take the extra m_232274_ step, while START and ATTACK do
	 * not. Example lengths: WALK 1.5, START 2.0, ATTACK 0.25.
	 */
	public static final AnimationDefinition RUN = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.5F).m_232274_().m_232282_();
	public static final AnimationDefinition SHIELD = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition NORMALBASE = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition START = AnimationDefinition.Builder.m_232275_(2.0F).m_232282_();
	public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.25F).m_232282_();
}

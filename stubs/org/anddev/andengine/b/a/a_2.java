/*
 * Stand-in for the obfuscated AndEngine ParticleSystem (GLES1, 2011): only the members this
 * project calls. No rendering, so no particle is ever spawned; it keeps its emitter, initializers
 * and modifiers.
 */
package org.anddev.andengine.b.a;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.Entity;

public class a_2 extends Entity {

	private final org.anddev.andengine.b.a.b.b emitter;
	private final float rateMinimum;
	private final float rateMaximum;
	private final int particlesMaximum;
	private final org.anddev.andengine.opengl.a.b.c textureRegion;
	private final List<Object> initializers = new ArrayList<Object>();
	private final List<Object> modifiers = new ArrayList<Object>();

	public a_2(org.anddev.andengine.b.a.b.b pEmitter, float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		this.emitter = pEmitter;
		this.rateMinimum = pRateMinimum;
		this.rateMaximum = pRateMaximum;
		this.particlesMaximum = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
	}

	/** addParticleInitializer */
	public void a(org.anddev.andengine.b.a.a.c pInitializer) {
		initializers.add(pInitializer);
	}

	/** addParticleInitializer */
	public void a(org.anddev.andengine.b.a.a.d pInitializer) {
		initializers.add(pInitializer);
	}

	/** addParticleInitializer */
	public void a(org.anddev.andengine.b.a.a.g pInitializer) {
		initializers.add(pInitializer);
	}

	/** addParticleModifier */
	public void a(org.anddev.andengine.b.a.c.a pModifier) {
		modifiers.add(pModifier);
	}
}

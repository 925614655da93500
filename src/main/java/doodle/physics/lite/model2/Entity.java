/*
 * Base game object that adds to Group's item list a kind number, a Box2D body, a list of event
 * objects, a layer, a mesh, timing values and an alive flag, each set through its own setter.
 */
package doodle.physics.lite.model2;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.a.a_2;

import doodle.physics.lite.data.factory.EntityFactory;

public class Entity extends Group {
	protected int kind = 0;
	protected Body body;
	protected List<org.anddev.andengine.g.a.a.d> events = new ArrayList<org.anddev.andengine.g.a.a.d>();
	protected a_2 layer;
	protected org.anddev.andengine.opengl.a.b.c mesh;
	protected long timestamp;
	protected long elapsed = 0;
	protected boolean alive = true;

  /**
   * The kind is taken from the EntityFactory singleton's nextKind at construction, so the zero in
   * the field initializer is always replaced.
   */
  public Entity() {
    this.kind = EntityFactory.getInstance().nextKind();
  }

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void addEvent(org.anddev.andengine.g.a.a.d event) {
		this.events.add(event);
	}

	public void setLayer(a_2 layer) {
		this.layer = layer;
	}
	
	public void setMesh(org.anddev.andengine.opengl.a.b.c mesh) {
		this.mesh = mesh;
	}
	
	public void setElapsed(long elapsed) {
		this.elapsed = elapsed;
	}
	
	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public int getKind() {
		return kind;
	}

	public Body getBody() {
		return body;
	}

	/**
	 * Returns the live event list itself, so callers that add or remove through it change this
	 * entity's events.
	 */
	public List getEvents() {
		return events;
	}

	public long getTimestamp() {
		return timestamp;
	}
	
	public long getElapsed() {
		return elapsed;
	}
}

/*
 * Robolectric tests that draw strokes on a running level through LevelPlayer, then check the
 * bodies and revolute joints in the game's physics world. Each test starts from saved progress 20,
 * so that any level up to 20 can be picked, and tears the activity down afterwards. The level
 * already holds joints of its own, so the joint list is copied before a stroke and the old joints
 * are removed from the list taken after it.
 */
package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

import doodle.physics.lite.level.LevelManager;
import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.model.Anchor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Closed strokes become bodies joined to the pivots they cover; small, still,
 * two-point and thin strokes; the drawn lines go after each stroke.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

	private LevelPlayer player;

	@Before
	public void start() throws IOException {
		// Progress 20 is written to the progress file before the menu starts, so the level select
		// offers levels 1..20.
		player = LevelPlayer.start(20);
	}

	@After
	public void stop() {
		player.game.controller.pause().stop().destroy();
	}

	/** The body of the shape drawn last. */
	private Body drawn() {
		final PlayLevel level = player.level();
		// The last entry of balls is the newest shape, so this must be read right after the stroke
		// that made it.
		return level.balls.get(level.balls.size() - 1).getBody();
	}

	private static List<Joint> joints() {
		return LevelScene.getInstance().getPhysicsWorld().f();
	}

	private static int lines() {
		// The child count of the layer at LevelScene.layerCenter is read as the number of drawn
		// lines still on screen.
		return LevelScene.getInstance().getGameScene().b(LevelScene.layerCenter).getChildCount();
	}

	/** A block in free air on level pId; its velocity 0.8 s after it is drawn. */
	private Vector2 fall(int pId) {
		player.play(pId);
		player.block(550, 150);
		// The stroke has 5 points at 0.05 s each, then 0.15 s and 0.65 s of waiting, so the
		// velocity is read 0.8 s after the finger lifts.
		final Vector2 velocity = drawn().getLinearVelocity().cpy();
		// Back leaves the level, so the next fall call can pick another one.
		player.game.key(KeyEvent.KEYCODE_BACK);
		return velocity;
	}

	@Test
	public void aClosedStrokeIsJoinedToThePivotsItCoversAndFallsUnderTheLevelsGravity() {
		player.play(3);
		final int bodies = LevelPlayer.bodies().size();
		final List<Joint> before = joints();
		// Worked through: the length is 262.5 px, so n = 6 moves. The offset is -16.8,14.2, and oy
		// is already positive, so it is kept. This gives a closed 15-point stroke: the start point
		// twice, 7 points along the edge, then 7 offset points coming back.
		player.ramp(220, 170, 390, 370);
		assertEquals(0, lines());
		assertEquals(bodies + 1, LevelPlayer.bodies().size());
		final Body ramp = drawn();
		assertEquals(BodyType.DynamicBody, ramp.getType());
		final List<Joint> made = joints();
		made.removeAll(before);
		// Two new joints are made, one for each pivot the ramp covers. In each, the ramp is bodyB
		// and the motor is off.
		assertEquals(2, made.size());
		final Set<Body> pinned = new HashSet<Body>();
		for (Joint joint : made) {
			assertEquals(ramp, joint.getBodyB());
			assertFalse(((RevoluteJoint) joint).isMotorEnabled());
			pinned.add(joint.getBodyA());
		}
		// The pivots are matched in metres, for example 237.1 px / 32 ≈ 7.41 m, to within 0.05 m.
		assertEquals(LevelPlayer.pivots(237.1f, 207.1f, 347.6f, 337.1f), pinned);
		final Vector2 at = ramp.getPosition().cpy();
		player.game.idle(1);
		// Two revolute joints at different points leave the ramp no freedom, so after 1 s it has
		// moved less than 0.02 m.
		assertEquals(0, at.dst(ramp.getPosition()), 0.02f);
		player.game.key(KeyEvent.KEYCODE_BACK);

		// Gravity (x;y): 0;9.1 on level 3, 2.5;9.1 on level 8, 0;4 on level 13.
		final Vector2 earth = fall(3);
		final Vector2 wind = fall(8);
		final Vector2 moon = fall(13);
		assertTrue(earth.y > 3);
		assertEquals(0, earth.x, 1e-3);
		// Each block falls from rest for the same time, so its velocity is in proportion to
		// gravity. The wind level's x:y matches 2.5:9.1, and the moon's y speed is about 0.44 of
		// earth's.
		assertEquals(2.5 / 9.1, wind.x / wind.y, 0.01);
		assertEquals(4 / 9.1, moon.y / earth.y, 0.03);
	}

	@Test
	public void aShapeOverAMotorisedPivotTurnsWithItsMotor() {
		// A motorised pivot, as the level file writes "x,y,1,speed,torque": level 3's upper pivot.
		final Anchor anchor = (Anchor) LevelManager.getInstance().getLevel(3L).getJoints().get(4);
		// This edits the cached LevelData before play(3) builds the level. With limited set, the
		// lower and upper limits take the roles of speed and torque, so the joint made below is
		// expected to have motor speed 2.
		anchor.setLimited(true);
		anchor.setLowerLimit(2);
		anchor.setUpperLimit(5000);
		player.play(3);
		final List<Joint> before = joints();
		// The block covers 222..252 by 192..220 px, which takes in only that pivot, so exactly one
		// joint is made.
		player.block(222, 192);
		final List<Joint> made = joints();
		made.removeAll(before);
		assertEquals(1, made.size());
		final RevoluteJoint motor = (RevoluteJoint) made.get(0);
		assertTrue(motor.isMotorEnabled());
		assertEquals(2, motor.getMotorSpeed(), 1e-6);
		assertEquals(drawn(), motor.getBodyB());
		// A torque of 5000 lets the motor hold the shape at its speed of 2 rad/s, to within 0.05.
		assertEquals(2, drawn().getAngularVelocity(), 0.05);
	}

	@Test
	public void smallStillTwoPointAndThinStrokesMakeNoShapeAndSmallOrStillOnesAPivot() {
		player.play(3);
		final int bodies = LevelPlayer.bodies().size();
		final long down = SystemClock.uptimeMillis();
		// All three events share one down time, so they form a single stroke. Its first two points
		// coincide, leaving two distinct points, and one line shows while the finger is still
		// down.
		player.touch(down, MotionEvent.ACTION_DOWN, 500, 300);
		player.touch(down, MotionEvent.ACTION_MOVE, 500, 300);
		player.touch(down, MotionEvent.ACTION_MOVE, 560, 300);
		assertEquals(1, lines());
		player.touch(down, MotionEvent.ACTION_UP, 560, 300);
		player.game.idle(0.5);
		// Thin: 150 px long, 4 px high.
		player.draw(new float[] { 500, 300, 500, 300, 650, 300, 500, 304 });
		// Still for 0.1 s.
		player.draw(new float[] { 600, 200, 600, 200 });
		assertEquals(0, lines());
		assertEquals(bodies, LevelPlayer.bodies().size());
		// Still for 0.3 s.
		player.game.stroke(new float[] { 600, 200, 600, 200 }, 0.15);
		player.game.idle(0.35);
		// Closed, 23 px round.
		player.draw(new float[] { 650, 100, 650, 100, 661, 100, 651, 102 });
		assertEquals(0, lines());
		// The two new bodies are the two pivots. No stroke in this test made a drawn shape, so
		// balls stays empty.
		assertEquals(bodies + 2, LevelPlayer.bodies().size());
		assertEquals(2, LevelPlayer.pivots(600, 200, 651, 102).size());
		assertTrue(player.level().balls.isEmpty());
	}
}

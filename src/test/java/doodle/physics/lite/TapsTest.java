/*
 * Starts a game at progress 20 and drives taps, double taps and touch drags through LevelPlayer.
 * The first test places two pivots in level 7, draws a ramp that gets joined to them, then pushes
 * a block and expects the level won. The second draws a block and removes it, checks that two slow
 * taps add nothing, then places a pivot and removes it with a double tap near it, comparing body
 * counts and sprite counts on the scene's layers.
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
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.model2.Collider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A double tap removes a shape or a placed pivot, or places a pivot on empty
 * space; pressing on a shape and releasing elsewhere pushes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TapsTest {

	private LevelPlayer player;

	@Before
	public void start() throws IOException {
		player = LevelPlayer.start(20);
	}

	@After
	public void stop() {
		player.game.controller.pause().stop().destroy();
	}

	@Test
	public void doubleTapsPlacePivotsForARampAndAPushSendsTheBallHome() {
		player.play(7);
		player.doubleTap(217, 198.4f);
		player.doubleTap(327.5f, 334.9f);
		// Whatever joints f() lists before the ramp is drawn, so the joints added with the ramp
		// can be picked out afterwards.
		final List<Joint> joints = LevelScene.getInstance().getPhysicsWorld().f();
		player.ramp(200, 160, 370, 370);
		final Set<Body> pinned = new HashSet<Body>();
		for (Joint joint : LevelScene.getInstance().getPhysicsWorld().f()) {
			if (!joints.contains(joint)) {
				// The new joints' first bodies must be the two pivot bodies at the tapped points;
				// the size check makes sure they are two different ones.
				pinned.add(joint.getBodyA());
			}
		}
		assertEquals(LevelPlayer.pivots(217, 198.4f, 327.5f, 334.9f), pinned);
		assertEquals(2, pinned.size());
		player.block(90, 69);
		// Index 1, as the ramp drawn before it is at index 0.
		final Body block = player.level().balls.get(1).getBody();
		// All three events share one down time, so they form one gesture.
		final long down = SystemClock.uptimeMillis();
		player.touch(down, MotionEvent.ACTION_DOWN, 105, 83);
		player.game.idle(0.05);
		player.touch(down, MotionEvent.ACTION_MOVE, 180, 83);
		player.game.idle(0.05);
		// From the press at 105,83 to the release at 230,93 the drag is 125 px across and 10 px
		// down, giving the 12.5 and 1 checked below.
		player.touch(down, MotionEvent.ACTION_UP, 230, 93);
		// A tenth of the drag, in metres per second.
		assertEquals(12.5, block.getLinearVelocity().x, 1e-4);
		assertEquals(1, block.getLinearVelocity().y, 1e-4);
		assertEquals("Level 7", player.results(10).get(0));
		assertEquals(3, player.game.texts().size());
	}

	@Test
	public void doubleTapsRemoveShapesAndPlacedPivotsAndSlowTapsDoNothing() {
		player.play(3);
		final int bodies = LevelPlayer.bodies().size();
		// The title layer's sprite count before drawing; removing the block must bring it back to
		// this number.
		final int sprites = LevelScene.getInstance().getGameScene().b(LevelScene.layerTitle).getChildCount();
		player.block(110, 79);
		final Collider block = player.level().balls.get(0);
		// A double tap on the block removes both its body and its sprite.
		player.doubleTap(125, 93);
		assertTrue(player.level().balls.isEmpty());
		assertFalse(LevelPlayer.bodies().contains(block.getBody()));
		assertEquals(sprites, LevelScene.getInstance().getGameScene().b(LevelScene.layerTitle).getChildCount());
		// Two taps 0.2 s apart are no double tap.
		player.game.tap(600, 200);
		player.game.tap(600, 200);
		assertEquals(bodies, LevelPlayer.bodies().size());
		// Waiting 0.3 s keeps the last single tap from pairing with the double tap that follows.
		player.game.idle(0.3);
		player.doubleTap(600, 200);
		assertEquals(1, LevelPlayer.pivots(600, 200).size());
		// Within 40 px of the pivot.
		player.doubleTap(620, 230);
		// The body count is back to its start and the bottom layer holds only the level's own
		// joint sprites, so the placed pivot is gone.
		assertEquals(bodies, LevelPlayer.bodies().size());
		assertEquals(LevelScene.getInstance().getLevelData().getJoints().size(),
				LevelScene.getInstance().getGameScene().b(LevelScene.layerBottom).getChildCount());
	}
}

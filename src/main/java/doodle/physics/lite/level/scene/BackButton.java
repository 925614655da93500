/*
 * Menu button bound to a LevelScene: an event whose e() is 1 triggers vibrate(2),
 * levelFlow.goBack() and GameConfig.gameState = 0, and a returns true for every event.
 */
package doodle.physics.lite.level.scene;

import doodle.physics.lite.GameConfig;

import org.anddev.andengine.e.a.a_2;

class BackButton extends org.anddev.andengine.b.d.c{
	
     final LevelScene level;
     
      BackButton(LevelScene level, float pX, float pY, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.level = level;
	}

      @Override
	 public boolean a(a_2 pSceneTouchEvent,float pX,
	   float pY) {
	  if(pSceneTouchEvent.e() == 1) {
		  this.level.haptics.vibrate(2);
		  this.level.levelFlow.goBack();
		  GameConfig.gameState = 0;
	  }
	  return true;
	 
	 }


}

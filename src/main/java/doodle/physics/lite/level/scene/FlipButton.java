/*
 * Button bound to a LevelScene that calls toggleSwitch whenever the incoming event's g() is true;
 * unlike the menu buttons it tests g(), not e(), and returns true for every event.
 */
package doodle.physics.lite.level.scene;

import org.anddev.andengine.e.a.a_2;

class FlipButton extends org.anddev.andengine.b.d.c {

	 final LevelScene level;
	 
     FlipButton(LevelScene level, float pX, float pY, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.level = level;
	}

     



     @Override
     public boolean a(a_2 pSceneTouchEvent, float pX,
     float pY) {
      if(pSceneTouchEvent.g()) {
          this.level.toggleSwitch();
      }
 

      
      return true;
     
     }

}

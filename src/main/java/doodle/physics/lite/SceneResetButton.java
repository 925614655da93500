/*
 * Makes a text button on a DialogScene call onBack when the event's g() holds, matching
 * SceneBackButton.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class SceneResetButton extends a
{
    final DialogScene scene;

    SceneResetButton(final DialogScene scene, final float n, final float n2, final e font, final String s, final org.anddev.andengine.c.j align)
    {
        super(n, n2, font, s, align);
        this.scene = scene;
    }

    @Override
    public boolean a(final org.anddev.andengine.e.a.a_2 touchEvent, final float n, final float n2)
    {
        if (touchEvent.g())
        {
            this.scene.onBack();
        }
        // Returns true for every event, including those that trigger nothing.
        return true;
    }
}

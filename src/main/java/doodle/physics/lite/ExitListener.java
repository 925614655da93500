package doodle.physics.lite;

import android.content.DialogInterface;

/**
 * Exit button of the splash dialog: finishes the splash.
 */
class ExitListener implements DialogInterface.OnClickListener {

	final Splash splash;

	ExitListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		splash.finish();
	}
}

package doodle.physics.lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Buy button of the splash dialog: opens the market page of the full edition.
 */
class BuyListener implements DialogInterface.OnClickListener {

	final Splash splash;

	BuyListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent browseIntent = new Intent(Intent.ACTION_VIEW);
		browseIntent.setData(Uri.parse("market://details?id=doodle.physics"));
		splash.startActivity(browseIntent);
	}
}

/*
 * Stand-in for the obfuscated AndEngine TextureRegionFactory (GLES1, 2011): only the members this
 * project calls. No rendering. A call that names a file opens it from the assets (below the asset
 * base path), so a missing file fails at once; the region takes the image's size.
 */
package org.anddev.andengine.opengl.a.b;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.a.a_2;

public class d {

	private static String assetBasePath = "";

	private d() {
	}

	/** setAssetBasePath */
	public static void a(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** extractFromTexture */
	public static c a(a_2 pTexture, int pX, int pY, int pWidth, int pHeight) {
		return new c(pTexture, pX, pY, pWidth, pHeight);
	}

	/** createFromAsset */
	public static c b(a_2 pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new c(pTexture, pX, pY, size[0], size[1]);
	}

	/** createFromAsset, the same as b(..) */
	public static c a(a_2 pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		return b(pTexture, pContext, pAssetPath, pX, pY);
	}

	/** createTiledFromAsset */
	public static e a(a_2 pTexture, Context pContext, String pAssetPath, int pX, int pY,
			int pTileColumns, int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new e(pTexture, pX, pY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** a polygon region cut from the texture */
	public static b a(a_2 pTexture, int pX, int pY, int pWidth, int pHeight, float[] pVertices) {
		return new b(pTexture, pX, pY, pWidth, pHeight, pVertices);
	}

	private static int[] readImageSize(Context pContext, String pAssetPath) {
		final String path = assetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(path);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: asset " + path);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}

package com.ld.wordlist;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ld.wordlist.bilingual.LDSelectLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: launches the launcher activity as Android does when the app is tapped and
 * writes what it shows to target/LDStart.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LDStart {

	@Test
	public void start() throws Exception {
		LDSelectLanguage activity = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
		View decor = activity.getWindow().getDecorView();
		// createBitmap throws if the window has no size, so this needs setup() to have laid it
		// out.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels are drawn only because the class runs in native graphics mode.
		decor.draw(new Canvas(bitmap));
		File file = new File("target/LDStart.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file);
	}
}

/*
 * Looks up the launcher activity through the package manager instead of naming main, so the
 * picture follows the manifest.
 */
package com.obrerex.destem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does and saves the screen as target/main.png (mvn test -Dtest=ShowMain). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMain {
	@Test
	public void show() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.obrerex.destem");
		Class<?> launcher = Class.forName(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name);
		Activity a = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
		// Advancing 50 ms lets the first-layout wait finish before the window is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		View v = a.getWindow().getDecorView();
		// The bitmap matches the decor view's measured size, so the whole window, decor included,
		// is captured.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

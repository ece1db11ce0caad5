/*
 * Both helpers end by advancing the main looper 50 ms, enough for WaitForLayout's 5 ms polls to
 * finish the first layout and raise activity_create.
 */
package com.obrerex.destem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Runs the app as a user does: a new process starts main, and a tap opens the activity that it starts. */
final class App {
	static main start() {
		// Clearing every processBA and the globals flag makes the next create rebuild the sub
		// tables and rerun process globals, as in a new process; isFirst is reset only for main
		// and library.
		main.processBA = library.processBA = menu.processBA = awebview.processBA = null;
		main.processGlobalsRun = false;
		main.isFirst = library.isFirst = true;
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle(50);
		return m;
	}
	static <T extends Activity> ActivityController<T> open(Activity from, int view, Class<T> cls) {
		from.findViewById(view).performClick();
		Intent i = shadowOf(from).getNextStartedActivity();
		if (!i.getComponent().getClassName().equals(cls.getName())) throw new AssertionError(i);
		ActivityController<T> a = Robolectric.buildActivity(cls, i).setup();
		idle(50);
		return a;
	}
	static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
}

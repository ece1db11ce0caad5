/*
 * Opens the menu and web view screens, checks a few proportional positions, and checks that each
 * back label finishes its activity.
 */
package com.obrerex.destem;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.BALayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static void closesOnBack(Activity a) {
		a.findViewById(R.id.lblback).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void menuOpensFromMainLaidOutAndCloses() {
		menu m = App.open(App.start(), R.id.lblmenuicon, menu.class).get();
		int h = m.findViewById(android.R.id.content).getHeight();
		View footer = m.findViewById(R.id.lblfooter);
		// The footer sits at 94% of the content height and spans half its width; the ad panel
		// starts at 82%.
		assertEquals((int) (0.94 * h), footer.getTop());
		assertEquals((int) (0.5 * m.findViewById(android.R.id.content).getWidth()), footer.getWidth());
		assertEquals((int) (0.82 * h), m.findViewById(R.id.pnlad).getTop());
		closesOnBack(m);
	}

	@Test
	public void webViewOpensLaidOutAndCloses() {
		App.start();
		// Built directly with no starting intent; App.start first resets the process so that main
		// supplies the process globals.
		awebview w = Robolectric.buildActivity(awebview.class).setup().get();
		App.idle(50);
		int h = w.findViewById(android.R.id.content).getHeight();
		assertEquals((int) (0.18 * w.findViewById(android.R.id.content).getWidth()), w.findViewById(R.id.lbltitle).getLeft());
		BALayout.LayoutParams web = (BALayout.LayoutParams) w.findViewById(R.id.webview1).getLayoutParams();
		// The web view starts at 8% of the content height and fills the remaining 92%.
		assertEquals((int) (0.08 * h), web.top);
		assertEquals((int) (0.92 * h), web.height);
		closesOnBack(w);
	}
}

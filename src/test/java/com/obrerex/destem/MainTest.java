/*
 * Checks that a fresh launch lays out main, creates the downloads folder and the consent manager,
 * and opens library from its icon.
 */
package com.obrerex.destem;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startsLaidOutAndOpensLibrary() {
		main m = App.start();
		int h = m.layout.getHeight();
		// Both download views start at 1.05 times the layout height, just below the screen.
		assertEquals((int) (1.05 * h), m.findViewById(R.id.btndownload).getTop());
		assertEquals((int) (1.05 * h), m.findViewById(R.id.pnldownload).getTop());
		assertTrue(new File(main._downloadsdir).isDirectory());
		assertEquals(main._downloadsdir, main._fileproviderdir);
		assertNotNull(starter._consentmanager);
		App.open(m, R.id.lbllibicon, library.class);
	}
}

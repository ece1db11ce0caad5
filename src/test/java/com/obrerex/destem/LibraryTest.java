/*
 * Robolectric tests of the library screen. Each starts from a fresh process through App, writes
 * tracks into the downloads folder and opens library from main's icon. They drive the list, the
 * player labels, the seek bar, sharing and ads by clicking views and advancing the looper clock.
 */
package com.obrerex.destem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	/**
	 * PLAY and PAUSE are the glyph strings the play/pause label shows; LONG is longer than 35
	 * characters, so the list cuts it.
	 */
	static final String PLAY = "\uf04b", PAUSE = "\uf04c", LONG = "An extremely long song title, well past the cut.mp3";
	private ActivityController<library> launch(String consent, String... tracks) throws Exception {
		main m = App.start();
		starter._consentmanager.consentState = consent;
		for (String t : tracks) {
			File f = new File(main._downloadsdir, t);
			// Each file holds its own name as bytes, which the share test reads back through the
			// provider.
			try (FileOutputStream out = new FileOutputStream(f)) { out.write(t.getBytes()); }
			// Robolectric's media player shadow needs info registered for each data source; every
			// track lasts 125600 ms, which the screen shows as 2:06.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(125600, 0));
		}
		return App.open(m, R.id.lbllibicon, library.class);
	}
	private library open(String... tracks) throws Exception { return launch(ConsentManager.STATE_UNKNOWN, tracks).get(); }
	private static String text(library l, int id) { return ((TextView) l.findViewById(id)).getText().toString(); }
	private static ListView list(library l) { return l.findViewById(R.id.lstsongs); }
	/** The list's values in their order. */
	private static String[] tracks(library l) {
		String[] t = new String[list(l).getCount()];
		for (int i = 0; i < t.length; i++) t[i] = (String) list(l).getItemAtPosition(i);
		return t;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void listsEachTrackButUnzipped() throws Exception {
		// Started once before open so the downloads folder exists for the "unzipped" subfolder.
		// The list must still show only the three files.
		App.start();
		new File(main._downloadsdir, "unzipped").mkdir();
		library l = open("Song Instru.mp3", "Song Vocals.mp3", LONG);
		ListView lv = list(l);
		assertEquals(3, lv.getCount());
		for (int i = 0; i < 3; i++) {
			String name = (String) lv.getItemAtPosition(i);
			ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv), lines = (ViewGroup) row.getChildAt(1);
			boolean karaoke = name.contains("Instru");
			// Names over 35 characters show their first 35 plus "..."; names containing "Instru"
			// get the Karaoke subtitle and its icon, and all others get Acapella.
			assertEquals(name.equals(LONG) ? LONG.substring(0, 35) + "..." : name, ((TextView) lines.getChildAt(0)).getText().toString());
			assertEquals(karaoke ? "Karaoke" : "Acapella", ((TextView) lines.getChildAt(1)).getText().toString());
			Bitmap icon = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
			assertTrue(icon.sameAs(library._createiconbitmap(karaoke ? "\uf131" : "\uf130", 12).getObject()));
			assertEquals((int) (l.layout.getHeight() * 0.1), row.getLayoutParams().height);
			assertEquals(12f, ((TextView) lines.getChildAt(0)).getTextSize(), 0.01);
			assertEquals(10f, ((TextView) lines.getChildAt(1)).getTextSize(), 0.01);
		}
		// Proves the two glyph icons differ, so the per-row bitmap check can tell karaoke from
		// acapella.
		assertFalse(library._createiconbitmap("\uf131", 12).getObject().sameAs(library._createiconbitmap("\uf130", 12).getObject()));
	}

	@Test
	public void emptyFolderListsNothing() throws Exception {
		library l = open();
		assertEquals(0, list(l).getCount());
		// Stepping with an empty list must not throw and leaves the name label blank.
		l.findViewById(R.id.lblnext).performClick();
		l.findViewById(R.id.lblprev).performClick();
		assertEquals("", text(l, R.id.lblname));
	}

	@Test
	public void tapPlaysTrackAndShowsProgressEachSecond() throws Exception {
		library l = open(LONG);
		list(l).performItemClick(null, 0, 0);
		assertEquals(LONG, text(l, R.id.lblname));
		assertTrue(library._mediaplayer.IsPlaying());
		assertEquals(PAUSE, text(l, R.id.lblplaypause));
		// 31400 ms of idling leaves progress 24, which matches the last one-second update at 31000
		// ms: 31000 * 100 / 125600 = 24.7, truncated, and formatted as 0:31.
		App.idle(31400);
		assertEquals("0:31", text(l, R.id.lblstartt));
		assertEquals("2:06", text(l, R.id.lblendt));
		assertEquals(24, ((SeekBar) l.findViewById(R.id.pgbprogress)).getProgress());
		MediaPlayer mp = library._mediaplayer.getObject();
		// A second library instance must reuse the process-wide player rather than create one.
		Robolectric.buildActivity(library.class).setup();
		App.idle(50);
		assertSame(mp, library._mediaplayer.getObject());
	}

	@Test
	public void controlsPauseStepSeekCompleteAndLeave() throws Exception {
		ActivityController<library> c = launch(ConsentManager.STATE_UNKNOWN, "1.mp3", "2.mp3", "3.mp3");
		library l = c.get();
		// The order is taken from the list, not assumed from the file names.
		String[] t = tracks(l);
		list(l).performItemClick(null, 2, 0);
		l.findViewById(R.id.lblplaypause).performClick();
		assertFalse(library._mediaplayer.IsPlaying());
		assertEquals(PLAY, text(l, R.id.lblplaypause));
		l.findViewById(R.id.lblplaypause).performClick();
		assertTrue(library._mediaplayer.IsPlaying());
		// From the third track, next wraps to the first and prev wraps back to the last.
		l.findViewById(R.id.lblnext).performClick();
		assertEquals(t[0], text(l, R.id.lblname));
		l.findViewById(R.id.lblprev).performClick();
		assertEquals(t[2], text(l, R.id.lblname));
		l.findViewById(R.id.lblprev).performClick();
		assertEquals(t[1], text(l, R.id.lblname));
		assertEquals(DataSource.toDataSource(new File(main._downloadsdir, t[1]).getPath()), shadowOf(library._mediaplayer.getObject()).getDataSource());
		SeekBar bar = l.findViewById(R.id.pgbprogress);
		// Moving the bar to 50 seeks to 62800 ms; one more second of playback gives 63800, shown
		// rounded as 1:04.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		App.idle(1000);
		assertEquals(63800, library._mediaplayer.getPosition());
		assertEquals("1:04", text(l, R.id.lblstartt));
		// 62000 ms more reaches 125800, past the 125600 ms end, so the track completes and the
		// label returns to PLAY.
		App.idle(62000);
		assertFalse(library._mediaplayer.IsPlaying());
		assertEquals(PLAY, text(l, R.id.lblplaypause));
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 25, true);
		assertTrue(library._mediaplayer.IsPlaying());
		list(l).performItemClick(null, 0, 0);
		c.pause();
		assertFalse(library._mediaplayer.IsPlaying());
		assertEquals(PLAY, text(l, R.id.lblplaypause));
	}

	@Test
	public void formatTimeRoundsToWholeSeconds() throws Exception {
		// Rounds to the nearest second: 125600 gives 126 s and 2:06, 59600 gives 60 s and 1:00,
		// 59400 gives 59 s and 0:59.
		assertEquals("2:06", library._formattime(125600));
		assertEquals("1:00", library._formattime(59600));
		assertEquals("0:59", library._formattime(59400));
	}

	@Test
	public void shareSendsSelectedTrackThroughProvider() throws Exception {
		library l = open("Song.mp3");
		l.findViewById(R.id.lblshare).performClick();
		assertEquals("Select track to share", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(l).getNextStartedActivity());
		list(l).performItemClick(null, 0, 0);
		l.findViewById(R.id.lblshare).performClick();
		Intent i = shadowOf(l).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("audio/*", i.getType());
		// The flags must be exactly the read grant, with nothing else set.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, i.getFlags());
		Uri uri = i.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.obrerex.destem.provider", uri.getAuthority());
		// Reading the URI through the content resolver returns the bytes written by launch, which
		// shows that it names the right file.
		try (java.io.InputStream in = l.getContentResolver().openInputStream(uri)) {
			assertEquals("Song.mp3", new String(in.readAllBytes()));
		}
	}

	@Test
	public void closeFinishes() throws Exception {
		library l = open();
		l.findViewById(R.id.lblclose).performClick();
		assertTrue(l.isFinishing());
	}

	@Test
	public void adsFollowConsent() throws Exception {
		library l = open();
		// With unknown consent, no banner is added to the ad panel.
		assertEquals(0, ((ViewGroup) l.findViewById(R.id.pnlad)).getChildCount());
		for (String consent : new String[] {ConsentManager.STATE_NON_PERSONALIZED, ConsentManager.STATE_PERSONALIZED}) {
			l = launch(consent).get();
			ViewGroup ad = l.findViewById(R.id.pnlad);
			assertEquals(1, ad.getChildCount());
			// The banner takes 90% of the layout width and a height of 50.
			assertEquals((int) (l.layout.getWidth() * 0.9), ad.getChildAt(0).getLayoutParams().width);
			assertEquals(50, ad.getChildAt(0).getLayoutParams().height);
			// Banner and interstitial share one request builder, which is non-personalized only
			// for that consent state.
			assertSame(l._adrequestbuilder, l._bannerad.request);
			assertSame(l._adrequestbuilder, l._interstitialad.request);
			assertEquals(consent.equals(ConsentManager.STATE_NON_PERSONALIZED), l._adrequestbuilder.nonPersonalized);
		}
	}
}

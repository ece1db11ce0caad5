// Stand-in for the B4A runtime's MediaPlayerWrapper: an Android MediaPlayer and its Complete event.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize2(final BA ba, final String eventName) {
		MediaPlayer mp = new MediaPlayer();
		mp.setOnCompletionListener(m -> ba.raiseEvent(this, eventName + "_complete"));
		setObject(mp);
	}
	public void Load(String dir, String fileName) throws IOException {
		getObject().reset();
		// Only a file on disk is read; B4A's MediaPlayer can also load from File.DirAssets, which
		// this path can't reach.
		getObject().setDataSource(new File(dir, fileName).getPath());
		getObject().prepare();
	}
	public void Play() { getObject().start(); }
	public void Pause() { getObject().pause(); }
	public void Stop() { getObject().stop(); }
	public boolean IsPlaying() { return getObject().isPlaying(); }
	public int getDuration() { return getObject().getDuration(); }
	public int getPosition() { return getObject().getCurrentPosition(); }
	public void setPosition(int ms) { getObject().seekTo(ms); }
}

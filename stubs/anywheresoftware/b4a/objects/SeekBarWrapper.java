// Stand-in for the B4A runtime's SeekBarWrapper: a SeekBar from 0 to 100 and its ValueChanged event.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;
import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int value, boolean fromUser) { ba.raiseEvent(getObject(), eventName + "_valuechanged", value, fromUser); }
			public void onStartTrackingTouch(SeekBar s) {}
			public void onStopTrackingTouch(SeekBar s) {}
		});
	}
	public void setValue(int value) { getObject().setProgress(value); }
}

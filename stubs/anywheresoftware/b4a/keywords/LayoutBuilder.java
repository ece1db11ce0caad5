// Stand-in for the B4A runtime's LayoutBuilder: the designer scripts' views and their auto scale.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double rate;
	/** The size of the screen that a layout is loaded on, in pixels; set before its script runs. */
	public static int width, height;
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;
		public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
	}
	public static void setScaleRate(double r) { rate = r; }
	/** Scales each view's place, size and text by 1 + rate * (the screen's size against 320x430 dip, less 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + rate * ((width + height) / (750 * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.SetLayout((int) (w.getLeft() * s), (int) (w.getTop() * s), (int) (w.getWidth() * s), (int) (w.getHeight() * s));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
			}
		}
	}
}

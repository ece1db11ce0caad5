// Stand-in for the B4A runtime's Common: the keywords that the app's modules call.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	public static float Density = 1;
	public static char Chr(int code) { return (char) code; }
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}
	public static int DipToCurrent(int length) { return (int) (Density * length); }
	public static int PerXToCurrent(float percent, BA ba) { return (int) (ba.vg.getWidth() * percent / 100); }
	public static int PerYToCurrent(float percent, BA ba) { return (int) (ba.vg.getHeight() * percent / 100); }
	public static long Round(double number) { return Math.round(number); }
	public static double Floor(double number) { return Math.floor(number); }
	public static class LayoutValues { public float Scale; }
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Scale = ba.context.getResources().getDisplayMetrics().density;
		return lv;
	}
	public static class Application {
		public static String getPackageName() { return BA.applicationContext.getPackageName(); }
	}
	public static class Gravity { public static final int CENTER = android.view.Gravity.CENTER; }
	public static class File {
		public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }
		public static void MakeDir(String parent, String dir) { new java.io.File(parent, dir).mkdirs(); }
		public static List ListFiles(String dir) {
			List l = new List();
			l.Initialize();
			for (String name : new java.io.File(dir).list()) l.Add(name);
			return l;
		}
	}
	/** Starts an activity given by its module class or by an intent, from the current activity where there is one. */
	public static void StartActivity(BA ba, Object activity) {
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		Context c = current != null ? current.activity : ba.activity != null ? ba.activity : BA.applicationContext;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static void LogImpl(String id, String message, int color) { Log.i("B4A", message); }
	public static Exception LastException(BA ba) { return ba.sharedProcessBA.lastException; }
}

// Stand-in for the B4A runtime's ServiceHelper: the starter here is a code module, so an activity need not wait for a service.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the caller goes on to its layout at once. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean unused) { return true; }
	}
}

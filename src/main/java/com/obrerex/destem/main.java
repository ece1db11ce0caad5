/*
 * Launcher activity: after its first layout it loads the "Main" layout, and its two icon labels
 * start library and menu. onCreate creates the process-wide processBA once, marks the activity
 * paused and hands a WaitForLayout runnable to the starter helper. The runnable polls every 5 ms
 * until the root layout has a width. Then afterFirstLayout builds the activity BA, runs
 * initializeProcessGlobals and raises activity_create before unpausing. The other activities call
 * initializeProcessGlobals too, and only the first call in a process runs the globals of main,
 * starter, library and xuiviewsutils.
 */
package com.obrerex.destem;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * The launcher activity. Its process globals hold the downloads folder, and it runs the process
 * globals of every module once per process.
 */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Static, so it guards the process globals for the whole process rather than per instance.
     */
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

public Common __c = null;
public static String _downloadsdir = "";
public static String _fileproviderdir = "";
public library _library = null;
public menu _menu = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.obrerex.destem", "com.obrerex.destem.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
return "";
}
public static String  _lbllibicon_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._library.getObject()));
return "";
}
public static String  _lblmenuicon_click() throws Exception{
// menu.getObject is static, so calling it through the _menu field, which stays null here, does not
// throw and yields menu.class.
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
/**
 * Tracks are downloaded to, listed from and shared from one folder in internal storage.
 */
public static String  _process_globals() throws Exception{
// The folder is created here, once per process, before any screen reads its path.
Common.File.MakeDir(Common.File.getDirInternal(),"downloads");
_downloadsdir = Common.File.getDirInternal()+"/downloads";
// Kept equal to the downloads folder, so shared tracks are served from where they were saved.
_fileproviderdir = _downloadsdir;
return "";
}

static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout == false && mostCurrent != null) {
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
}
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.obrerex.destem", "com.obrerex.destem.main");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    // allowDuringPause is true because the activity is still paused at this point; isFirst becomes
    // the _firsttime argument and is true only for the first create in the process.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
}
    public static Class<?> getObject() {
		return main.class;
	}

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // The flag is set before any module runs, so a module that throws is not retried on a
	    // later call; its checked exception is rethrown unchecked.
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
library._process_globals();
xuiviewsutils._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}

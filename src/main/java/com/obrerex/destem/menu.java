/*
 * Screen whose events work only after its first layout. onCreate sets up the paused process
 * context and a WaitForLayout runnable, which re-posts itself every 5 ms while the root layout has
 * zero width. Once it is measured, afterFirstLayout binds a fresh activity BA to that layout,
 * shares it through sharedProcessBA, makes sure process globals have run and raises
 * activity_create, which loads the "menu" layout. Only then is the activity unpaused; the back
 * label finishes it.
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
 * The menu screen, opened from main's menu icon.
 */
public class menu extends Activity {
	public static menu mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

public Common __c = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.obrerex.destem", "com.obrerex.destem.menu");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Stays paused until afterFirstLayout completes, so events raised without allowDuringPause
        // are not delivered to subs yet.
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
mostCurrent._activity.LoadLayout("menu",mostCurrent.activityBA);
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}

static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout == false && mostCurrent != null) {
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                // Replaces the layout params with the measured pixel size, so the first
                // measurement becomes a fixed size.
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
	activityBA = new BA(this, layout, processBA, "com.obrerex.destem", "com.obrerex.destem.menu");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    main.initializeProcessGlobals();
    BA.LogInfo("** Activity (menu) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // If activity_create caused a newer instance to become mostCurrent, this one stays paused.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
}
    public static Class<?> getObject() {
		return menu.class;
	}

}

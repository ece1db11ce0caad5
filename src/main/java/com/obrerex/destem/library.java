/*
 * Lists the audio files found in main._downloadsdir as two-line rows with an icon each, and plays
 * the chosen file through a media player that the whole process shares. The screen has previous,
 * next, play/pause, seek and share controls. A one-second timer drives the seek bar and the two
 * time labels while playback runs, and it is switched off whenever playback pauses. Ads load only
 * once the consent check in _initads allows them. The Android lifecycle callbacks are turned into
 * BA events: views are built only after the first layout pass, which raises activity_create and
 * then activity_resume.
 */
package com.obrerex.destem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class library extends Activity  implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Callbacks compare against it so that a stale instance does
	 * nothing.
	 */
	public static library mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero layout width; it gates the single
	 * call to afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create raised in this process. It is passed as that event's
	 * firsttime argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Paused instance that was not finishing; the next onCreate finishes it so only one copy of
     * this screen stays alive. It is held weakly so it does not keep a destroyed activity in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists; it stays null until the first
     * key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public LabelWrapper _lblclose = null;
public LabelWrapper _lblnext = null;
/**
 * Static so playback outlives any one activity instance. It is created in _process_globals and
 * bound to the StemPlayer event prefix on the first activity_create only.
 */
public static MediaPlayerWrapper _mediaplayer = null;
public LabelWrapper _lblplaypause = null;
public LabelWrapper _lblprev = null;
public LabelWrapper _lblshare = null;
public ListViewWrapper _lstsongs = null;
/**
 * Created in _process_globals; while enabled it fires _timer1_tick every second.
 */
public static Timer _progresstimer = null;
public SeekBarWrapper _pgbprogress = null;
/**
 * Position in _songlist of the track last chosen; next and prev step from here. _globals resets it
 * to 0 for each new instance.
 */
public static int _currentindex = 0;
public static String _songname = "";
public static String _songtype = "";
public static String _songicon = "";
public LabelWrapper _lblname = null;
/**
 * Holds the file names shown in _lstsongs in the same order, so a list view index is also an index
 * into this list.
 */
public List _songlist = null;
public List _filelist = null;
public LabelWrapper _lblendt = null;
public LabelWrapper _lblstartt = null;
public AdViewWrapper _bannerad = null;
public dateutils _dateutils = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public PanelWrapper _pnlad = null;
public AdViewWrapper.AdRequestBuilderWrapper _adrequestbuilder = null;
public main _main = null;
public starter _starter = null;
public menu _menu = null;
public awebview _awebview = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is built once per process. Later instances reuse it and only retire the paused
        // predecessor.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.obrerex.destem", "com.obrerex.destem.library");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (library).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears the flag, so events do not
        // reach a screen that has no views yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Stays cleared until afterFirstLayout stores a weak reference to this instance's new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // wl is posted from here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Loads the layout, starts the ad setup, then fills the list from the downloads folder. Each name
 * containing "Instru" is labelled Karaoke and every other name Acapella, each with its own glyph
 * drawn into a bitmap. The row's value is always the full file name even when the visible text is
 * cut, so item clicks receive the real name. The timer is created disabled; playback switches it
 * on.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Library",mostCurrent.activityBA);
_initads();
mostCurrent._songlist.Initialize();
mostCurrent._filelist.Initialize();
// Shows an interstitial only if one has already finished loading; otherwise nothing happens here.
_showinterstitial();
if (_firsttime) _mediaplayer.Initialize2(processBA,"StemPlayer");
// Replaces the list initialized just above with the directory listing; _songlist then receives its
// entries.
mostCurrent._filelist = Common.File.ListFiles(main._downloadsdir);
mostCurrent._songlist.AddAll(mostCurrent._filelist);
// Only the first entry named exactly "unzipped" is dropped from the display list; _filelist keeps
// it.
int _unzippedindex = mostCurrent._songlist.IndexOf((Object)("unzipped"));
if (_unzippedindex >= 0) {
mostCurrent._songlist.RemoveAt(_unzippedindex);
}
mostCurrent._lstsongs.getTwoLinesAndBitmap().setItemHeight(Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lstsongs.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
mostCurrent._lstsongs.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (10));
// With an empty folder, limit is -1 and the loop body never runs, leaving the list view empty.
final int limit = mostCurrent._songlist.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_songname = BA.ObjectToString(mostCurrent._songlist.Get(_i));
if (_songname.contains("Instru")) { 
_songtype = "Karaoke";
_songicon = BA.ObjectToString(Common.Chr(((int)0xf131)));
 }else {
_songtype = "Acapella";
_songicon = BA.ObjectToString(Common.Chr(((int)0xf130)));
 }
// long names are shortened for the list
if (_songname.length()>35) { 
// A 40-character name becomes its first 35 characters plus "...", 38 characters in all; a
// 35-character name is kept whole.
_songname = _songname.substring((int) (0),(int) (35))+"...";}
mostCurrent._lstsongs.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_songname),BA.ObjectToCharSequence(_songtype),_createiconbitmap(_songicon,(float) (12)).getObject(),mostCurrent._songlist.Get(_i));
 }
// Marquee scrolling only runs while the label is selected, which _enablemarquee sets.
mostCurrent._lblname.setEllipsize("MARQUEE");
_enablemarquee(mostCurrent._lblname);
_progresstimer.Initialize(processBA,"timer1",(long) (1000));
_progresstimer.setEnabled(false);
return "";
}
/**
 * Pausing the screen also pauses playback and stops the timer, so no ticks update views of a
 * paused screen. The player object is kept, and a later Play continues from the paused position.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_mediaplayer.IsPlaying()) { 
_mediaplayer.Pause();
_progresstimer.setEnabled(false);
// play icon
mostCurrent._lblplaypause.setText(BA.ObjectToCharSequence(Common.Chr(((int)0xf04b))));
 }
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Rounds to whole seconds before splitting. For example, 125400 ms gives 125 s, which is 2 minutes
 * and 5 seconds, shown as "2:05". Seconds are padded to two digits; minutes are not.
 */
public static String  _formattime(int _milliseconds) throws Exception{
int _totalseconds = 0;
int _minutes = 0;
int _seconds = 0;
_totalseconds = (int) (Common.Round(_milliseconds/(double)1000));
_minutes = (int) (Common.Floor(_totalseconds/(double)60));
_seconds = (int) (_totalseconds%60);
return Common.NumberFormat(_minutes,(int) (1),(int) (0))+":"+Common.NumberFormat(_seconds,(int) (2),(int) (0));
}
public static String  _showinterstitial() throws Exception{
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();
 }
return "";
}
/**
 * Draws one FontAwesome glyph in white at the given size onto a canvas over a 32 dip square panel
 * and returns the result as a bitmap for a list row. The canvas is released once the bitmap
 * exists.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _createiconbitmap(String _icon,float _sizeinsp) throws Exception{
B4XViewWrapper.XUI _xui = null;
PanelWrapper _p = null;
B4XCanvas _cvs = null;
B4XViewWrapper.B4XFont _font = null;
B4XCanvas.B4XRect _r = null;
int _y = 0;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_xui = new B4XViewWrapper.XUI();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _xui.CreatePanel(processBA,"").getObject());
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_cvs = new B4XCanvas();
_cvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_font = _xui.CreateFontAwesome(_sizeinsp);
// With 32 dip at scale 3 the target is 96 px, with its centre at 48. Take a glyph 30 px tall whose
// top sits 28 px above the baseline (top = -28). Its baseline y is 48 - 15 + 28 = 61, so its box
// spans 33 to 63.
_r = _cvs.MeasureText(_icon,_font);
// vertically centers the glyph
_y = (int) ((_cvs.getTargetRect().getCenterY()-_r.getHeight()/(double)2)-_r.getTop());
_cvs.DrawText(processBA,_icon,_cvs.getTargetRect().getCenterX(),_y,_font,android.graphics.Color.WHITE,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bmp = _cvs.CreateBitmap();
_cvs.Release();
return _bmp;
}
/**
 * Asks the ads library, via reflection, for an anchored adaptive banner whose width is 90 percent
 * of the screen, converted to dips. For a 1080 px wide screen at scale 3 that is 972 / 3 = 324
 * dip. The native AdSize is kept for the ad view, and its pixel width and height are read back to
 * size the view in _setupad.
 */
public static _adsize2  _getadaptivebannersize() throws Exception{
JavaObject _context = null;
JavaObject _adsizeclass = null;
JavaObject _nativesize = null;
int _widthdip = 0;
_adsize2 _adsize = null;
_context = new JavaObject();
_context.InitializeContext(processBA);
_adsizeclass = new JavaObject();
_widthdip = (int) ((double) Common.PerXToCurrent(90.0F, mostCurrent.activityBA) / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_adsize = new _adsize2();
_adsize.Native = _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_context.getObject(),_widthdip});
_nativesize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _adsize.Native);
_adsize.Width = (int) BA.ObjectToNumber(_nativesize.RunMethod("getWidthInPixels",new Object[]{_context.getObject()}));
_adsize.Height = (int) BA.ObjectToNumber(_nativesize.RunMethod("getHeightInPixels",new Object[]{_context.getObject()}));
return _adsize;
}
/**
 * Builds a content URI for a file in main._fileproviderdir through FileProvider. The authority is
 * the package name plus ".provider", which must match a provider declared for the app or
 * getUriForFile throws.
 */
public static Object  _getfileuri(String _filename) throws Exception{
JavaObject _fileprovider = null;
JavaObject _context = null;
JavaObject _file = null;
_fileprovider = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_file = new JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(main._fileproviderdir),(Object)(_filename)});
return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(Common.Application.getPackageName()+".provider"),(Object)(_file.getObject())});
}
/**
 * Runs for each new activity instance through the globals event. It recreates the view wrappers
 * before the layout is loaded into them; objects that live for the whole process are set in
 * _process_globals instead.
 */
public static String  _globals() throws Exception{
mostCurrent._lblclose = new LabelWrapper();
mostCurrent._lblnext = new LabelWrapper();
mostCurrent._lblplaypause = new LabelWrapper();
mostCurrent._lblprev = new LabelWrapper();
mostCurrent._lblshare = new LabelWrapper();
mostCurrent._lstsongs = new ListViewWrapper();
mostCurrent._pgbprogress = new SeekBarWrapper();
_currentindex = (int) (0);
_songname = "";
_songtype = "";
_songicon = "";
mostCurrent._lblname = new LabelWrapper();
mostCurrent._songlist = new List();
mostCurrent._filelist = new List();
mostCurrent._lblendt = new LabelWrapper();
mostCurrent._lblstartt = new LabelWrapper();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._pnlad = new PanelWrapper();
mostCurrent._adrequestbuilder = new AdViewWrapper.AdRequestBuilderWrapper();
return "";
}
public static String  _lblclose_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lblnext_click() throws Exception{
// Wraps from the last track back to the first. An empty list has no track to step to.
if (mostCurrent._songlist.getSize()==0) return "";
// With 5 tracks, index 4 steps to 0 and index 2 steps to 3.
if (_currentindex==mostCurrent._songlist.getSize()-1) { 
_currentindex = (int) (0);
 }else {
_currentindex = (int) (_currentindex+1);
 }
// Shows the full file name; _lblshare_click later uses this text as the file to share.
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._songlist.Get(_currentindex)));
_playsong(mostCurrent._songlist.Get(_currentindex));
return "";
}
public static String  _lblplaypause_click() throws Exception{
if (_mediaplayer.IsPlaying()) { 
_progresstimer.setEnabled(false);
_mediaplayer.Pause();
// play icon
mostCurrent._lblplaypause.setText(BA.ObjectToCharSequence(Common.Chr(((int)0xf04b))));
 }else {
// pause icon
mostCurrent._lblplaypause.setText(BA.ObjectToCharSequence(Common.Chr(((int)0xf04c))));
_mediaplayer.Play();
_progresstimer.setEnabled(true);
// Runs one tick now so the seek bar and time labels refresh without waiting a second for the
// timer.
_timer1_tick();
 }
return "";
}
public static String  _lblprev_click() throws Exception{
// Wraps from the first track to the last. An empty list has no track to step to.
if (mostCurrent._songlist.getSize()==0) return "";
// With 5 tracks, index 0 steps to 4.
if (_currentindex==0) { 
_currentindex = (int) (mostCurrent._songlist.getSize()-1);
 }else {
_currentindex = (int) (_currentindex-1);
 }
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._songlist.Get(_currentindex)));
_playsong(mostCurrent._songlist.Get(_currentindex));
return "";
}
/**
 * Shares the track named by _lblname as an audio stream; an empty label shows a toast instead.
 * Read access to the URI is granted to the receiving app. Any exception from building the URI or
 * starting the target activity is logged and otherwise ignored.
 */
public static String  _lblshare_click() throws Exception{
IntentWrapper _i = null;
if (mostCurrent._lblname.getText().length()>0) { 
try {
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("audio/*");
_i.PutExtra("android.intent.extra.STREAM",_getfileuri(mostCurrent._lblname.getText()));
_i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
Common.LogImpl("25898250",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 }
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Select track to share"),true);
 }
return "";
}
/**
 * Outside the EEA-or-unknown region, ads are always set up with a default request. Inside it,
 * non-personalized consent adds that flag to the builder, unknown consent skips all ad setup, and
 * any other state proceeds unchanged.
 */
public static String  _initads() throws Exception{
ConsentManager _consentmanager = null;
mostCurrent._adrequestbuilder.Initialize();
_consentmanager = starter._consentmanager;
if (_consentmanager.getIsRequestLocationInEeaOrUnknown()) {
if (_consentmanager.getConsentState().equals(_consentmanager.STATE_NON_PERSONALIZED)) {
mostCurrent._adrequestbuilder.NonPersonalizedAds();
 }else if (_consentmanager.getConsentState().equals(_consentmanager.STATE_UNKNOWN)) {
return "";
 }
 }
_setupad();
return "";
}
/**
 * Shows a ready interstitial first, then records the index so next and prev continue from this
 * row. _value is the full file name stored in _activity_create.
 */
public static String  _lstsongs_itemclick(int _index,Object _value) throws Exception{
_showinterstitial();
_currentindex = _index;
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_value));
_playsong(_value);
return "";
}
public static String  _lstsongs_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * Only user drags seek. Values set by _timer1_tick arrive with fromuser false and are ignored, so
 * a tick never feeds back into a seek. Progress is treated as a percentage: 25 on a 120000 ms
 * track seeks to 30000 ms. A paused track starts playing after the seek.
 */
public static String  _pgbprogress_valuechanged(int _progress,boolean _fromuser) throws Exception{
if (_fromuser) { 
_mediaplayer.setPosition((int) ((_progress/(double)100)*_mediaplayer.getDuration()));
if (!_mediaplayer.IsPlaying()) { 
_mediaplayer.Play();}
_timer1_tick();
 }
return "";
}
/**
 * Creates the objects that live for the whole process and are shared by every instance of this
 * screen.
 */
public static String  _process_globals() throws Exception{
_mediaplayer = new MediaPlayerWrapper();
_progresstimer = new Timer();
return "";
}
/**
 * Calls setSelected(true) on the underlying view, which a TextView needs before a MARQUEE
 * ellipsize starts scrolling.
 */
public static String  _enablemarquee(LabelWrapper _lbl) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject());
_jo.RunMethod("setSelected",new Object[]{(Object)(true)});
return "";
}
/**
 * Both branches load the item from main._downloadsdir and start playback and the timer. A playing
 * track is stopped first so the new file replaces it. The play/pause label is enabled as soon as
 * any track is chosen.
 */
public static String  _playsong(Object _item) throws Exception{
mostCurrent._lblplaypause.setEnabled(true);
if (_mediaplayer.IsPlaying()) { 
// reset playback
_mediaplayer.Stop();
_mediaplayer.Load(main._downloadsdir,BA.ObjectToString(_item));
_mediaplayer.Play();
_progresstimer.setEnabled(true);
// update immediately
_timer1_tick();
 }else {
mostCurrent._lblplaypause.setText(BA.ObjectToCharSequence(Common.Chr(((int)0xf04c))));
_mediaplayer.Load(main._downloadsdir,BA.ObjectToString(_item));
_mediaplayer.Play();
_progresstimer.setEnabled(true);
// update immediately
_timer1_tick();
 }
return "";
}
/**
 * Needs _getadaptivebannersize and the request builder prepared in _initads. The banner sits at
 * the top left of _pnlad at its pixel size. Both ads use the same builder, so the non-personalized
 * flag applies to both. Interstitial events use the IlibraryAd prefix.
 */
public static String  _setupad() throws Exception{
_adsize2 _adsize = null;
_adsize = _getadaptivebannersize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",_adsize.Native);
mostCurrent._pnlad.AddView(mostCurrent._bannerad.getObject(),(int) (0),(int) (0),_adsize.Width,_adsize.Height);
mostCurrent._bannerad.LoadAdWithBuilder(mostCurrent._adrequestbuilder);
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"IlibraryAd","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._interstitialad.LoadAdWithBuilder(mostCurrent._adrequestbuilder);
return "";
}
/**
 * Fires when the StemPlayer track ends and only resets the icon. The timer stays enabled, but each
 * tick does nothing while the player is not playing.
 */
public static String  _stemplayer_complete() throws Exception{
mostCurrent._lblplaypause.setText(BA.ObjectToCharSequence(Common.Chr(((int)0xf04b))));
return "";
}
/**
 * Updates only while playing. The seek bar gets the position as a whole percentage (30000 of
 * 120000 ms gives 25), and the labels get both times through _formattime.
 */
public static String  _timer1_tick() throws Exception{
if (_mediaplayer.IsPlaying()) { 
mostCurrent._pgbprogress.setValue((int) ((_mediaplayer.getPosition()/(double)_mediaplayer.getDuration())*100));
mostCurrent._lblstartt.setText(BA.ObjectToCharSequence(_formattime(_mediaplayer.getPosition())));
mostCurrent._lblendt.setText(BA.ObjectToCharSequence(_formattime(_mediaplayer.getDuration())));
 }
return "";
}

/**
 * Polls every 5 ms until the root layout has a real width, then fixes its current size in the
 * layout params and calls afterFirstLayout once. Polling stops if no instance is current.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout == false) {
            if (mostCurrent != null) {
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
}
/**
 * Builds the activity-level BA and the activity wrapper, sets up globals, then raises
 * activity_create and activity_resume in that order. The second mostCurrent check skips the resume
 * step if another instance took over while activity_create ran. In shell mode, SHELL and CREATE
 * events are raised first.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.obrerex.destem", "com.obrerex.destem.library");
	
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.obrerex.destem.library", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are set before activity globals, so activity_create finds both ready.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (library) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (library) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called through reflection so the menu is rebuilt with items added
    // during activity_create.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
try {
        Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
        e.printStackTrace();
}
    }
}
	/**
	 * Collects items added during activity_create; onCreateOptionsMenu turns them into menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over the menu, and with no collected items no menu is shown.
	 * Each item's click raises its lowercased event name with "_click" appended.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button only raises an event; every other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}  
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }  
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return library.class;
	}
	/**
	 * Hooks run first. On API 18 and later, the back key is consumed at once and handled on a
	 * later message, where a false result finishes the activity. Other keys are raised directly
	 * and reach the system only when the handler returns false.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as consumed; false on the back key finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Mirrors onKeyDown for key releases, with its own lazily cached check for an activity_keyup
	 * handler.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
           return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the newest intent.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignores pauses of an instance that is no longer current. When not finishing, it stores this
     * instance in previousOne so the next onCreate can finish it. mostCurrent is cleared only when
     * dontPause is false.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (library) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (library) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During first creation activityBA is still null, and afterFirstLayout raises activity_resume
     * itself; later resumes post a ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Drops the resume if another instance became current, or if mostCurrent was cleared, before
     * the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (library) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are read at the same index, so both arrays must be the same
        // length.
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported as granted or not.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Delegates to main.initializeProcessGlobals through reflection. Any failure is rethrown
 * unchecked, which stops the create path.
 */
public static void  initializeProcessGlobals() {
try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Holds a banner size: the ads library's native AdSize object plus its width and height in pixels,
 * filled by _getadaptivebannersize.
 */
public static class _adsize2{
public int Height;
public boolean IsInitialized;
public Object Native;
public int Width;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
		 public String toString() {
			  return BA.TypeToString(this, false);
		}}
}

/*
 * Holds static view helpers: one fills the unused height of a customlistview with a colored panel,
 * and others trigger haptic feedback, show a bitmap centered and set view text. _process_globals
 * clears the initialized flag and creates the shared XUI object that addFillerPanel needs, while
 * _initialize only sets that flag. Each helper returns an empty string.
 */
package com.obrerex.destem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public Common __c = null;
	public static boolean initialized = false;
	public static B4XViewWrapper.XUI _xui = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public library _library = null;
	public menu _menu = null;
	public awebview _awebview = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;
	

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	// Adds a panel below the last item so the list fills its whole visible height.
	public static String addFillerPanel(BA _ba,customlistview _clv1,int _c) throws Exception{
customlistview._clvitem _li = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _offset = 0;
// An empty list gets no filler.
if (_clv1._getsize()==0) { 
if (true) return "";};
_li = _clv1._getrawlistitem((int) (_clv1._getsize()-1));
// If the last item already reaches the bottom of the visible list, nothing is added.
if (_li.Offset+_li.Panel.getHeight()>=_clv1._asview().getHeight()) { 
if (true) return "";};
_p = new B4XViewWrapper();
// The panel is created on the process-level BA when one exists, otherwise on the given BA.
_p = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_p.setColor(_c);
// The gap left under the last item, less 3 dip. For example, a list height of 800 with the last
// item at offset 500 and height 200 gives 800 - 500 - 200 - 3 = 97 at a scale of 1.
_offset = (int) (_clv1._asview().getHeight()-_li.Offset-_li.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// On B4J, 5 extra pixels are added to the panel height.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv1._asview().getWidth(),(int) (_offset+(_xui.getIsB4J()?5:0)));
_clv1._add(_p,"");
// the filler should not add a divider to the content height
_clv1._sv.setScrollViewContentHeight((int) (_clv1._sv.getScrollViewContentHeight()-_clv1._getdividersize()));
return "";
}
public static String  _initialize(BA _ba) throws Exception{
if (initialized==false) { 
initialized = true;
 };
return "";
}
public static String  performHaptic(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
// The view's native object is wrapped so that Android's performHapticFeedback can be called on it
// with the VIRTUAL_KEY constant.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_v.getObject()));
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}
public static String  _process_globals() throws Exception{
// Must run before addFillerPanel, which needs _xui to create the panel.
initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  setBitmapCentered(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The same view is cast to ImageView, so the view passed in must be an ImageView or this cast
// throws a ClassCastException.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
public static String  setViewText(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _text) throws Exception{
// The text object is converted to a CharSequence before it is set.
_v.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_text));
return "";
}
}

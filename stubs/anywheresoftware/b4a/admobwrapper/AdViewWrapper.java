// Plain stand-in for B4A's AdMob wrapper: ad services are not rebuilt, so the banner is an empty view and no ad is ever served.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public Object adSize;
	public AdRequestBuilderWrapper request;
	/**
	 * Only a blank view is made, and the ad unit and event name are not used.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		setObject(new View(ba.context));
		this.adSize = adSize;
	}
	public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) { request = builder; }
	public static class InterstitialAdWrapper {
		public AdRequestBuilderWrapper request;
		public void Initialize(BA ba, String eventName, String adUnitId) {}
		public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) { request = builder; }
		/**
		 * This is always false here, while the B4A wrapper turns true once an ad has loaded.
		 */
		public boolean getReady() { return false; }
		public void Show() { throw new IllegalStateException("No ad is loaded."); }
	}
	public static class AdRequestBuilderWrapper extends AbsObjectWrapper<Object> {
		public boolean nonPersonalized;
		public void Initialize() { setObject(this); }
		public void NonPersonalizedAds() { nonPersonalized = true; }
	}
}

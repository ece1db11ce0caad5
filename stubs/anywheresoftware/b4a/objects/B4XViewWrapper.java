// Stand-in for the B4A runtime's B4XViewWrapper, with its XUI, bitmap and font.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void SetBitmap(Bitmap bitmap) { ((ImageView) getObject()).setImageBitmap(bitmap); }
	public void setText(CharSequence text) { ((TextView) getObject()).setText(text); }
	/** A scroll view's content is its one child panel. */
	private View content() { return ((ViewGroup) getObject()).getChildAt(0); }
	public int getScrollViewContentHeight() { return content().getLayoutParams().height; }
	public void setScrollViewContentHeight(int height) {
		ViewGroup.LayoutParams p = content().getLayoutParams();
		p.height = height;
		content().setLayoutParams(p);
	}
	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(new BALayout(ba.context));
			w.innerInitialize(ba, eventName.toLowerCase(BA.cul));
			return w;
		}
		/** The FontAwesome typeface that the app ships as res/font/fontawesome.ttf. */
		public B4XFont CreateFontAwesome(float size) {
			android.content.res.Resources r = BA.applicationContext.getResources();
			return new B4XFont(r.getFont(r.getIdentifier("fontawesome", "font", BA.applicationContext.getPackageName())), size);
		}
		public boolean getIsB4J() { return false; }
	}
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {}
	public static class B4XFont {
		public final Typeface typeface;
		public final float size;
		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}
}

// Stand-in for the B4A runtime's ViewWrapper: a view's place and size in its BALayout, and its click event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	/** Hooks the view's events to the subs named eventName_event. */
	public void innerInitialize(final BA ba, final String eventName) {
		// Only a Click event is hooked, and only when its sub exists; B4A's view wrappers also
		// raise LongClick.
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { ba.raiseEvent(getObject(), eventName + "_click"); }
			});
	}
	private BALayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) p;
		return new BALayout.LayoutParams(0, 0, p == null ? 0 : p.width, p == null ? 0 : p.height);
	}
	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = lp();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}
	public int getLeft() { return lp().left; }
	public int getTop() { return lp().top; }
	public int getWidth() { return lp().width; }
	public int getHeight() { return lp().height; }
	public void setLeft(int v) { SetLayout(v, getTop(), getWidth(), getHeight()); }
	public void setTop(int v) { SetLayout(getLeft(), v, getWidth(), getHeight()); }
	public void setWidth(int v) { SetLayout(getLeft(), getTop(), v, getHeight()); }
	public void setHeight(int v) { SetLayout(getLeft(), getTop(), getWidth(), v); }
	/**
	 * The duration is ignored and the view moves at once, unlike B4A, which animates over that
	 * many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { SetLayout(left, top, width, height); }
	public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
	public void setColor(int color) { getObject().setBackgroundColor(color); }
}

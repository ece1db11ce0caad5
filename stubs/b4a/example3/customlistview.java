// Small replacement for B4A's xCustomListView class: panels stacked in a scroll view, a divider after each.
package b4a.example3;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.ArrayList;

public class customlistview {
	public B4XViewWrapper _mbase, _sv;
	public float _dividersize;
	private BALayout content;
	private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
	public static class _clvitem {
		public B4XViewWrapper Panel;
		public int Offset;
		public Object Value;
	}
	/**
	 * The callback and eventName are ignored, so no ItemClick event is ever raised, unlike
	 * xCustomListView.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		_mbase = new B4XViewWrapper.XUI().CreatePanel(ba, "");
		ScrollView sv = new ScrollView(ba.context);
		content = new BALayout(ba.context);
		sv.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		((ViewGroup) _mbase.getObject()).addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_sv = new B4XViewWrapper();
		_sv.setObject(sv);
		_dividersize = Common.DipToCurrent(2);
		return "";
	}
	public B4XViewWrapper _asview() { return _mbase; }
	public int _getsize() { return items.size(); }
	public _clvitem _getrawlistitem(int index) { return items.get(index); }
	public float _getdividersize() { return _dividersize; }
	/** Adds the panel below the last item, as wide as the list, and grows the content by its height and a divider. */
	public String _add(B4XViewWrapper pnl, Object value) {
		_clvitem item = new _clvitem();
		item.Panel = pnl;
		item.Value = value;
		item.Offset = _sv.getScrollViewContentHeight();
		content.addView(pnl.getObject(), new BALayout.LayoutParams(0, item.Offset, _mbase.getWidth(), pnl.getHeight()));
		_sv.setScrollViewContentHeight((int) (item.Offset + pnl.getHeight() + _dividersize));
		items.add(item);
		return "";
	}
}

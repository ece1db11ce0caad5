// Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel, and the layouts loaded into it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;
	public ActivityWrapper(BA ba, String name) { reinitializeForShell(ba, name); }
	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
		innerInitialize(ba, name);
	}
	/**
	 * Inflates res/layout/(file in lower case), puts each view with an id into the module's field _id, hooks its
	 * events under its id, then runs designerscripts.LS_(file) on the views in layout order.
	 */
	public void LoadLayout(String file, BA ba) throws Exception {
		String name = file.toLowerCase(BA.cul);
		Context c = ba.context;
		BALayout root = getObject();
		int first = root.getChildCount();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), root, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < root.getChildCount(); i++) bind(root.getChildAt(i), ba, views);
		LayoutBuilder.width = root.getWidth();
		LayoutBuilder.height = root.getHeight();
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
			.invoke(null, views, root.getWidth(), root.getHeight(), Common.Density);
	}
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(View v, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String id = v.getResources().getResourceEntryName(v.getId());
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + id);
			} catch (NoSuchFieldException e) {
				// a view that the module doesn't name still raises its events
			}
			ViewWrapper w = f == null ? new ViewWrapper() : (ViewWrapper) f.get(ba.activity);
			if (w == null) w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			w.innerInitialize(ba, id);
			if (f != null) f.set(ba.activity, w);
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(v);
			views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		if (v instanceof BALayout)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(((ViewGroup) v).getChildAt(i), ba, views);
	}
	public void Finish() { ba.activity.finish(); }
}

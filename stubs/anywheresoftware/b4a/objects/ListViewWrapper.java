// Stand-in for the B4A runtime's ListViewWrapper: a ListView of two-line rows with a bitmap, and its item events.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final TwoLinesAndBitmapLayout twoLines = new TwoLinesAndBitmapLayout();
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
		/**
		 * Starts at 0, so rows have no height until setItemHeight is called; B4A gives this layout
		 * a default item height.
		 */
		int itemHeight;
		public void setItemHeight(int height) { itemHeight = height; }
	}
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() { return items.size(); }
		public Object getItem(int position) { return items.get(position)[3]; }
		public long getItemId(int position) { return position; }
		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			LinearLayout row = new LinearLayout(parent.getContext()), lines = new LinearLayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
			ImageView iv = new ImageView(parent.getContext());
			iv.setImageBitmap((Bitmap) item[2]);
			row.addView(iv, new LinearLayout.LayoutParams(twoLines.itemHeight, twoLines.itemHeight));
			lines.setOrientation(LinearLayout.VERTICAL);
			lines.addView(line(item[0], twoLines.Label));
			lines.addView(line(item[1], twoLines.SecondLabel));
			row.addView(lines);
			return row;
		}
		private TextView line(Object text, LabelWrapper template) {
			TextView t = new TextView(template.getObject().getContext());
			t.setText((CharSequence) text);
			// Only the template label's text size reaches the rows; in B4A the template's other
			// settings, such as text colour, apply as well.
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getObject().getTextSize());
			return t;
		}
	};
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		twoLines.Label.setObject(new TextView(getObject().getContext()));
		twoLines.SecondLabel.setObject(new TextView(getObject().getContext()));
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position, long id) { ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position)); }
		});
		getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> a, View v, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemlongclick", position, adapter.getItem(position));
				return true;
			}
		});
	}
	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() { return twoLines; }
	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] {text1, text2, bitmap, value});
		adapter.notifyDataSetChanged();
	}
}

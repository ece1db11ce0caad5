// Stand-in for the B4A runtime's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.text.TextUtils;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) { getObject().setText(text); }
	public String getText() { return getObject().getText().toString(); }
	public void setTextSize(float size) { getObject().setTextSize(size); }
	/**
	 * TextUtils.TruncateAt has no NONE, so "NONE", which B4A's Ellipsize accepts, throws here.
	 */
	public void setEllipsize(String mode) { getObject().setEllipsize(TextUtils.TruncateAt.valueOf(mode)); }
}

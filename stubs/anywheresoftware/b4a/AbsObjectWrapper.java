// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper around one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private Object object;
	public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper w, Object o) {
		w.setObject(o);
		return w;
	}
	public void setObject(Object o) { object = o; }
	@SuppressWarnings("unchecked")
	public T getObject() { return (T) object; }
	public boolean IsInitialized() { return object != null; }
}

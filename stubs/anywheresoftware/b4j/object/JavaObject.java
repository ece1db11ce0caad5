// Stand-in for B4A's JavaObject: makes objects and calls their methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) { setObject(ba.context); }
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		throw new NoSuchMethodException(className);
	}
	/** Calls a public method that takes these arguments; on a class given to InitializeStatic, a static one. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object o = getObject();
		Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
		for (Method m : cls.getMethods())
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) return m.invoke(o instanceof Class ? null : o, args);
		throw new NoSuchMethodException(method);
	}
	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length) return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) return false;
		return true;
	}
}

package com.yb.ballworld.baselib.utils;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/**
 * Finds and calls a no-argument method of a fragment by name, declared on the fragment's class or
 * on one of its superclasses, whatever its visibility.
 */
public class FragmentMethodInvoker {

    public static Method findMethod(Fragment fragment, String name) throws NoSuchMethodException {
        for (Class<?> c = fragment.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static Object invokeMethod(Fragment fragment, Method method) throws Exception {
        return method.invoke(fragment);
    }
}

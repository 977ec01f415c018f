/*
 * Builds a Typeface through reflection. findCreateMethod looks up Typeface's declared
 * createFromFamiliesWithDefault, whose first parameter is an array of the given family class, and
 * makes it accessible. createTypeface calls it with a one-element array holding the family and a
 * sans-serif fallback. Access and invocation failures are rethrown unchecked as RuntimeException.
 */
package com.instabug.library;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCreator extends BaseTypefaceCreator {
    @Override
    public Typeface createTypeface(Object family) {
        try {
            Object array = Array.newInstance(fontFamilyClass, 1);
            Array.set(array, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, array, "sans-serif", -1, -1);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public Method findCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}

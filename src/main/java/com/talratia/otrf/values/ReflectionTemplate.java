package com.talratia.otrf.values;

import org.azeckoski.reflectutils.ClassFields;
import org.azeckoski.reflectutils.ReflectUtils;

public final class ReflectionTemplate
        extends ValueTemplate {
	/**
	 * Sets lookup to fields rather than getters on every call. Any failure comes back wrapped in
	 * an Exception.
	 */
	private static ReflectUtils getReflectUtils() throws Throwable {
		ReflectUtils reflectUtils = null;
		try {
			reflectUtils = ReflectUtils.getInstance();
			reflectUtils.setFieldFindMode(ClassFields.FieldFindMode.FIELD);
		}
		catch (Throwable ex) {
			throw new Exception(ex);
		}
		return reflectUtils;
	}

	@Override
	protected final String evaluate(int i, Object obj, String s)
    {
        String s1 = null;
        try {
        	ReflectUtils reflect = getReflectUtils();
	        switch (i)
	        {
	        case 0:
	            s1 = reflect.getFieldValueAsString(obj, s, null);
	            break;
	
	        case 1:
	            // The field must hold an Object array, and a null array counts as 0. A primitive
	            // array fails the cast and gives null.
	            Object aobj[] = (Object[]) reflect.getFieldValue(obj, s);
	            s1 = String.format("%d", new Object[] { Integer.valueOf(aobj != null ? aobj.length : 0) });
	            break;
	        }
        }
        catch (Throwable e) { }
        return s1;
    }
}

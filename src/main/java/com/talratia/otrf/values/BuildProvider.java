package com.talratia.otrf.values;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Arrays;

final class BuildProvider extends ValueProvider {

    public BuildProvider(Context ctx) {
		super(ctx);
	}

	/**
     * Returns a Build instance
     */
    @Override
    public final synchronized Object lookup(String name) {
        // The name is ignored. Build's fields are static, so this instance only serves as the
        // receiver for reflection.
        return new Build();
    }

    /**
     * Formats object x to string
     */
    @Override
    protected final String format(ValueTemplate template, Object obj, String str) {
        String obj1 = null;
        try
        {
            // "VERSION.SDK_INT" selects the inner class VERSION and its field SDK_INT. A single
            // name such as "MODEL" reads a field of Build itself. Three or more parts go to the
            // else branch and end as no such field.
            String[] cmds = str.split("\\.");
            if (cmds.length == 2)
            {
                // request names an inner class and its field
                String mainClsName = cmds[0];
                String fieldName = cmds[1];
                for (Class<?> cls : obj.getClass().getClasses())
                {
                    // iterate until we find requested inner class
                    if (cls.getSimpleName().equals(mainClsName))
                    {
                        // get field by name and retrieve field value
                        Field field = cls.getDeclaredField(fieldName);
                        Class<?> type = field.getType();
                        // Only int and String fields give a value; other types, or no matching
                        // inner class, leave null.
                        if (type.equals(Integer.TYPE))
                        {
                            // For a static field the receiver passed to getInt is ignored.
                            obj1 = Integer.toString(field.getInt(obj));
                        }
                        else if (type.equals(String.class))
                        {
                            obj1 = (String) field.get(obj);
                        }
                        break;
                    }
                }
            }
            else
            {
                // field declared directly on the object's class
                Field field = obj.getClass().getDeclaredField(str);
                Class<?> type = field.getType();
                if (type.equals(String.class))
                {
                    obj1 = (String) field.get(obj);
                }
                else if (type.equals(String[].class))
                {
                    // A String[] is joined with ";", so {"a","b"} gives "a;b" and an empty array
                    // gives "".
                    Object[] objArray = (Object[]) field.get(obj);
                    String[] stringArray = Arrays.copyOf(objArray, objArray.length, String[].class);
                    StringBuilder listElements = new StringBuilder();
                    for (String robj : stringArray)
                    {
                        listElements.append(robj + ";");
                    }
                    if (listElements.length() > 0)
                    {
                        // Drops the trailing separator.
                        listElements.setLength(listElements.length() - 1);
                    }
                    obj1 = listElements.toString();
                }
            }

        }
        catch (NoSuchFieldException e)
        {
            // Reflection errors are printed and the result stays null.
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return obj1;
    }
}

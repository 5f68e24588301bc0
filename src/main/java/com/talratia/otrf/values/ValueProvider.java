package com.talratia.otrf.values;

import android.content.Context;

public abstract class ValueProvider {

    protected Context context;

    public ValueProvider(Context ctx) {
        context = ctx;
    }

    /**
     * Resolves a name and value into a portion of the complete string we need
     */
    public final String resolve(ValueTemplate tmpl, String expr, String name) {
        // A null lookup gives "". A non-null object can still give null when the template returns
        // null.
        Object obj = lookup(name);
        if (obj != null)
            return format(tmpl, obj, expr);
        else
            return "";
    }

    /**
     * Allows us to resolve a Looked up object into a final string
     */
    protected String format(ValueTemplate tmpl, Object obj, String expr) {
        String retval = "";
        // With no template the result is "".
        if (tmpl != null)
            retval = tmpl.expand(obj, expr);
        return retval;
    }

    /**
     * Allows us to get somehing from a name
     */
    public abstract Object lookup(String name);
}

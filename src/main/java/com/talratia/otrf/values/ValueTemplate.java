package com.talratia.otrf.values;

/**
 * Expands a path against an object through evaluate. Mode 1 asks for an array length and mode 0
 * for a field value as text. Instance fields hold state during expand, so one instance must not
 * expand from two threads at once.
 */
public abstract class ValueTemplate {

    private static int recurseCount = 1;
    private static int structsize = 0;
    private Object lookup;
    private String template;

    public final String expand(Object obj, String s) {
        template = s;
        lookup = obj;
        String signature = "";
        String s2 = "";
        signature = new StringBuilder().append(s2).toString();
        int structs = -1;
        // A "[].length" suffix after a non-empty prefix, e.g. "signatures[].length", evaluates
        // only the prefix in mode 1 and drops the template. At index 0 the whole string goes to
        // mode 0.
        structs = template.indexOf("[].length");
        if (structs > 0) {
            s2 = template.substring(0, structs);
            s2 = evaluate(1, lookup, s2);
            // A null length turns into "", while a null in mode 0 makes expand return null.
            if (s2 == null)
                s2 = "";
            template = "";
        }
        s2 = new StringBuilder().append(signature).append(s2).toString();
        if (template.length() > 0) {
            String s3 = "";
            s3 = evaluate(0, lookup, template);
            if (s3 == null)
                return null;
            s2 = new StringBuilder().append(s2).append(s3).toString();
        }
        return s2;
    }

    protected abstract String evaluate(int i, Object obj, String s);

    private String expandLength() {
        String s2 = "";
        int structs = -1;
        structs = template.indexOf("[].length");
        if (structs > 0) {
            s2 = template.substring(0, structs);
            s2 = evaluate(1, lookup, s2);
            if (s2 == null)
                s2 = "";
            template = "";
        }
        return s2;
    }

}

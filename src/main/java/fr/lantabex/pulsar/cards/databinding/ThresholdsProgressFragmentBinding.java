package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/thresholds_progress_fragment.xml; every public field is non-null once bind returns.
 */
public final class ThresholdsProgressFragmentBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView l;
    public final androidx.constraintlayout.widget.ConstraintLayout b;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing o;
    public final android.widget.ImageView h;
    public final android.widget.TextView j;
    public final android.widget.TextView q;
    public final androidx.constraintlayout.widget.ConstraintLayout c;
    public final android.widget.TextView r;
    public final android.widget.TextView s;
    public final fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing t;
    public final android.widget.ImageView i;
    public final android.widget.TextView k;
    public final android.widget.LinearLayout p;
    public final com.google.android.material.button.MaterialButton f;
    public final com.google.android.material.button.MaterialButton g;

    private ThresholdsProgressFragmentBinding(android.widget.LinearLayout rootView, android.widget.TextView l, androidx.constraintlayout.widget.ConstraintLayout b, android.widget.TextView m, android.widget.TextView n, fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing o, android.widget.ImageView h, android.widget.TextView j, android.widget.TextView q, androidx.constraintlayout.widget.ConstraintLayout c, android.widget.TextView r, android.widget.TextView s, fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing t, android.widget.ImageView i, android.widget.TextView k, android.widget.LinearLayout p, com.google.android.material.button.MaterialButton f, com.google.android.material.button.MaterialButton g) {
        this.rootView = rootView;
        this.l = l;
        this.b = b;
        this.m = m;
        this.n = n;
        this.o = o;
        this.h = h;
        this.j = j;
        this.q = q;
        this.c = c;
        this.r = r;
        this.s = s;
        this.t = t;
        this.i = i;
        this.k = k;
        this.p = p;
        this.f = f;
        this.g = g;
    }

    public static ThresholdsProgressFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.l;
        android.widget.TextView l = ViewBindings.findChildViewById(rootView, id);
        if (l == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.b;
        androidx.constraintlayout.widget.ConstraintLayout b = ViewBindings.findChildViewById(rootView, id);
        if (b == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.m;
        android.widget.TextView m = ViewBindings.findChildViewById(rootView, id);
        if (m == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.n;
        android.widget.TextView n = ViewBindings.findChildViewById(rootView, id);
        if (n == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.o;
        fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing o = ViewBindings.findChildViewById(rootView, id);
        if (o == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.h;
        android.widget.ImageView h = ViewBindings.findChildViewById(rootView, id);
        if (h == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.j;
        android.widget.TextView j = ViewBindings.findChildViewById(rootView, id);
        if (j == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.q;
        android.widget.TextView q = ViewBindings.findChildViewById(rootView, id);
        if (q == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.c;
        androidx.constraintlayout.widget.ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
        if (c == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.r;
        android.widget.TextView r = ViewBindings.findChildViewById(rootView, id);
        if (r == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.s;
        android.widget.TextView s = ViewBindings.findChildViewById(rootView, id);
        if (s == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.t;
        fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing t = ViewBindings.findChildViewById(rootView, id);
        if (t == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.i;
        android.widget.ImageView i = ViewBindings.findChildViewById(rootView, id);
        if (i == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.k;
        android.widget.TextView k = ViewBindings.findChildViewById(rootView, id);
        if (k == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.p;
        android.widget.LinearLayout p = ViewBindings.findChildViewById(rootView, id);
        if (p == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.f;
        com.google.android.material.button.MaterialButton f = ViewBindings.findChildViewById(rootView, id);
        if (f == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.g;
        com.google.android.material.button.MaterialButton g = ViewBindings.findChildViewById(rootView, id);
        if (g == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ThresholdsProgressFragmentBinding((android.widget.LinearLayout) rootView, l, b, m, n, o, h, j, q, c, r, s, t, i, k, p, f, g);
    }

    public static ThresholdsProgressFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsProgressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_progress_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the main layout's four child views by id plus its LinearLayout root, building an instance
 * only when all four are found. inflate creates the tree and passes it to bind; MainActivity calls
 * the one-argument inflate and gives getRoot to setContentView.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for layout R.layout.main.
 */
public final class MainBinding {

    /**
     * The view given to bind, not a lookup, so it is not null-checked.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final ImageView imageview1;

    @NonNull
    public final ProgressBar progressbar1;

    @NonNull
    public final TextView txtLoading;

    /**
     * Private; reached only from bind, after its null check.
     */
    private MainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linear1,
            @NonNull ImageView imageview1,
            @NonNull ProgressBar progressbar1,
            @NonNull TextView txtLoading) {
        this.rootView = rootView;
        this.linear1 = linear1;
        this.imageview1 = imageview1;
        this.progressbar1 = progressbar1;
        this.txtLoading = txtLoading;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; with attachToParent true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be a LinearLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static MainBinding bind(@NonNull View view) {
        LinearLayout rootView = (LinearLayout) view;
        LinearLayout linear1 = findChildViewById(view, R.id.linear1);
        ImageView imageview1 = findChildViewById(view, R.id.imageview1);
        ProgressBar progressbar1 = findChildViewById(view, R.id.progressbar1);
        TextView txtLoading = findChildViewById(view, R.id.txt_loading);

        // If, say, txt_loading were absent from the layout, txtLoading would be null and bind
        // throws rather than returning a binding.
        if (linear1 == null ||
                imageview1 == null ||
                progressbar1 == null ||
                txtLoading == null) {
            throw new IllegalStateException("Required views are missing");
        }

        return new MainBinding(rootView,
                linear1,
                imageview1,
                progressbar1,
                txtLoading);
    }

    // Looks the id up in each direct child's subtree; the root itself is not matched.
    private static <T extends View> T findChildViewById(View view, int id) {
        // Children are searched in index order and the first subtree holding the id supplies the
        // view; a view that is not a group, or no match, gives null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i).findViewById(id);
                if (child != null) {
                    @SuppressWarnings("unchecked")
                    T result = (T) child;
                    return result;
                }
            }
            return null;
        }
        return null;
    }
}

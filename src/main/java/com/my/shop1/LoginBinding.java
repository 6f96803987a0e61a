/*
 * Binds the login layout: inflate creates the view tree, bind finds each child view by id and
 * refuses to build the object if any is absent, and the constructor only stores references.
 * LoginActivity reads the phone and password fields, the login button, the error text and two
 * image views from it.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding class for layout R.layout.login.
 */
public final class LoginBinding {

    @NonNull
    public final LinearLayout rootView;

    public final LinearLayout linear1;

    public final LinearLayout linear2;

    public final ImageView imageview1;

    public final TextView textview1;

    public final TextView textview4;

    public final TextView textview2;

    public final TextView textview3;

    public final LinearLayout linear5;

    public final ImageView imageview2;

    public final EditText editPhone;

    public final LinearLayout linear6;

    public final ImageView imageview5;

    public final EditText editPassword;

    public final Button btnLogin;

    public final ImageView imageview4;

    public final TextView txtError;

    public final LinearLayout homeAdList;

    /**
     * Private; takes the views in the same order bind passes them, and swapping two arguments of
     * the same type would compile and bind the wrong view.
     */
    private LoginBinding(
            @NonNull LinearLayout rootView,
            LinearLayout linear1,
            LinearLayout linear2,
            ImageView imageview1,
            TextView textview1,
            TextView textview4,
            TextView textview2,
            TextView textview3,
            LinearLayout linear5,
            ImageView imageview2,
            EditText editPhone,
            LinearLayout linear6,
            ImageView imageview5,
            EditText editPassword,
            Button btnLogin,
            ImageView imageview4,
            TextView txtError,
            LinearLayout homeAdList) {
        this.rootView = rootView;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.imageview1 = imageview1;
        this.textview1 = textview1;
        this.textview4 = textview4;
        this.textview2 = textview2;
        this.textview3 = textview3;
        this.linear5 = linear5;
        this.imageview2 = imageview2;
        this.editPhone = editPhone;
        this.linear6 = linear6;
        this.imageview5 = imageview5;
        this.editPassword = editPassword;
        this.btnLogin = btnLogin;
        this.imageview4 = imageview4;
        this.txtError = txtError;
        this.homeAdList = homeAdList;
    }

    /**
     * Returns the view bind received, which LoginActivity hands to setContentView.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing no parent and false.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, shapes the root's LayoutParams while the inflater does not attach;
     * addView then attaches only on request, and a true flag needs a non-null parent.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the given view to LinearLayout first, so a root of any other type throws
     * ClassCastException before any lookup.
     */
    public static LoginBinding bind(View view) {
        LinearLayout rootView = (LinearLayout) view;
        LinearLayout linear1 = findChildViewById(view, R.id.linear1);
        LinearLayout linear2 = findChildViewById(view, R.id.linear2);
        ImageView imageview1 = findChildViewById(view, R.id.imageview1);
        TextView textview1 = findChildViewById(view, R.id.textview1);
        TextView textview4 = findChildViewById(view, R.id.textview4);
        TextView textview2 = findChildViewById(view, R.id.textview2);
        TextView textview3 = findChildViewById(view, R.id.textview3);
        LinearLayout linear5 = findChildViewById(view, R.id.linear5);
        ImageView imageview2 = findChildViewById(view, R.id.imageview2);
        EditText editPhone = findChildViewById(view, R.id.edit_phone);
        LinearLayout linear6 = findChildViewById(view, R.id.linear6);
        ImageView imageview5 = findChildViewById(view, R.id.imageview5);
        EditText editPassword = findChildViewById(view, R.id.edit_Password);
        Button btnLogin = findChildViewById(view, R.id.btn_login);
        ImageView imageview4 = findChildViewById(view, R.id.imageview4);
        TextView txtError = findChildViewById(view, R.id.txt_error);
        LinearLayout homeAdList = findChildViewById(view, R.id.home_ad_list);

        // One check after all seventeen lookups: any missing id, such as txt_error, stops
        // construction with the same IllegalStateException.
        if (linear1 == null || linear2 == null || imageview1 == null || textview1 == null
                || textview4 == null || textview2 == null || textview3 == null || linear5 == null
                || imageview2 == null || editPhone == null || linear6 == null || imageview5 == null
                || editPassword == null || btnLogin == null || imageview4 == null || txtError == null
                || homeAdList == null) {
            throw new IllegalStateException("Required views are missing");
        }

        // Argument order matches the constructor's parameters one for one.
        return new LoginBinding(rootView, linear1, linear2, imageview1, textview1,
                textview4, textview2, textview3, linear5, imageview2, editPhone, linear6,
                imageview5, editPassword, btnLogin, imageview4, txtError, homeAdList);
    }

    // Looks the id up in each direct child's subtree; the root itself is not matched.
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(View view, int id) {
        // A view that is not a group has no children to search and yields null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The first child in index order whose subtree holds the id wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                // The child itself is checked before its descendants, so a direct child with the
                // id also matches.
                View child = group.getChildAt(i).findViewById(id);
                if (child != null) {
                    // Unchecked because of erasure; a wrong view class shows up as
                    // ClassCastException at the assignment in bind.
                    return (T) child;
                }
            }
            // Null here makes bind throw for this id.
            return null;
        }
        return null;
    }
}

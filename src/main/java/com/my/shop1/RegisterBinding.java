/*
 * Gathers the views of the register layout into one object of typed final fields, so callers can
 * reach each input, button and text without repeated lookups. Both inflate methods end in bind,
 * and a root that is already inflated can go straight to bind. bind casts the root to a
 * LinearLayout, looks up every other view by id through findChildViewById, and refuses to build
 * the object if any lookup fails. The private constructor sets each field once, and no field
 * changes afterward.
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

public final class RegisterBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final LinearLayout linear1;

  public final LinearLayout linear2;

  public final LinearLayout linear3;

  public final ImageView imageview5;

  public final TextView textview6;

  public final TextView textview3;

  public final TextView textview4;

  public final LinearLayout linear4;

  public final ImageView imageview1;

  public final EditText editName;

  public final LinearLayout linear5;

  public final ImageView imageview2;

  public final EditText editPhone;

  public final LinearLayout linear6;

  public final ImageView imageview3;

  public final EditText editSource;

  public final LinearLayout linear7;

  public final ImageView imageview4;

  public final EditText editYears;

  public final LinearLayout linear8;

  public final ImageView imageview6;

  public final EditText editPassword;

  public final Button btnRegister;

  public final TextView txtLogin;

  public final TextView txtError;

  /**
   * Only bind calls this constructor, and only after every view was found, so no field of a built
   * instance is null.
   */
  private RegisterBinding(LinearLayout rootView, LinearLayout linear1,
      LinearLayout linear2, LinearLayout linear3, ImageView imageview5,
      TextView textview6, TextView textview3, TextView textview4,
      LinearLayout linear4, ImageView imageview1, EditText editName,
      LinearLayout linear5, ImageView imageview2, EditText editPhone,
      LinearLayout linear6, ImageView imageview3, EditText editSource,
      LinearLayout linear7, ImageView imageview4, EditText editYears,
      LinearLayout linear8, ImageView imageview6, EditText editPassword,
      Button btnRegister, TextView txtLogin, TextView txtError) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.imageview5 = imageview5;
    this.textview6 = textview6;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.linear4 = linear4;
    this.imageview1 = imageview1;
    this.editName = editName;
    this.linear5 = linear5;
    this.imageview2 = imageview2;
    this.editPhone = editPhone;
    this.linear6 = linear6;
    this.imageview3 = imageview3;
    this.editSource = editSource;
    this.linear7 = linear7;
    this.imageview4 = imageview4;
    this.editYears = editYears;
    this.linear8 = linear8;
    this.imageview6 = imageview6;
    this.editPassword = editPassword;
    this.btnRegister = btnRegister;
    this.txtLogin = txtLogin;
    this.txtError = txtError;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is not added to any parent, and no parent is given to the inflater to derive the
   * root's layout params from.
   */
  public static RegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is then done by hand. If attachToParent is true, parent must be
    // non-null, or addView fails before bind runs.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterBinding bind(View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any lookup
    // happens.
    LinearLayout root = (LinearLayout) rootView;
    // Each id is searched among the root's descendants only, never the root itself. If two child
    // subtrees held the same id, the one under the lower child index would win.
    LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
    LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
    LinearLayout linear3 = findChildViewById(rootView, R.id.linear3);
    ImageView imageview5 = findChildViewById(rootView, R.id.imageview5);
    TextView textview6 = findChildViewById(rootView, R.id.textview6);
    TextView textview3 = findChildViewById(rootView, R.id.textview3);
    TextView textview4 = findChildViewById(rootView, R.id.textview4);
    LinearLayout linear4 = findChildViewById(rootView, R.id.linear4);
    ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);
    EditText editName = findChildViewById(rootView, R.id.edit_name);
    LinearLayout linear5 = findChildViewById(rootView, R.id.linear5);
    ImageView imageview2 = findChildViewById(rootView, R.id.imageview2);
    EditText editPhone = findChildViewById(rootView, R.id.edit_phone);
    LinearLayout linear6 = findChildViewById(rootView, R.id.linear6);
    ImageView imageview3 = findChildViewById(rootView, R.id.imageview3);
    EditText editSource = findChildViewById(rootView, R.id.edit_source);
    LinearLayout linear7 = findChildViewById(rootView, R.id.linear7);
    ImageView imageview4 = findChildViewById(rootView, R.id.imageview4);
    EditText editYears = findChildViewById(rootView, R.id.edit_years);
    LinearLayout linear8 = findChildViewById(rootView, R.id.linear8);
    ImageView imageview6 = findChildViewById(rootView, R.id.imageview6);
    EditText editPassword = findChildViewById(rootView, R.id.edit_password);
    Button btnRegister = findChildViewById(rootView, R.id.btn_register);
    TextView txtLogin = findChildViewById(rootView, R.id.txt_login);
    TextView txtError = findChildViewById(rootView, R.id.txt_error);
    // One missing view is enough to abort, and the message does not say which one.
    if (linear1 == null || linear2 == null || linear3 == null || imageview5 == null
        || textview6 == null || textview3 == null || textview4 == null || linear4 == null
        || imageview1 == null || editName == null || linear5 == null || imageview2 == null
        || editPhone == null || linear6 == null || imageview3 == null || editSource == null
        || linear7 == null || imageview4 == null || editYears == null || linear8 == null
        || imageview6 == null || editPassword == null || btnRegister == null
        || txtLogin == null || txtError == null) {
      throw new IllegalStateException("Required views are missing");
    }

    return new RegisterBinding(root, linear1, linear2, linear3, imageview5,
        textview6, textview3, textview4, linear4, imageview1, editName, linear5, imageview2,
        editPhone, linear6, imageview3, editSource, linear7, imageview4, editYears, linear8,
        imageview6, editPassword, btnRegister, txtLogin, txtError);
  }

  // Searches only the children of the given view, not the view itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root with no children, such as a plain View, makes every lookup return null, so bind then
    // throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // findViewById checks the child itself and its whole subtree, so walking the children one
        // by one covers every descendant of the root.
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          // The cast is unchecked here; a view of the wrong type would instead fail with
          // ClassCastException at the typed assignment in bind.
          return (T) found;
        }
      }
      // Reached when no child subtree holds the id, which makes bind throw IllegalStateException.
      return null;
    }
    return null;
  }
}

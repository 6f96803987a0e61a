/*
 * Holds typed references to the twenty views of the profile layout that carry ids, plus the root.
 * inflate creates the layout and passes its root to bind. bind resolves each id in
 * constructor-parameter order and returns a binding only when every id is present; the first
 * missing one ends in IllegalStateException. ProfileActivity uses textview7 and textview12 to
 * textview15 for stored values, and btnLogin and imageview1 for navigation.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProfileBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so a root of another
   * type fails there.
   */
  public final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout linear1;
  public final @NonNull LinearLayout linear2;
  /**
   * ProfileActivity's click on this image returns to HomeActivity.
   */
  public final @NonNull ImageView imageview1;
  public final @NonNull TextView textview1;
  public final @NonNull LinearLayout linear3;
  public final @NonNull ImageView imageview2;
  /**
   * Filled by ProfileActivity with the stored name value.
   */
  public final @NonNull TextView textview7;
  public final @NonNull LinearLayout linear5;
  public final @NonNull ImageView imageview8;
  /**
   * Filled by ProfileActivity with the stored phone value.
   */
  public final @NonNull TextView textview12;
  public final @NonNull LinearLayout linear6;
  public final @NonNull ImageView imageview9;
  /**
   * Filled by ProfileActivity with the stored source value.
   */
  public final @NonNull TextView textview13;
  public final @NonNull LinearLayout linear7;
  public final @NonNull ImageView imageview10;
  /**
   * Filled by ProfileActivity with the stored years value.
   */
  public final @NonNull TextView textview14;
  public final @NonNull LinearLayout linear8;
  public final @NonNull ImageView imageview11;
  /**
   * Filled by ProfileActivity with the stored password, then given a masking transformation.
   */
  public final @NonNull TextView textview15;
  /**
   * Bound from the btn_login id; ProfileActivity's click on it opens LoginActivity.
   */
  public final @NonNull Button btnLogin;

  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull ImageView imageview1, @NonNull TextView textview1,
      @NonNull LinearLayout linear3, @NonNull ImageView imageview2, @NonNull TextView textview7,
      @NonNull LinearLayout linear5, @NonNull ImageView imageview8, @NonNull TextView textview12,
      @NonNull LinearLayout linear6, @NonNull ImageView imageview9, @NonNull TextView textview13,
      @NonNull LinearLayout linear7, @NonNull ImageView imageview10, @NonNull TextView textview14,
      @NonNull LinearLayout linear8, @NonNull ImageView imageview11, @NonNull TextView textview15,
      @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.imageview1 = imageview1;
    this.textview1 = textview1;
    this.linear3 = linear3;
    this.imageview2 = imageview2;
    this.textview7 = textview7;
    this.linear5 = linear5;
    this.imageview8 = imageview8;
    this.textview12 = textview12;
    this.linear6 = linear6;
    this.imageview9 = imageview9;
    this.textview13 = textview13;
    this.linear7 = linear7;
    this.imageview10 = imageview10;
    this.textview14 = textview14;
    this.linear8 = linear8;
    this.imageview11 = imageview11;
    this.textview15 = textview15;
    this.btnLogin = btnLogin;
  }

  /**
   * This is the LinearLayout that ProfileActivity passes to setContentView.
   */
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params until a
    // container lays it out.
    return inflate(inflater, null, false);
  }

  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false always goes to the inflater and attaching is done by hand, so the binding wraps the
    // inflated layout itself; parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of this labeled block at its first missing id, skipping the remaining
    // lookups and falling through to the throw below.
    missingId: {
      LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);

      if (linear1 == null) {
        break missingId;
      }

      LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);

      if (linear2 == null) {
        break missingId;
      }

      ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);

      if (imageview1 == null) {
        break missingId;
      }

      TextView textview1 = findChildViewById(rootView, R.id.textview1);

      if (textview1 == null) {
        break missingId;
      }

      LinearLayout linear3 = findChildViewById(rootView, R.id.linear3);

      if (linear3 == null) {
        break missingId;
      }

      ImageView imageview2 = findChildViewById(rootView, R.id.imageview2);

      if (imageview2 == null) {
        break missingId;
      }

      TextView textview7 = findChildViewById(rootView, R.id.textview7);

      if (textview7 == null) {
        break missingId;
      }

      LinearLayout linear5 = findChildViewById(rootView, R.id.linear5);

      if (linear5 == null) {
        break missingId;
      }

      ImageView imageview8 = findChildViewById(rootView, R.id.imageview8);

      if (imageview8 == null) {
        break missingId;
      }

      TextView textview12 = findChildViewById(rootView, R.id.textview12);

      if (textview12 == null) {
        break missingId;
      }

      LinearLayout linear6 = findChildViewById(rootView, R.id.linear6);

      if (linear6 == null) {
        break missingId;
      }

      ImageView imageview9 = findChildViewById(rootView, R.id.imageview9);

      if (imageview9 == null) {
        break missingId;
      }

      TextView textview13 = findChildViewById(rootView, R.id.textview13);

      if (textview13 == null) {
        break missingId;
      }

      LinearLayout linear7 = findChildViewById(rootView, R.id.linear7);

      if (linear7 == null) {
        break missingId;
      }

      ImageView imageview10 = findChildViewById(rootView, R.id.imageview10);

      if (imageview10 == null) {
        break missingId;
      }

      TextView textview14 = findChildViewById(rootView, R.id.textview14);

      if (textview14 == null) {
        break missingId;
      }

      LinearLayout linear8 = findChildViewById(rootView, R.id.linear8);

      if (linear8 == null) {
        break missingId;
      }

      ImageView imageview11 = findChildViewById(rootView, R.id.imageview11);

      if (imageview11 == null) {
        break missingId;
      }

      TextView textview15 = findChildViewById(rootView, R.id.textview15);

      if (textview15 == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field is camel case; both name the same view.
      Button btnLogin = findChildViewById(rootView, R.id.btn_login);

      if (btnLogin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; because many share a type, swapping
      // two would still compile but bind the wrong views.
      return new ProfileBinding((LinearLayout) rootView, linear1, linear2, imageview1, textview1,
          linear3, imageview2, textview7, linear5, imageview8, textview12, linear6, imageview9,
          textview13, linear7, imageview10, textview14, linear8, imageview11, textview15, btnLogin);
    }
    // Reached only through a break, so the message does not say which id was missing.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the children of the root for the id; the root itself is not matched.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child itself and then its descendants, so the first match in
        // child order wins; a non-ViewGroup root yields null, and bind throws.
        View found = group.getChildAt(i).findViewById(id);
        if (found != null) {
          // The cast is unchecked, so a view of another type under the id fails with
          // ClassCastException at the caller's assignment rather than here.
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}

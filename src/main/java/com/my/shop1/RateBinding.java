/*
 * Holds typed references to the views of the rate layout, so an activity can reach them without
 * repeated findViewById calls. inflate builds the view tree from R.layout.rate and passes its root
 * to bind, which looks up each required child by id and throws IllegalStateException if one is
 * absent. The private constructor only stores what bind found, so every public field is set once
 * and is non-null. getRoot returns the top LinearLayout, which RateActivity passes to
 * setContentView.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RateBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final ScrollView vscroll1;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout customerRateList;

  private RateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull ImageView imageview1, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull ScrollView vscroll1, @NonNull LinearLayout linear5,
      @NonNull LinearLayout customerRateList) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.imageview1 = imageview1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.vscroll1 = vscroll1;
    this.linear5 = linear5;
    this.customerRateList = customerRateList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the root itself, as setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so reaching the
    // return means all eight views were found; id holds the id currently being looked up.
    missingId: {
      // This cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException before any lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.linear1;
      LinearLayout linear1 = findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.vscroll1;
      ScrollView vscroll1 = findChildViewById(rootView, id);
      if (vscroll1 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.customer_rate_list;
      LinearLayout customerRateList = findChildViewById(rootView, id);
      if (customerRateList == null) {
        break missingId;
      }

      return new RateBinding(root, linear1, linear2, imageview1, textview1,
          textview2, vscroll1, linear5, customerRateList);
    }
    throw new IllegalStateException("Required views are missing");
  }

  /**
   * Searches only inside the root's children, never the root itself, and returns the first match
   * in child order. The cast is unchecked, so a view of the wrong type fails with
   * ClassCastException at the caller's assignment.
   */
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      for (int i = 0, i0 = ((ViewGroup) rootView).getChildCount(); i < i0; i++) {
        View view = ((ViewGroup) rootView).getChildAt(i).findViewById(id);
        if (view != null) {
          return (T) view;
        }
      }
    }
    return null;
  }
}

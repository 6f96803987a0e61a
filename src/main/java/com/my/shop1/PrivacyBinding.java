/*
 * Holds typed references to the views of R.layout.privacy. inflate creates the layout detached,
 * adds it to the parent only when asked, and then hands the root to bind. bind looks up each view
 * by id and throws IllegalStateException if any is absent. findChildViewById searches the subtree
 * under each direct child of the root.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class PrivacyBinding {
	public final LinearLayout rootView;
	
	public final LinearLayout linear1;
	public final LinearLayout linear2;
	public final ImageView imageview1;
	public final TextView textview1;
	public final TextView txtTitle;
	public final ScrollView vscroll1;
	public final LinearLayout linear5;
	public final TextView txtPrivacy;
	
	private PrivacyBinding(
			LinearLayout rootView,
			LinearLayout linear1,
			LinearLayout linear2,
			ImageView imageview1,
			TextView textview1,
			TextView txtTitle,
			ScrollView vscroll1,
			LinearLayout linear5,
			TextView txtPrivacy
	) {
		this.rootView = rootView;
		this.linear1 = linear1;
		this.linear2 = linear2;
		this.imageview1 = imageview1;
		this.textview1 = textview1;
		this.txtTitle = txtTitle;
		this.vscroll1 = vscroll1;
		this.linear5 = linear5;
		this.txtPrivacy = txtPrivacy;
	}
	
	public LinearLayout getRoot() {
		return rootView;
	}
	
	/**
	 * Passes a null parent, so the layout is created detached.
	 */
	public static PrivacyBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	public static PrivacyBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// attachToParent is false here; the root is added by hand below. A true flag with a null
		// parent throws NullPointerException.
		View root = inflater.inflate(
				R.layout.privacy,
				parent,
				false
		);
		
		if (attachToParent) {
			parent.addView(root);
		}
		
		return bind(root);
	}
	
	public static PrivacyBinding bind(View rootView) {
		
		// Throws ClassCastException if the layout root is not a LinearLayout.
		LinearLayout root = (LinearLayout) rootView;
		
		LinearLayout linear1 =
				findChildViewById(rootView, R.id.linear1);
		
		LinearLayout linear2 =
				findChildViewById(rootView, R.id.linear2);
		
		ImageView imageview1 =
				findChildViewById(rootView, R.id.imageview1);
		
		TextView textview1 =
				findChildViewById(rootView, R.id.textview1);
		
		TextView txtTitle =
				findChildViewById(rootView, R.id.txt_title);
		
		ScrollView vscroll1 =
				findChildViewById(rootView, R.id.vscroll1);
		
		LinearLayout linear5 =
				findChildViewById(rootView, R.id.linear5);
		
		TextView txtPrivacy =
				findChildViewById(rootView, R.id.txt_privacy);
		
		// Every view is required; one missing id fails the whole bind.
		if (
				linear1 == null ||
				linear2 == null ||
				imageview1 == null ||
				textview1 == null ||
				txtTitle == null ||
				vscroll1 == null ||
				linear5 == null ||
				txtPrivacy == null
		) {
			throw new IllegalStateException(
					"Required views are missing"
			);
		}
		
		return new PrivacyBinding(
				root,
				linear1,
				linear2,
				imageview1,
				textview1,
				txtTitle,
				vscroll1,
				linear5,
				txtPrivacy
		);
	}
	
	/**
	 * Returns the first match in child order. The root's own id is never matched, because the
	 * search starts at its children. The unchecked cast means a wrong type at the call site fails
	 * with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends View> T findChildViewById(
			View rootView,
			int id
	) {
		
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		
		ViewGroup parent = (ViewGroup) rootView;
		
		for (
				int index = 0;
				index < parent.getChildCount();
				index++
		) {
			
			View child =
					parent.getChildAt(index);
			
			View result =
					child.findViewById(id);
			
			if (result != null) {
				return (T) result;
			}
		}
		
		return null;
	}
}

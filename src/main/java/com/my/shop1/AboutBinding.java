/*
 * Holds typed references to the views of the about layout so the activity can use them without
 * repeated lookups. The inflate overloads build the view tree and hand it to bind. bind resolves
 * each id through findChildViewById, fails fast when any view is absent, and passes the results to
 * the private constructor. getRoot then gives the tree to setContentView.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class AboutBinding {
	/**
	 * Top of the inflated tree; bind requires it to be a LinearLayout.
	 */
	public final LinearLayout rootView;
	public final LinearLayout linear1;
	public final LinearLayout linear2;
	public final ImageView imageview1;
	public final TextView textview1;
	public final TextView txtTitle;
	public final ScrollView vscroll1;
	public final LinearLayout linear5;
	public final TextView txtAbout;
	public final TextView txtServices;
	public final TextView txtMission;
	public final TextView txtContact;
	public final TextView txtAddress;
	public final TextView txtFooter;

	private AboutBinding(LinearLayout rootView, LinearLayout linear1, LinearLayout linear2, ImageView imageview1, TextView textview1, TextView txtTitle, ScrollView vscroll1, LinearLayout linear5, TextView txtAbout, TextView txtServices, TextView txtMission, TextView txtContact, TextView txtAddress, TextView txtFooter) {
		this.rootView = rootView;
		this.linear1 = linear1;
		this.linear2 = linear2;
		this.imageview1 = imageview1;
		this.textview1 = textview1;
		this.txtTitle = txtTitle;
		this.vscroll1 = vscroll1;
		this.linear5 = linear5;
		this.txtAbout = txtAbout;
		this.txtServices = txtServices;
		this.txtMission = txtMission;
		this.txtContact = txtContact;
		this.txtAddress = txtAddress;
		this.txtFooter = txtFooter;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a container, so the tree gets no layout parameters from a parent and is not
	 * attached anywhere.
	 */
	public static AboutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The layout is always inflated detached and then added by hand. A true attachToParent
	 * therefore needs a non-null root, or addView throws a NullPointerException.
	 */
	public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		View view = inflater.inflate(R.layout.about, root, false);
		if (attachToParent) {
			root.addView(view);
		}
		return bind(view);
	}

	public static AboutBinding bind(View rootView) {
		// A top view that is not a LinearLayout throws ClassCastException here, before any lookup
		// runs.
		LinearLayout rootLayout = (LinearLayout) rootView;
		LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
		LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
		ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);
		TextView textview1 = findChildViewById(rootView, R.id.textview1);
		TextView txtTitle = findChildViewById(rootView, R.id.txt_title);
		ScrollView vscroll1 = findChildViewById(rootView, R.id.vscroll1);
		LinearLayout linear5 = findChildViewById(rootView, R.id.linear5);
		TextView txtAbout = findChildViewById(rootView, R.id.txt_about);
		TextView txtServices = findChildViewById(rootView, R.id.txt_services);
		TextView txtMission = findChildViewById(rootView, R.id.txt_mission);
		TextView txtContact = findChildViewById(rootView, R.id.txt_contact);
		TextView txtAddress = findChildViewById(rootView, R.id.txt_address);
		TextView txtFooter = findChildViewById(rootView, R.id.txt_footer);
		// Every lookup must succeed. One missing id rejects the whole binding instead of leaving a
		// null field for the activity to trip over later.
		if (linear1 == null || linear2 == null || imageview1 == null || textview1 == null || txtTitle == null || vscroll1 == null || linear5 == null || txtAbout == null || txtServices == null || txtMission == null || txtContact == null || txtAddress == null || txtFooter == null) {
			throw new IllegalStateException("Required views are missing");
		}
		return new AboutBinding(rootLayout, linear1, linear2, imageview1, textview1, txtTitle, vscroll1, linear5, txtAbout, txtServices, txtMission, txtContact, txtAddress, txtFooter);
	}

	/**
	 * Searches each direct child's subtree in child order and returns the first hit, so the root
	 * itself is never matched. A root that is not a ViewGroup, or an id absent from every child,
	 * yields null. The cast is unchecked, so a view of the wrong type only surfaces as
	 * ClassCastException at the caller's assignment.
	 */
	private static <T extends View> T findChildViewById(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) return null;
		ViewGroup root = (ViewGroup) rootView;
		for (int index = 0; index < root.getChildCount(); index++) {
			View child = root.getChildAt(index).findViewById(id);
			if (child != null) {
				@SuppressWarnings("unchecked")
				T match = (T) child;
				return match;
			}
		}
		return null;
	}
}

/*
 * Wraps the inflated home layout and exposes each of its views as a final field, so callers reach
 * views without their own id lookups. The inflate overloads inflate the layout, optionally add it
 * to a parent, and hand the root to bind. bind looks up every id below the root through
 * findChildViewById and rejects the whole layout if any lookup came back null. Only after that
 * check does it call the private constructor, so an instance exists only when every lookup
 * succeeded.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for layout R.layout.home.
 */
public final class HomeBinding {

    /**
     * Root of the layout; it is the view passed to bind cast to LinearLayout rather than a view
     * found by id, so it is the only field that bind does not check against null.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Every field from here on is filled from the id lookup of the matching view in bind, and each
     * is non-null once the constructor runs because bind throws before construction when any
     * lookup fails.
     */
    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linearHeader;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final LinearLayout linear17;

    @NonNull
    public final ImageView imgNotification;

    @NonNull
    public final TextView txtNotificationBadge;

    @NonNull
    public final LinearLayout homeAdList;

    @NonNull
    public final LinearLayout linearButtons;

    @NonNull
    public final LinearLayout boxRate;

    @NonNull
    public final ImageView imageview7;

    @NonNull
    public final TextView textview16;

    @NonNull
    public final LinearLayout boxNotification;

    @NonNull
    public final ImageView imageview8;

    @NonNull
    public final TextView textview17;

    @NonNull
    public final LinearLayout boxChat;

    @NonNull
    public final ImageView imageview9;

    @NonNull
    public final TextView textview18;

    @NonNull
    public final LinearLayout linearProductTitle;

    @NonNull
    public final TextView txtProducts;

    @NonNull
    public final Button btnViewAll;

    @NonNull
    public final HorizontalScrollView horizontalProducts;

    @NonNull
    public final LinearLayout homeProductList;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout nHome;

    @NonNull
    public final ImageView imageview10;

    @NonNull
    public final TextView navHome;

    @NonNull
    public final LinearLayout nRate;

    @NonNull
    public final ImageView imageview11;

    @NonNull
    public final TextView navRate;

    @NonNull
    public final LinearLayout nChat;

    @NonNull
    public final ImageView imageview12;

    @NonNull
    public final TextView navChat;

    @NonNull
    public final LinearLayout linear15;

    @NonNull
    public final ImageView imageview13;

    @NonNull
    public final TextView navProfile;

    @NonNull
    public final LinearLayout linearLogo;

    /**
     * Private so instances come only from bind, which has already rejected any missing view; it
     * stores the references and does no further checks or lookups.
     */
    private HomeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linear1,
            @NonNull LinearLayout linearHeader,
            @NonNull ImageView imgMenu,
            @NonNull TextView txtName,
            @NonNull LinearLayout linear17,
            @NonNull ImageView imgNotification,
            @NonNull TextView txtNotificationBadge,
            @NonNull LinearLayout homeAdList,
            @NonNull LinearLayout linearButtons,
            @NonNull LinearLayout boxRate,
            @NonNull ImageView imageview7,
            @NonNull TextView textview16,
            @NonNull LinearLayout boxNotification,
            @NonNull ImageView imageview8,
            @NonNull TextView textview17,
            @NonNull LinearLayout boxChat,
            @NonNull ImageView imageview9,
            @NonNull TextView textview18,
            @NonNull LinearLayout linearProductTitle,
            @NonNull TextView txtProducts,
            @NonNull Button btnViewAll,
            @NonNull HorizontalScrollView horizontalProducts,
            @NonNull LinearLayout homeProductList,
            @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout nHome,
            @NonNull ImageView imageview10,
            @NonNull TextView navHome,
            @NonNull LinearLayout nRate,
            @NonNull ImageView imageview11,
            @NonNull TextView navRate,
            @NonNull LinearLayout nChat,
            @NonNull ImageView imageview12,
            @NonNull TextView navChat,
            @NonNull LinearLayout linear15,
            @NonNull ImageView imageview13,
            @NonNull TextView navProfile,
            @NonNull LinearLayout linearLogo) {
        this.rootView = rootView;
        this.linear1 = linear1;
        this.linearHeader = linearHeader;
        this.imgMenu = imgMenu;
        this.txtName = txtName;
        this.linear17 = linear17;
        this.imgNotification = imgNotification;
        this.txtNotificationBadge = txtNotificationBadge;
        this.homeAdList = homeAdList;
        this.linearButtons = linearButtons;
        this.boxRate = boxRate;
        this.imageview7 = imageview7;
        this.textview16 = textview16;
        this.boxNotification = boxNotification;
        this.imageview8 = imageview8;
        this.textview17 = textview17;
        this.boxChat = boxChat;
        this.imageview9 = imageview9;
        this.textview18 = textview18;
        this.linearProductTitle = linearProductTitle;
        this.txtProducts = txtProducts;
        this.btnViewAll = btnViewAll;
        this.horizontalProducts = horizontalProducts;
        this.homeProductList = homeProductList;
        this.linearBottom = linearBottom;
        this.nHome = nHome;
        this.imageview10 = imageview10;
        this.navHome = navHome;
        this.nRate = nRate;
        this.imageview11 = imageview11;
        this.navRate = navRate;
        this.nChat = nChat;
        this.imageview12 = imageview12;
        this.navChat = navChat;
        this.linear15 = linear15;
        this.imageview13 = imageview13;
        this.navProfile = navProfile;
        this.linearLogo = linearLogo;
    }

    /**
     * Returns the same LinearLayout given to bind, which is what an activity passes to
     * setContentView; for a binding made by inflate it is the freshly inflated layout root.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a standalone root, as an activity uses before setContentView; it is the
     * same as passing a null parent and false.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while telling the inflater not to attach lets the parent shape the root's
     * LayoutParams, and the explicit addView below attaches only when asked; with attachToParent
     * true the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout with a missing view still throws even though
        // its root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere as well as one from inflate; the view must be a
     * LinearLayout or the cast throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        LinearLayout rootView = (LinearLayout) view;
        // Each of the 37 lookups below is a separate walk over the root's children, so the cost of
        // bind grows with both the number of ids and the size of the tree.
        LinearLayout linear1 = findChildViewById(view, R.id.linear1);
        LinearLayout linearHeader = findChildViewById(view, R.id.linear_header);
        ImageView imgMenu = findChildViewById(view, R.id.img_menu);
        TextView txtName = findChildViewById(view, R.id.txt_name);
        LinearLayout linear17 = findChildViewById(view, R.id.linear17);
        ImageView imgNotification = findChildViewById(view, R.id.img_notification);
        TextView txtNotificationBadge = findChildViewById(view, R.id.txt_notification_badge);
        LinearLayout homeAdList = findChildViewById(view, R.id.home_ad_list);
        LinearLayout linearButtons = findChildViewById(view, R.id.linear_buttons);
        LinearLayout boxRate = findChildViewById(view, R.id.box_rate);
        ImageView imageview7 = findChildViewById(view, R.id.imageview7);
        TextView textview16 = findChildViewById(view, R.id.textview16);
        LinearLayout boxNotification = findChildViewById(view, R.id.box_notification);
        ImageView imageview8 = findChildViewById(view, R.id.imageview8);
        TextView textview17 = findChildViewById(view, R.id.textview17);
        LinearLayout boxChat = findChildViewById(view, R.id.box_chat);
        ImageView imageview9 = findChildViewById(view, R.id.imageview9);
        TextView textview18 = findChildViewById(view, R.id.textview18);
        LinearLayout linearProductTitle = findChildViewById(view, R.id.linear_product_title);
        TextView txtProducts = findChildViewById(view, R.id.txt_products);
        Button btnViewAll = findChildViewById(view, R.id.btn_view_all);
        HorizontalScrollView horizontalProducts =
                findChildViewById(view, R.id.horizontal_products);
        LinearLayout homeProductList = findChildViewById(view, R.id.home_product_list);
        LinearLayout linearBottom = findChildViewById(view, R.id.linear_bottom);
        LinearLayout nHome = findChildViewById(view, R.id.n_home);
        ImageView imageview10 = findChildViewById(view, R.id.imageview10);
        TextView navHome = findChildViewById(view, R.id.nav_home);
        LinearLayout nRate = findChildViewById(view, R.id.n_rate);
        ImageView imageview11 = findChildViewById(view, R.id.imageview11);
        TextView navRate = findChildViewById(view, R.id.nav_rate);
        LinearLayout nChat = findChildViewById(view, R.id.n_chat);
        ImageView imageview12 = findChildViewById(view, R.id.imageview12);
        TextView navChat = findChildViewById(view, R.id.nav_chat);
        LinearLayout linear15 = findChildViewById(view, R.id.linear15);
        ImageView imageview13 = findChildViewById(view, R.id.imageview13);
        TextView navProfile = findChildViewById(view, R.id.nav_profile);
        LinearLayout linearLogo = findChildViewById(view, R.id.linear_logo);

        // All lookups run before this single check, so a layout missing any one id fails here with
        // the same message and no binding is built; for example, if the layout lacked nav_profile,
        // navProfile would be null and bind throws instead of returning a binding with a null
        // field.
        if (linear1 == null ||
                linearHeader == null ||
                imgMenu == null ||
                txtName == null ||
                linear17 == null ||
                imgNotification == null ||
                txtNotificationBadge == null ||
                homeAdList == null ||
                linearButtons == null ||
                boxRate == null ||
                imageview7 == null ||
                textview16 == null ||
                boxNotification == null ||
                imageview8 == null ||
                textview17 == null ||
                boxChat == null ||
                imageview9 == null ||
                textview18 == null ||
                linearProductTitle == null ||
                txtProducts == null ||
                btnViewAll == null ||
                horizontalProducts == null ||
                homeProductList == null ||
                linearBottom == null ||
                nHome == null ||
                imageview10 == null ||
                navHome == null ||
                nRate == null ||
                imageview11 == null ||
                navRate == null ||
                nChat == null ||
                imageview12 == null ||
                navChat == null ||
                linear15 == null ||
                imageview13 == null ||
                navProfile == null ||
                linearLogo == null) {
            throw new IllegalStateException("Required views are missing");
        }

        // Arguments must follow the constructor's parameter order exactly; since many share a
        // type, swapping two LinearLayouts or two TextViews compiles and binds the wrong views.
        return new HomeBinding(rootView,
                linear1,
                linearHeader,
                imgMenu,
                txtName,
                linear17,
                imgNotification,
                txtNotificationBadge,
                homeAdList,
                linearButtons,
                boxRate,
                imageview7,
                textview16,
                boxNotification,
                imageview8,
                textview17,
                boxChat,
                imageview9,
                textview18,
                linearProductTitle,
                txtProducts,
                btnViewAll,
                horizontalProducts,
                homeProductList,
                linearBottom,
                nHome,
                imageview10,
                navHome,
                nRate,
                imageview11,
                navRate,
                nChat,
                imageview12,
                navChat,
                linear15,
                imageview13,
                navProfile,
                linearLogo);
    }

    // Looks the id up in each direct child's subtree; the root itself is not matched.
    private static <T extends View> T findChildViewById(View view, int id) {
        // Only a ViewGroup has children to search; for any other view the method falls through to
        // the final null, which makes bind throw.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried in index order and the first hit wins, so if the id occurs under
            // both child 0 and child 1, the view under child 0 is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                // findViewById on a child checks the child itself and then its descendants, so a
                // direct child carrying the id matches as well as a deeper one.
                View child = group.getChildAt(i).findViewById(id);
                if (child != null) {
                    // The cast is unchecked because of erasure; a view of the wrong class for T is
                    // only detected at the assignment in bind, as a ClassCastException.
                    @SuppressWarnings("unchecked")
                    T result = (T) child;
                    return result;
                }
            }
            // No child's subtree held the id, which includes a group with no children at all.
            return null;
        }
        return null;
    }
}

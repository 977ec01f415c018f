/*
 * Holds the views of the order logistics step under single-letter fields.
 */
package com.instabug.library;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/** The view binding of fragment_create_order_logistics (made by the logistics step's ViewBinder). */
public final class r71 implements ViewBinding {
    /**
     * a is the root, which getRoot returns; c, d and e are the address, date and job site
     * containers.
     */
    public final ConstraintLayout a;
    public final ConstraintLayout c;
    public final ConstraintLayout d;
    public final ConstraintLayout e;
    /**
     * f is the continue button, g the order title and h the delivery date.
     */
    public final Button f;
    public final TextView g;
    public final TextView h;
    /**
     * k is the address map, l the primary address text, m the address title, n the company name
     * and o the job site name.
     */
    public final MapView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    /**
     * q is the purchase order input and r its title; s is the save button, t its layout and u the
     * ship-to marker.
     */
    public final EditText q;
    public final TextView r;
    public final Button s;
    public final ConstraintLayout t;
    public final TextView u;

    /**
     * Takes every view in the layout but keeps seventeen, dropping center, the scroll view, the
     * arrows and the info box texts among others; many share a type, so swapped arguments still
     * compile and land in the wrong field.
     */
    public r71(ConstraintLayout root, Placeholder center, hr checkDeliveryLocation, ConstraintLayout chooseAddressContainer,
               ConstraintLayout chooseDateContainer, ConstraintLayout chooseJobSiteContainer, Button continueButton,
               NestedScrollView scrollView, TextView createOrderTitle, ImageView dateSelectionArrow, TextView dateTimeTitle,
               TextView deliveryDate, TextView infoBoxTextJobsite, TextView infoBoxTextPurchaseOrder,
               ImageView jobSiteAddressInputArrow, MapView jobSiteAddressMap, TextView jobSiteAddressPrimary,
               TextView jobSiteAddressTitle, TextView jobSiteCompanyName, ImageView jobSiteInputArrow, TextView jobSiteName,
               TextView jobSiteTitle, TextView pinIsDeliveryLocation, EditText purchaseOrderInput, TextView purchaseOrderTitle,
               Button saveLogisticsButton, ConstraintLayout saveLogisticsLayout, TextView shipToMarker) {
        this.a = root;
        this.c = chooseAddressContainer;
        this.d = chooseDateContainer;
        this.e = chooseJobSiteContainer;
        this.f = continueButton;
        this.g = createOrderTitle;
        this.h = deliveryDate;
        this.k = jobSiteAddressMap;
        this.l = jobSiteAddressPrimary;
        this.m = jobSiteAddressTitle;
        this.n = jobSiteCompanyName;
        this.o = jobSiteName;
        this.q = purchaseOrderInput;
        this.r = purchaseOrderTitle;
        this.s = saveLogisticsButton;
        this.t = saveLogisticsLayout;
        this.u = shipToMarker;
    }

    @Override
    public View getRoot() {
        return a;
    }
}

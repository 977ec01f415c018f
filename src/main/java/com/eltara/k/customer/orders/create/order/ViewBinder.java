/*
 * Turns the root view of the logistics layout into an r71 by looking up every required child by id
 * in a fixed order and passing all of them to its constructor. CreateOrderLogisticsFragment hands
 * the single INSTANCE to its binding delegate. Each lookup first records its id as the one to
 * report, so when a lookup returns null the nested checks fall through and the exception names
 * exactly that id. A child that exists but has another type fails with ClassCastException instead,
 * before any later id is looked up.
 */
package com.eltara.k.customer.orders.create.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.MapView;
import com.instabug.library.hr;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.instabug.library.r71;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

/**
 * Acts as a reference to a one-argument bind method. As a Function1 it can be passed where a
 * function from View to binding is expected, and invoke does all the work.
 */
public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final ViewBinder INSTANCE = new ViewBinder();

    // Binds the logistics layout, reporting the first missing view by its resource name.
    @Override
    public Object invoke(Object p1) {
        // The argument must be a View; anything else fails this cast before the null check runs.
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Starts at the first id so that a missing center is reported too. center's id comes from
        // a different package's R class than all the other ids here.
        int missingId = com.instabug.all.R.id.center;
        // Cast to Placeholder; a null result means no child with that id was found.
        Placeholder center = (Placeholder) ViewBindings.findChildViewById(view, com.instabug.all.R.id.center);
        if (center != null) {
            // Set before each lookup, never after, so a failing lookup leaves its own id here. For
            // example, with center and checkDeliveryLocation present but chooseAddressContainer
            // absent, the method throws naming chooseAddressContainer and looks up no later id.
            missingId = R.id.checkDeliveryLocation;
            View checkDeliveryLocationView = ViewBindings.findChildViewById(view, R.id.checkDeliveryLocation);
            if (checkDeliveryLocationView != null) {
                // Only this child is wrapped, in hr, before being passed on; the others go to r71
                // as the views themselves.
                hr checkDeliveryLocation = new hr((TextView) checkDeliveryLocationView);
                missingId = R.id.chooseAddressContainer;
                ConstraintLayout chooseAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.chooseAddressContainer);
                if (chooseAddressContainer != null) {
                    missingId = R.id.chooseDateContainer;
                    ConstraintLayout chooseDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.chooseDateContainer);
                    if (chooseDateContainer != null) {
                        missingId = R.id.chooseJobSiteContainer;
                        ConstraintLayout chooseJobSiteContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.chooseJobSiteContainer);
                        if (chooseJobSiteContainer != null) {
                            missingId = R.id.continueButton;
                            // Lookups go through ViewBindings.findChildViewById, which returns
                            // null when no view with the id is found under view, and each result
                            // is cast straight to the expected widget type.
                            Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.continueButton);
                            if (continueButton != null) {
                                missingId = R.id.createOrderLogisticsScrollView;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.createOrderLogisticsScrollView);
                                if (scrollView != null) {
                                    missingId = R.id.createOrderTitle;
                                    TextView createOrderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.createOrderTitle);
                                    if (createOrderTitle != null) {
                                        missingId = R.id.dateSelectionArrow;
                                        // The arrow images are required as well, so a layout
                                        // without them fails here even though invoke only passes
                                        // them on.
                                        ImageView dateSelectionArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.dateSelectionArrow);
                                        if (dateSelectionArrow != null) {
                                            missingId = R.id.dateTimeTitle;
                                            TextView dateTimeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.dateTimeTitle);
                                            if (dateTimeTitle != null) {
                                                missingId = R.id.deliveryDate;
                                                TextView deliveryDate = (TextView) ViewBindings.findChildViewById(view, R.id.deliveryDate);
                                                if (deliveryDate != null) {
                                                    missingId = R.id.infoBoxTextJobsite;
                                                    TextView infoBoxTextJobsite = (TextView) ViewBindings.findChildViewById(view, R.id.infoBoxTextJobsite);
                                                    if (infoBoxTextJobsite != null) {
                                                        missingId = R.id.infoBoxTextPurchaseOrder;
                                                        TextView infoBoxTextPurchaseOrder = (TextView) ViewBindings.findChildViewById(view, R.id.infoBoxTextPurchaseOrder);
                                                        if (infoBoxTextPurchaseOrder != null) {
                                                            missingId = R.id.jobSiteAddressInputArrow;
                                                            ImageView jobSiteAddressInputArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.jobSiteAddressInputArrow);
                                                            if (jobSiteAddressInputArrow != null) {
                                                                missingId = R.id.jobSiteAddressMap;
                                                                // Cast to MapView; a different widget with this id
                                                                // fails here with ClassCastException rather than the
                                                                // missing-view error.
                                                                MapView jobSiteAddressMap = (MapView) ViewBindings.findChildViewById(view, R.id.jobSiteAddressMap);
                                                                if (jobSiteAddressMap != null) {
                                                                    missingId = R.id.jobSiteAddressPrimary;
                                                                    TextView jobSiteAddressPrimary = (TextView) ViewBindings.findChildViewById(view, R.id.jobSiteAddressPrimary);
                                                                    if (jobSiteAddressPrimary != null) {
                                                                        missingId = R.id.jobSiteAddressTitle;
                                                                        TextView jobSiteAddressTitle = (TextView) ViewBindings.findChildViewById(view, R.id.jobSiteAddressTitle);
                                                                        if (jobSiteAddressTitle != null) {
                                                                            missingId = R.id.jobSiteCompanyName;
                                                                            TextView jobSiteCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.jobSiteCompanyName);
                                                                            if (jobSiteCompanyName != null) {
                                                                                missingId = R.id.jobSiteInputArrow;
                                                                                ImageView jobSiteInputArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.jobSiteInputArrow);
                                                                                if (jobSiteInputArrow != null) {
                                                                                    missingId = R.id.jobSiteName;
                                                                                    TextView jobSiteName = (TextView) ViewBindings.findChildViewById(view, R.id.jobSiteName);
                                                                                    if (jobSiteName != null) {
                                                                                        missingId = R.id.jobSiteTitle;
                                                                                        TextView jobSiteTitle = (TextView) ViewBindings.findChildViewById(view, R.id.jobSiteTitle);
                                                                                        if (jobSiteTitle != null) {
                                                                                            missingId = R.id.pinIsDeliveryLocation;
                                                                                            TextView pinIsDeliveryLocation = (TextView) ViewBindings.findChildViewById(view, R.id.pinIsDeliveryLocation);
                                                                                            if (pinIsDeliveryLocation != null) {
                                                                                                missingId = R.id.purchaseOrderInput;
                                                                                                // Typed as EditText rather than TextView, so the
                                                                                                // binding hands out an editable field.
                                                                                                EditText purchaseOrderInput = (EditText) ViewBindings.findChildViewById(view, R.id.purchaseOrderInput);
                                                                                                if (purchaseOrderInput != null) {
                                                                                                    missingId = R.id.purchaseOrderTitle;
                                                                                                    TextView purchaseOrderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseOrderTitle);
                                                                                                    if (purchaseOrderTitle != null) {
                                                                                                        missingId = R.id.saveLogisticsButton;
                                                                                                        Button saveLogisticsButton = (Button) ViewBindings.findChildViewById(view, R.id.saveLogisticsButton);
                                                                                                        if (saveLogisticsButton != null) {
                                                                                                            missingId = R.id.saveLogisticsLayout;
                                                                                                            // saveLogisticsLayout is a ConstraintLayout and
                                                                                                            // saveLogisticsButton above is a Button; each is a
                                                                                                            // separate required view.
                                                                                                            ConstraintLayout saveLogisticsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.saveLogisticsLayout);
                                                                                                            if (saveLogisticsLayout != null) {
                                                                                                                missingId = R.id.shipToMarker;
                                                                                                                // This is the last lookup; the binding is built only
                                                                                                                // when every required child has been found.
                                                                                                                TextView shipToMarker = (TextView) ViewBindings.findChildViewById(view, R.id.shipToMarker);
                                                                                                                if (shipToMarker != null) {
                                                                                                                    // Arguments must follow the order of r71's
                                                                                                                    // constructor. The root is cast to ConstraintLayout,
                                                                                                                    // so a layout whose root is another type fails here
                                                                                                                    // even after every child was found.
                                                                                                                    return new r71((ConstraintLayout) view,
                                                                                                                            center, checkDeliveryLocation, chooseAddressContainer, chooseDateContainer,
                                                                                                                            chooseJobSiteContainer, continueButton, scrollView, createOrderTitle, dateSelectionArrow,
                                                                                                                            dateTimeTitle, deliveryDate, infoBoxTextJobsite, infoBoxTextPurchaseOrder, jobSiteAddressInputArrow,
                                                                                                                            jobSiteAddressMap, jobSiteAddressPrimary, jobSiteAddressTitle, jobSiteCompanyName, jobSiteInputArrow,
                                                                                                                            jobSiteName, jobSiteTitle, pinIsDeliveryLocation, purchaseOrderInput, purchaseOrderTitle,
                                                                                                                            saveLogisticsButton, saveLogisticsLayout, shipToMarker);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives missingId in the full
        // package:type/entry form and throws Resources.NotFoundException if the id has no name.
        String resourceName = view.getResources().getResourceName(missingId);
        // The message is the fixed prefix followed by that name; for example, it ends in
        // id/continueButton when only the continue button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arity 1, owner r71.class, method name bind and its JVM signature describe the reference;
     * invoke above does not read them.
     */
    public ViewBinder() {
        super(1, r71.class, "bind",
                "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentCreateOrderLogisticsBinding;", 0);
    }
}

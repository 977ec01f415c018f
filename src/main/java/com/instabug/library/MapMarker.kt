/*
 * Turns the points of an order's map into Google Maps marker options, with each subclass holding
 * an id and a position and drawing itself. Order markers use the default pin. Truck markers render
 * a TruckIcon view showing the truck's name into a bitmap. Job site markers rasterize a drawable
 * resource. Every call builds a fresh bitmap.
 */
package com.instabug.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.eltara.k.common.order.map.TruckIcon
import com.eltara.k.customer.standalone.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** A marker of an order's map (MarkerMapper builds them): the order's delivery point, a truck, the job site. */
sealed class MapMarker(@JvmField val id: String?, @JvmField val position: LatLng) {

    /** The marker as the map is handed it. */
    abstract fun toMarkerOptions(context: Context): MarkerOptions

    class OrderMarker(id: String?, position: LatLng) : MapMarker(id, position) {
        /**
         * The default pin, anchored at its bottom centre on the position.
         */
        override fun toMarkerOptions(context: Context): MarkerOptions = MarkerOptions().position(position)
    }

    /** A truck, drawn as its label on the truck icon (anchored at the icon's bottom-left corner). */
    class VehicleMarker(id: String?, position: LatLng, @JvmField val name: String?) : MapMarker(id, position) {
        override fun toMarkerOptions(context: Context): MarkerOptions {
            val icon = TruckIcon(context, null).apply { setText(name.orEmpty()) }
            // Measuring with UNSPECIFIED lets the icon take the size its text needs, and layout
            // gives it that size. A view has to be laid out before it can be drawn.
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            icon.measure(spec, spec)
            icon.layout(0, 0, icon.measuredWidth, icon.measuredHeight)
            // The bitmap matches the measured size, so a longer name gives a wider marker.
            val bitmap = Bitmap.createBitmap(icon.measuredWidth, icon.measuredHeight, Bitmap.Config.ARGB_8888)
            icon.draw(Canvas(bitmap))
            // anchor(0, 1) puts the bitmap's bottom-left corner on the position, and the name also
            // becomes the marker title.
            return MarkerOptions().position(position).title(name).anchor(0f, 1f).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }

    class JobsiteMarker(id: String?, position: LatLng) : MapMarker(id, position) {
        override fun toMarkerOptions(context: Context): MarkerOptions {
            // The !! throws NullPointerException if the drawable cannot be loaded.
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_map_jobsite)!!
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            // A drawable's bounds start empty, so without setBounds nothing would be drawn into
            // the bitmap.
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(Canvas(bitmap))
            return MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }
}

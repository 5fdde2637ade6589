/*
 * Turns a search bucket into a map marker icon: a bucket of one apartment becomes a price pin,
 * drawn differently once its id is in seenApartmentIds, and a bigger bucket becomes a cluster
 * badge showing its count. getView inflates and measures the layout, getBitmapFromView draws it to
 * a bitmap, and the public methods wrap that bitmap as a descriptor or as full MarkerOptions.
 */
package com.lanvinix.android.screens.search.map

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lanvinix.android.R
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.model.api.search.Bucket
import android.support.v4.content.ContextCompat

/**
 * The seen ids are fixed at construction and only read, so a new factory is needed to restyle pins
 * the user has since opened.
 */
class MarkerOptionsFactory(private val seenApartmentIds: Set<Long>) {
    @SuppressLint("InflateParams")
    fun defaultMarkerOptions(
        bucket: Bucket, currency: String, layoutInflater: LayoutInflater
    ): MarkerOptions = MarkerOptions()
        .position(LatLng(bucket.latitude, bucket.longitude))
        .icon(markerBitmapDescriptor(bucket, currency, layoutInflater))

    /**
     * Builds a new view and bitmap on every call; nothing is cached per bucket.
     */
    fun markerBitmapDescriptor(
        bucket: Bucket, currency: String, layoutInflater: LayoutInflater
    ): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getBitmapFromView(getView(bucket, currency, layoutInflater)))

    private fun getView(bucket: Bucket, currency: String, layoutInflater: LayoutInflater): View {
        val context = layoutInflater.context
        // A count of 0 or 1 takes the pin branch, so such a bucket must still carry a price and at
        // least one id.
        val view =
            if (bucket.count <= 1) {
                // requireNotNull throws IllegalArgumentException with this message when the price
                // is null.
                requireNotNull(bucket.price) { "No price for an apartment" }

                // Only the first id decides the seen state, which matches a one-apartment bucket.
                val apartmentId = requireNotNull(bucket.ids?.get(0)) { "No id for an apartment" }
                val seen = seenApartmentIds.contains(apartmentId)

                layoutInflater.inflate(R.layout.view_marker, null, false).apply {
                    val textView = findViewById<TextView>(R.id.text)
                    textView.background = ContextCompat.getDrawable(
                        context,
                        if (seen) R.drawable.ic_pin_seen else R.drawable.ic_pin
                    )
                    // toInt truncates toward zero, so a price of 1234.9 is formatted as 1234 in
                    // the given currency.
                    textView.text = bucket.price!!.toFloat().toInt().toCurrencyPrice(currency)
                }
            } else {
                // Cluster badges are never marked seen and show only the number, e.g. a count of
                // 12 shows "12".
                layoutInflater.inflate(R.layout.view_cluster, null, false).apply {
                    val textView = findViewById<TextView>(R.id.text)
                    textView.text = bucket.count.toString()
                    textView.background = ContextCompat.getDrawable(context, R.drawable.ic_cluster)
                }
            }

        // Passing UNSPECIFIED lets the view take its wrapped size; getBitmapFromView sizes the
        // bitmap from measuredWidth and measuredHeight, which stay 0 without this call, and
        // createBitmap rejects a zero width or height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        return view
    }

    /**
     * Expects a view that has already been measured.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap with the same size as the view
        val returnedBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //Get the view's background
        val bgDrawable = view.background
        if (bgDrawable != null)
        //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas)
        // draw the view on the canvas
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // layout above gives the view its bounds at the origin, so draw paints it inside the
        // bitmap.
        view.draw(canvas)
        //return the bitmap
        return returnedBitmap
    }
}

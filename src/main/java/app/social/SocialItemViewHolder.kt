/*
 * Holds the adapter that created it plus the row's name text, background layout and premium
 * animation, all looked up by id. Construction fails if the layout lacks any of these ids.
 */
package app.social

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solrilin.nfctools.R

class SocialItemViewHolder(
    val adapter: SocialItemAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.name)
    val backgroundLayout: LinearLayout = view.findViewById(R.id.linearBg)
    val premiumView: LottieAnimationView = view.findViewById(R.id.lottiePremium)
}

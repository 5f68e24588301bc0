/*
 * Switches the search view's go button between hidden and a loading spinner; both functions look
 * up the appcompat search_go_btn and do nothing when it is absent.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.appdynamics.eumagent.runtime.b

fun SearchView.hideSearchIcon() {
    val icon = findViewById(androidx.appcompat.R.id.search_go_btn) as ImageView?
    icon?.let {
        it.visibility = View.GONE
        it.setImageDrawable(null)
    }
}

fun SearchView.showSearchLoader() {
    val icon = findViewById(androidx.appcompat.R.id.search_go_btn) as ImageView?
    icon?.let {
        val loaderDrawable = context.createProgressDrawable()
        it.setImageDrawable(loaderDrawable)
        // Only an Animatable drawable is started; any other kind is shown still.
        if (loaderDrawable is Animatable) (loaderDrawable as Animatable).start()
        b.C(it, null)
        it.visibility = View.VISIBLE
    }
}

package insets

import android.view.View

/** The window-insets role of a view on API 30 and later. */
class InsetsHolder(view: View, @JvmField val kind: Int) {
    @JvmField
    var view: View = view
}

package insets

import android.view.View

/** The window-insets role of a view on API 30 and later; the kind the caller passes is not kept. */
class InsetsHolder(@JvmField var view: View, kind: Int)

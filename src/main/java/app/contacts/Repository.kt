package app.contacts

import android.content.Context
import android.content.SharedPreferences

/** The app's data sources: settings, the image service, the user, the history and the groups. */
class Repository(context: Context) {
    /**
     * One app-private file; every setting key in the app is read from it.
     */
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("calmevio", Context.MODE_PRIVATE)

    @JvmField
    val imageClient = ImageClient()

    @JvmField
    val userStore = UserStore()

    @JvmField
    val sendStore = SendStore(context)

    @JvmField
    val groupStore = GroupStore()

    @JvmField
    val authSource = AuthSource()
}

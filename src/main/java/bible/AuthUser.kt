package bible

/** The signed-in user and the role stored for it ("admin" sees the groups). */
data class AuthUser(@JvmField val uid: String, @JvmField val email: String, @JvmField val role: String)

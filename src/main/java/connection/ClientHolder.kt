package connection

/** Holds the client that is told when the sign-out completes. */
class ClientHolder(@JvmField val client: Client) {
    fun interface Client {
        fun onSignedOut()
    }
}

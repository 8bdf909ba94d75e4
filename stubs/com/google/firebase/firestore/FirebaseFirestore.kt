/*
 * Stand-in for Firebase Cloud Firestore (com.google.firebase.firestore), which the package registry
 * does not serve. It is an in-memory document store for this machine: top-level collections of
 * documents (field maps) that really are stored, read, merged and deleted for the life of the
 * process, and results come back as real gms Tasks (play-services-tasks), already complete.
 * Only the members the app calls are here.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

/** How [DocumentReference.set] writes; only the merging form is used. */
class SetOptions private constructor() {
    companion object {
        private val MERGE = SetOptions()

        /** Only the fields given are replaced; nested maps are merged field by field. */
        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}

/** A document as read: its id and a copy of its fields (none when it does not exist). */
class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun get(field: String): Any? = data?.get(field)

    /**
     * A field of another type gives null in this stub, unlike Firestore, which throws.
     */
    fun getString(field: String): String? = get(field) as? String

    fun getBoolean(field: String): Boolean? = get(field) as? Boolean
}

/** The documents of a collection, ordered by id as the service returns them. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collection: String,
    val id: String
) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.read(collection, id))

    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void> {
        firestore.merge(collection, id, data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.remove(collection, id)
        return Tasks.forResult(null)
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    /** A reference to a new document with a generated id; nothing is stored until it is set. */
    fun document(): DocumentReference = document(autoId())

    fun document(id: String): DocumentReference = DocumentReference(firestore, path, id)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(firestore.query(path))

    private fun autoId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..20).map { chars.random() }.joinToString("")
    }
}

class FirebaseFirestore private constructor() {
    // Collection path -> document id -> fields.
    private val collections = HashMap<String, TreeMap<String, Map<String, Any?>>>()

    fun collection(path: String): CollectionReference = CollectionReference(this, path)

    @Synchronized
    internal fun read(collection: String, id: String): DocumentSnapshot =
        DocumentSnapshot(id, collections[collection]?.get(id)?.let { copy(it) })

    @Synchronized
    internal fun query(collection: String): QuerySnapshot =
        QuerySnapshot(collections[collection].orEmpty().map { (id, data) -> DocumentSnapshot(id, copy(data)) })

    @Synchronized
    internal fun merge(collection: String, id: String, data: Map<String, Any?>) {
        val documents = collections.getOrPut(collection) { TreeMap() }
        documents[id] = mergeFields(documents[id].orEmpty(), data)
    }

    @Synchronized
    internal fun remove(collection: String, id: String) {
        collections[collection]?.remove(id)
    }

    private fun mergeFields(old: Map<String, Any?>, new: Map<String, Any?>): Map<String, Any?> {
        val result = LinkedHashMap(old)
        for ((field, value) in new) {
            val current = result[field]
            result[field] = if (value is Map<*, *> && current is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                mergeFields(current as Map<String, Any?>, value as Map<String, Any?>)
            } else {
                copyValue(value)
            }
        }
        return result
    }

    // Stored and returned values are copies, so neither the writer nor a reader can change the store.
    private fun copy(data: Map<*, *>): Map<String, Any?> =
        LinkedHashMap<String, Any?>().apply { for ((field, value) in data) put(field.toString(), copyValue(value)) }

    /**
     * An Int or Float is kept as written here, unlike Firestore, which reads integers back as Long
     * and floats as Double.
     */
    private fun copyValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> copy(value)
        is List<*> -> value.map { copyValue(it) }
        else -> value
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

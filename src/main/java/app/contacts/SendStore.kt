/*
 * Keeps the history in one SQLite table, sends, with each id's image stored as a PNG in the app's
 * private files. save writes a whole row, and list reads every row back into a SendRecord. The two
 * JSON helpers turn the emphasis lines into text for their column and back again, so the keys
 * written in linesToJson must match the keys read in linesFromJson.
 */
package app.contacts

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import bible.SendRecord
import gemini.Align
import gemini.StyledWord
import gemini.TextCase
import gemini.Verse
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * The history: one row per saved image (draft or sent) in a SQLite table on the device, and the
 * image itself as `<filesDir>/sends/<id>.png` beside it. The layout lines are kept as JSON.
 */
class SendStore(private val context: Context) {
    /**
     * Version 1 of sends.db; onCreate runs only when the database file does not exist yet.
     */
    private val helper = object : SQLiteOpenHelper(context, "sends.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE sends (id TEXT PRIMARY KEY, title TEXT NOT NULL, imageUrl TEXT NOT NULL, status TEXT NOT NULL, " +
                    "reference TEXT NOT NULL, verseText TEXT NOT NULL, emphasis TEXT NOT NULL, kept INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** Inserts the record, or replaces the one with its id (which then counts as the newest). */
    fun save(record: SendRecord) {
        val values = ContentValues().apply {
            put("id", record.id)
            put("title", record.title)
            put("imageUrl", record.imageUrl)
            put("status", record.status)
            put("reference", record.reference)
            put("verseText", record.verseText)
            put("emphasis", linesToJson(record.emphasis))
            // The column is INTEGER, so kept goes in as 1 or 0, and list turns any non-zero value
            // back into true.
            put("kept", if (record.kept) 1 else 0)
        }
        // CONFLICT_REPLACE deletes the old row with this id and inserts a new one with a higher
        // rowid; that is why a re-saved record, such as a draft marked sent, comes first in list.
        helper.writableDatabase.insertWithOnConflict("sends", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Every record, newest first. */
    fun list(): List<SendRecord> =
        helper.readableDatabase.query(
            "sends", arrayOf("id", "title", "imageUrl", "status", "reference", "verseText", "emphasis", "kept"),
            null, null, null, null, "rowid DESC",
        ).use { c ->
            val records = ArrayList<SendRecord>()
            // The column indexes follow the order of the projection array above, so the two must
            // change together.
            while (c.moveToNext()) {
                records.add(
                    SendRecord(
                        id = c.getString(0),
                        title = c.getString(1),
                        imageUrl = c.getString(2),
                        status = c.getString(3),
                        reference = c.getString(4),
                        verseText = c.getString(5),
                        emphasis = linesFromJson(c.getString(6)),
                        kept = c.getInt(7) != 0,
                    )
                )
            }
            records
        }

    fun delete(id: String) {
        // Removes only the row; the PNG at fileFor(id) stays on disk.
        helper.writableDatabase.delete("sends", "id = ?", arrayOf(id))
    }

    /** The record's image file; the folder is made on first use. */
    fun fileFor(id: String): File = File(File(context.filesDir, "sends").apply { mkdirs() }, "$id.png")

    /**
     * size is written as a double and read back with getDouble().toFloat(), which gives back the
     * same float.
     */
    private fun linesToJson(lines: List<Verse>): String =
        JSONArray(lines.map { line ->
            JSONObject()
                .put("align", line.align.name)
                .put("words", JSONArray(line.words.map { word ->
                    JSONObject()
                        .put("text", word.text)
                        .put("textCase", word.textCase.name)
                        .put("size", word.size.toDouble())
                        .put("rotated", word.rotated)
                }))
        }).toString()

    /**
     * Throws on malformed JSON, or when a stored name is not a TextCase or Align constant, and so
     * fails the whole list() call.
     */
    private fun linesFromJson(json: String): List<Verse> {
        val lines = JSONArray(json)
        return (0 until lines.length()).map { i ->
            val line = lines.getJSONObject(i)
            val words = line.getJSONArray("words")
            Verse(
                (0 until words.length()).map { j ->
                    val word = words.getJSONObject(j)
                    StyledWord(
                        word.getString("text"),
                        TextCase.valueOf(word.getString("textCase")),
                        word.getDouble("size").toFloat(),
                        word.getBoolean("rotated"),
                    )
                },
                Align.valueOf(line.getString("align")),
            )
        }
    }
}

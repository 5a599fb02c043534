/*
 * Keeps films in a local SQLite table keyed by film id, with the city id in its own column and the
 * whole bean as Gson JSON. insert overwrites any row with the same film id, and queryByFilmId
 * parses the stored JSON back into beans.
 */
package com.calsavex.specialmovieticketordering.data.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.rainy.utils.getGson

/** Movies kept on the device, one row per film, the bean stored as JSON. */
class MovieDao(context: Context) : SQLiteOpenHelper(context, "movie.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE movie (film_id INTEGER PRIMARY KEY, city_id INTEGER, json TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade drops every stored film and rebuilds the table; no rows are migrated.
        db.execSQL("DROP TABLE IF EXISTS movie")
        onCreate(db)
    }

    fun insert(movie: MovieBean) {
        val values = ContentValues()
        values.put("film_id", movie.film_id)
        values.put("city_id", movie.city_id)
        values.put("json", getGson().toJson(movie))
        // With CONFLICT_REPLACE, saving film 7 twice leaves one row that holds the later bean.
        writableDatabase.insertWithOnConflict("movie", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Returns an empty list, never null, when nothing matches. It holds at most one film, because
     * film_id is the primary key.
     */
    fun queryByFilmId(filmId: Int): List<MovieBean>? {
        readableDatabase.rawQuery("SELECT json FROM movie WHERE film_id = ?", arrayOf(filmId.toString())).use {
            val list = mutableListOf<MovieBean>()
            while (it.moveToNext()) {
                list.add(getGson().fromJson(it.getString(0), MovieBean::class.java))
            }
            return list
        }
    }
}

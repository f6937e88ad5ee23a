// Stand-in for the VPN core's profile database (shadowsocks database.PrivateDatabase and Profile.Dao), under the
// names its callers use (companion b_2, a() = the profile DAO, d() = all profiles): a small SQLite table in
// profile.db, so saved profiles survive a restart.
package com.github.shadowsocks.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import core.NetStatsTracker

class PrivateDatabase : SQLiteOpenHelper(NetStatsTracker.app, "profile.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // Stores only these columns, whereas the shadowsocks Profile table also keeps route, DNS,
        // plugin and other settings.
        db.execSQL(
            "CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT NOT NULL, " +
                "remotePort INTEGER NOT NULL, password TEXT NOT NULL, method TEXT NOT NULL, " +
                "selected INTEGER NOT NULL, iconUrl TEXT)"
        )
    }

    /**
     * Does nothing on upgrade, whereas the shadowsocks Room database declares migrations between
     * its schema versions.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object b_2 {
        @JvmStatic
        fun a() = ProfileDao()
    }
}

class ProfileDao {
    /** All profiles, in the order they were added. */
    fun d(): List<Profile> = use { db ->
        db.rawQuery("SELECT * FROM Profile ORDER BY id", null).use { cursor ->
            val profiles = ArrayList<Profile>()
            while (cursor.moveToNext()) profiles.add(read(cursor))
            profiles
        }
    }

    /** Adds the profile and sets its id. */
    fun create(profile: Profile): Long = use { db ->
        profile.v = db.insertOrThrow("Profile", null, values(profile))
        profile.v
    }

    fun update(profile: Profile): Int = use { db ->
        db.update("Profile", values(profile), "id = ?", arrayOf(profile.v.toString()))
    }

    private fun values(profile: Profile) = ContentValues().apply {
        put("name", profile.w)
        put("host", profile.host)
        put("remotePort", profile.remotePort)
        put("password", profile.password)
        put("method", profile.method)
        put("selected", profile.S)
        put("iconUrl", profile.P)
    }

    private fun read(cursor: Cursor) = Profile().apply {
        v = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        w = cursor.getString(cursor.getColumnIndexOrThrow("name"))
        host = cursor.getString(cursor.getColumnIndexOrThrow("host"))
        remotePort = cursor.getInt(cursor.getColumnIndexOrThrow("remotePort"))
        password = cursor.getString(cursor.getColumnIndexOrThrow("password"))
        method = cursor.getString(cursor.getColumnIndexOrThrow("method"))
        S = cursor.getInt(cursor.getColumnIndexOrThrow("selected")) != 0
        P = cursor.getString(cursor.getColumnIndexOrThrow("iconUrl"))
    }

    /**
     * Opens and closes a new helper on every call, whereas shadowsocks keeps one Room database
     * instance open.
     */
    private fun <T> use(block: (SQLiteDatabase) -> T): T = PrivateDatabase().use { block(it.writableDatabase) }
}

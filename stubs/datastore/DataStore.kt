// Stand-in for the VPN core's settings store (shadowsocks preference.DataStore and its public store), kept in a
// small SQLite table (config.db in device storage) so the values survive a restart.
package datastore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.preference.PreferenceDataStore
import com.github.shadowsocks.database.a_2
import core.NetStatsTracker
import java.nio.ByteBuffer
import prefs.PreferenceChangeListener

object DataStore {
    @JvmStatic
    val publicStore = PublicStore()

    val directBootAware: Boolean get() = publicStore.getBoolean("directBootAware", false)

    /** Id of the profile the service connects with. */
    var profileId: Long
        get() = publicStore.getLong("profileId", 0L)
        set(value) = publicStore.putLong("profileId", value)
}

/**
 * Overrides only getBoolean, getLong and putLong; other types fall back to PreferenceDataStore,
 * which returns the default on get and throws UnsupportedOperationException on put, while the
 * core's store handles every type.
 */
class PublicStore : PreferenceDataStore() {
    val kvPairDao = KvPairDao()
    val listeners = HashSet<PreferenceChangeListener>()

    fun notifyChanged(key: String) {
        for (listener in listeners.toList()) listener.onPreferenceChanged(this, key)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        kvPairDao.a(key)?.takeIf { it.b == a_2.TYPE_BOOLEAN }?.let { it.c[0] != 0.toByte() } ?: defValue

    override fun getLong(key: String, defValue: Long): Long = kvPairDao.a(key)?.a() ?: defValue

    override fun putLong(key: String, value: Long) {
        kvPairDao.b(a_2().apply {
            a = key
            b = a_2.TYPE_LONG
            c = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(value).array()
        })
        notifyChanged(key)
    }
}

/** a = get(key), b = put(pair). */
class KvPairDao {
    fun a(key: String): a_2? = use { db ->
        db.rawQuery("SELECT type, value FROM KeyValuePair WHERE key = ?", arrayOf(key)).use {
            if (!it.moveToFirst()) null else a_2().apply { a = key; b = it.getInt(0); c = it.getBlob(1) }
        }
    }

    fun b(pair: a_2): Long = use { db ->
        val values = ContentValues()
        values.put("key", pair.a)
        values.put("type", pair.b)
        values.put("value", pair.c)
        db.insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * A new helper per call; the core holds one Room database.
     */
    private fun <T> use(block: (SQLiteDatabase) -> T): T = Helper().use { block(it.writableDatabase) }

    private class Helper : SQLiteOpenHelper(NetStatsTracker.deviceStorage, "config.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY NOT NULL, type INTEGER NOT NULL, value BLOB NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }
}

/*
 * Writes one value of each supported type through CounterStore, simulates a process restart, and
 * checks that every value reads back from the preferences file with its own type. The restart is
 * simulated in two steps: pending SharedPreferences writes are flushed to disk, and the
 * framework's per-process preferences cache is cleared. Comparing instances before and after the
 * clear shows that the reads come from a freshly loaded file and not from memory.
 */
package app.storage

import android.app.Application
import app.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterStoreTest {
    @Test
    fun valuesOfEachTypeAreReadBackAfterARestart() {
        AppContextProvider.context = RuntimeEnvironment.getApplication()
        CounterStore.put("id-1", "ANDROID_ID")
        CounterStore.put(true, "REFER_VALUE")
        CounterStore.put(4, "AD_ALL_CLICK")
        CounterStore.put(1234L, "AD_TIME")
        CounterStore.put(0.5f, "AD_PRICE")
        // Keeps the instance that took the writes, so the identity check after the cache clear can
        // show that a new one was loaded.
        val before = CounterStore.lazyHolder.value

        // As after a restart: pending writes reach the file and the in-memory preferences are dropped.
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.app.QueuedWork"), "waitToFinish")
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        assertNotSame(before, CounterStore.lazyHolder.value)

        assertEquals("id-1", CounterStore.get("", "ANDROID_ID"))
        assertEquals(true, CounterStore.get(false, "REFER_VALUE"))
        assertEquals(4, CounterStore.get<Int>(0, "AD_ALL_CLICK"))
        assertEquals(1234L, CounterStore.get<Long>(0L, "AD_TIME"))
        // A delta of 0 is enough because 0.5 is exact in binary floating point.
        assertEquals(0.5f, CounterStore.get(0f, "AD_PRICE"), 0f)
        // DEFAULT_CLICK was never written, so the given default 3 comes back unchanged.
        assertEquals(3, CounterStore.get<Int>(3, "DEFAULT_CLICK"))
    }
}

/*
 * Stores a LocalResource through the DAO of the shared DatabaseProvider, and checks that a second
 * insert for the same URL is ignored. It also checks lookup by URL, including a URL that was never
 * stored, and deleting every row. The test body runs on Dispatchers.IO inside runBlocking.
 */
package db

import app.service.DPServiceProvider
import com.vallenix.horizon.predownload.ClassroomResourceType
import com.vallenix.horizon.predownload.database.LocalResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseProviderTest {

    @Test
    fun downloadedResourcesAreStoredAndFoundByUrlOnce() = runBlocking(Dispatchers.IO) {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        val dao = DatabaseProvider.instance.localResourceDao()
        val resource = LocalResource("https://cdn.example/a.zip", "/data/a", ClassroomResourceType.Cocos2dx, true)

        dao.insertIfAbsent(resource)
        // Same URL but a different path: getAll below must still hold only the first row, so the
        // URL identifies a row and the first write is kept.
        dao.insertIfAbsent(resource.copy(filePath = "/data/other"))

        assertEquals(listOf(resource), dao.getAll())
        assertEquals(ClassroomResourceType.Cocos2dx, dao.findByUrl("https://cdn.example/a.zip")!!.resourceType)
        assertNull(dao.findByUrl("https://cdn.example/b.zip"))

        // Deletes exactly the rows that getAll returns, which must leave the table empty.
        dao.deleteAll(dao.getAll())
        assertEquals(emptyList<LocalResource>(), dao.getAll())
    }

}

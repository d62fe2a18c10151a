/*
 * Exercises WriteRepositoryImpl on a real MyAppDatabase built on the Robolectric application. Each
 * test calls a repository method, takes the first value its Flow emits, and reads the stored state
 * back through other repository methods. Tags saved from a ReadTagItem must come back with the
 * same name, tag fields and NDEF records. Records of several types go through insert, list, update
 * and delete.
 */
package com.solrilin.nfctools.data

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import org.robolectric.RuntimeEnvironment
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import com.solrilin.nfctools.data.repository.WriteRepositoryImpl
import com.solrilin.nfctools.ui.read.ReadTagItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WriteRepositoryImplTest {

    private lateinit var database: MyAppDatabase
    private lateinit var repository: WriteRepositoryImpl

    @Before
    fun setUp() {
        database = MyAppDatabase.buildDatabase(RuntimeEnvironment.getApplication())
        repository = WriteRepositoryImpl(database.tagDao(), database.recordDao())
    }

    @After
    fun tearDown() {
        // Both are undone after every test, so the next setUp starts from a new database with no
        // rows left over and with no global Koin context still running.
        database.close()
        stopKoin()
    }

    /**
     * Unwraps the first emission on the assumption that it is NetworkResult.Success; any other
     * result makes the cast throw and fails the test. The cast to T is unchecked, so a wrong type
     * only shows where the caller uses the value.
     */
    private suspend fun <T> Flow<NetworkResult<T>>.data(): T = (first() as NetworkResult.Success<*>).data as T

    @Test
    fun savedTagIsReadBackWithItsRecords() = runBlocking(Dispatchers.IO) {
        val message = NdefMessage(
            NdefRecord.createTextRecord("en", "hello"),
            NdefRecord.createUri("https://example.com")
        )
        val tag = ReadTagItem(message, true, true, "40 / 137 bytes", "NTAG213", "04:A1:B2:C3", "NFC Forum Type 2", "0x0044", "0x00")

        assertTrue(repository.insertTag("Office door", tag).data())
        val stored = repository.getListTag().data()
        // single() also proves that exactly one tag was stored; its id is the key getTagDetail
        // looks up.
        val detail = repository.getTagDetail(stored.single().id).data()

        assertEquals("Office door", detail.name)
        assertEquals("NTAG213", detail.readTagItem.tagType)
        assertEquals("04:A1:B2:C3", detail.readTagItem.serialNumber)
        val records = detail.readTagItem.ndfMessage!!.records
        assertEquals(2, records.size)
        // The text record is compared by its raw payload bytes, which carry the language code as
        // well as the text, while the URI record is compared through its decoded URI.
        assertArrayEquals(message.records[0].payload, records[0].payload)
        assertEquals("https://example.com", records[1].toUri().toString())
    }

    @Test
    fun savedTagWithoutAMessageOpensWithNoMessage() = runBlocking(Dispatchers.IO) {
        // A null message is a tag that held no NDEF data; the detail read back must keep it null.
        val blank = ReadTagItem(null, true, true, "0 / 137 bytes", "NTAG213", "04:A1:B2:C4", "NFC Forum Type 2", "0x0044", "0x00")

        assertTrue(repository.insertTag("Blank", blank).data())
        val detail = repository.getTagDetail(repository.getListTag().data().single().id).data()

        assertEquals("Blank", detail.name)
        assertNull(detail.readTagItem.ndfMessage)
    }

    @Test
    fun recordsAreStoredNewestFirstUpdatedAndDeleted() = runBlocking(Dispatchers.IO) {
        repository.insertRecord(TextRecord2("first", -1)).data()
        // The pause keeps the two inserts apart in time, so the newest-first order asserted below
        // is fixed: the Wi-Fi record, inserted last, must be listed first.
        Thread.sleep(5)
        repository.insertRecord(WifiRecord2("home", "secret", -1, "WPA2-Personal", "AES")).data()

        val listed = repository.getListRecord().data()
        assertEquals(2, listed.size)
        val wifi = listed[0] as WifiRecord2
        assertEquals("WPA2-Personal", wifi.authentication)
        val text = listed[1] as TextRecord2

        // The update carries the stored text record's id, so it must change that row; the delete
        // below then leaves only that id.
        repository.updateRecord(TextRecord2("changed", text.id)).data()
        assertEquals("changed", (repository.getRecord(text.id).data() as TextRecord2).content)

        repository.deleteRecords(listOf(wifi.id)).data()
        assertEquals(listOf(text.id), repository.getListRecord().data().map { it.id })
    }

    @Test
    fun insertRecordsStoresEachTypeUnderItsOwnKind() = runBlocking(Dispatchers.IO) {
        // Only the URL record is checked: it must come back as a UrlRecord whose url joins the
        // stored prefix and address.
        repository.insertRecords(listOf(UrlRecord("https://", "example.com", -1), TextRecord2("t", -1))).data()

        val urls = repository.getListRecord().data().filterIsInstance<UrlRecord>()
        assertEquals("https://example.com", urls.single().url)
    }
}

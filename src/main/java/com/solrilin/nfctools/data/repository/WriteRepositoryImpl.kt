/*
 * Stores two kinds of data through the DAOs: saved tag scans, whose NDEF records and tag
 * properties are serialized into one JSON string per tag row, and write records, whose content is
 * JSON kept beside a RecordType column. Each method returns a cold flow that runs its DAO call
 * only when collected and emits one NetworkResult.Success. Exceptions from the DAO or from JSON
 * parsing reach the collector and are not turned into another result. The RecordType chosen from
 * the subclass in insertRecord and insertRecords must match the subclass that getListRecord and
 * getRecord rebuild, so these four change together.
 */
package com.solrilin.nfctools.data.repository

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.RecordType
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import app.startup.AppUtils
import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.local.dao.RecordDao
import com.solrilin.nfctools.data.local.dao.TagDao
import com.solrilin.nfctools.data.local.entities.ReadTagLocal
import com.solrilin.nfctools.data.local.entities.RecordDBO
import com.solrilin.nfctools.data.local.entities.TagDBO
import com.solrilin.nfctools.data.local.entities.TagNdefMessageLocal
import com.solrilin.nfctools.data.local.entities.TagNdefRecordLocal
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * tagDao serves only the tag methods and recordDao only the record methods; the two sets share no
 * state.
 */
class WriteRepositoryImpl(
    private val tagDao: TagDao,
    private val recordDao: RecordDao,
) : WriteRepository {
    /**
     * The DAO list is passed through unchanged, with no sorting or mapping.
     */
    override suspend fun getListTag(): Flow<NetworkResult<List<TagDBO>>> = flow {
        val data = tagDao.getListTag()
        emit(NetworkResult.Success(data))
    }

    override suspend fun getTagDetail(tagId: Long): Flow<NetworkResult<SaveTagItem>> = flow {
        val record = tagDao.getTagDetail(tagId)
        // The stored string is the ReadTagLocal JSON written by insertTag, so the two classes must
        // keep the same field names for Gson to map them.
        val recordData = AppUtils.createGson()
            .fromJson(record.ndefMessageStr, ReadTagLocal::class.java)

        // An empty record list becomes a null message rather than an NdefMessage, because
        // Android's NdefMessage rejects an empty record array; a tag saved without a message comes
        // back with ndefData null.
        val ndefData = recordData.ndfMessage.mRecords.takeIf { it.isNotEmpty() }?.let { records ->
            NdefMessage(records.map { ndef ->
                NdefRecord(ndef.tnf, ndef.type, ndef.id, ndef.payload)
            }.toTypedArray())
        }
        // Id, name and date come from the row columns, while every tag property comes from the
        // parsed JSON.
        val result = SaveTagItem(
            id = record.id,
            name = record.tagName,
            date = record.date,
            readTagItem = ReadTagItem(
                ndefData,
                recordData.isWritable,
                recordData.canMakeReadOnly,
                recordData.size,
                recordData.tagType,
                recordData.serialNumber,
                recordData.dataFormat,
                recordData.atqa,
                recordData.sak
            )
        )
        // A missing tagId or unreadable JSON fails before this emit, so the collector gets an
        // exception rather than a result.
        emit(NetworkResult.Success(result))
    }

    override suspend fun insertTag(
        tagName: String,
        readTagItem: ReadTagItem
    ): Flow<NetworkResult<Boolean>> = flow {
        // A tag with no NDEF message is saved with an empty record list, so reading it back gives
        // no message.
        val recordIt = readTagItem.ndfMessage?.records?.map { ndef ->
            TagNdefRecordLocal(
                tnf = ndef.tnf,
                type = ndef.type,
                id = ndef.id,
                payload = ndef.payload
            )
        } ?: listOf()
        // The records are wrapped in a local message type because android.nfc classes are not what
        // gets serialized here; getTagDetail turns them back into NdefRecord.
        val recordLocal = TagNdefMessageLocal(
            recordIt
        )

        // The properties go into ReadTagLocal in the same order getTagDetail reads them into
        // ReadTagItem, so adding a property means changing both calls.
        val data = AppUtils.toJson2(
            ReadTagLocal(
                recordLocal,
                readTagItem.isWritable,
                readTagItem.canMakeReadOnly,
                readTagItem.size,
                readTagItem.tagType,
                readTagItem.serialNumber,
                readTagItem.dataFormat,
                readTagItem.atqa,
                readTagItem.sak
            )
        )

        // toJson2 may return null, and the row then stores an empty string. Only tagName and the
        // JSON are set here; the other TagDBO columns take their defaults.
        val record = TagDBO(tagName = tagName, ndefMessageStr = data ?: "")
        tagDao.insertTag(record)
        emit(NetworkResult.Success(true))
    }

    /**
     * True is emitted whatever number of rows the DAO removes, including none for ids that no
     * longer exist.
     */
    override suspend fun deleteTags(tagIds: List<Long>): Flow<NetworkResult<Boolean>> = flow {
        tagDao.deleteTags(tagIds)
        emit(NetworkResult.Success(true))
    }

    /**
     * Like deleteTags, this reports true without checking how many records matched.
     */
    override suspend fun deleteRecords(recordIds: List<Long>): Flow<NetworkResult<Boolean>> = flow {
        recordDao.deleteRecords(recordIds)
        emit(NetworkResult.Success(true))
    }

    /**
     * Each branch parses the JSON only for its content fields, then takes id and date from the
     * row, so the returned record refers to its own row even if the JSON holds other values.
     */
    override suspend fun getListRecord(): Flow<NetworkResult<List<Record>>> = flow {
        // newest records first
        val data = recordDao.getListRecord().sortedByDescending { it.date }.map { item ->
            when (item.type) {
                RecordType.Text -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, TextRecord2::class.java)
                    // item.date.time turns the row date into the time value the record
                    // constructors take.
                    TextRecord2(data.content, item.id, item.date.time)
                }

                RecordType.Contact -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, ContactRecord2::class.java)
                    ContactRecord2(
                        data.name,
                        data.email,
                        data.website,
                        data.phone,
                        data.company,
                        data.address,
                        item.id,
                        item.date.time
                    )
                }

                RecordType.SocialNetwork -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, SocialRecord2::class.java)
                    SocialRecord2(data.socialName, data.userName, item.id, item.date.time)
                }

                RecordType.Url -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, UrlRecord::class.java)
                    UrlRecord(data.protocol, data.link, item.id, item.date.time)
                }

                RecordType.Location -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, AddressRecord::class.java)
                    AddressRecord(data.address, item.id, item.date.time)
                }

                // Id is the third constructor argument here, ahead of authentication and
                // encryption, unlike the other record types, where it follows the content fields.
                RecordType.Wifi -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, WifiRecord2::class.java)
                    WifiRecord2(
                        data.ssid,
                        data.password,
                        item.id,
                        data.authentication,
                        data.encryption,
                        item.date.time
                    )
                }

                RecordType.Email -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, EmailRecord2::class.java)
                    EmailRecord2(data.to, data.subject, data.content, item.id, item.date.time)
                }

                else -> throw  NoWhenBranchMatchedException()
            }
        }
        // The whole sorted list is emitted at once; an empty table gives an empty list.
        emit(NetworkResult.Success(data))
    }

    /**
     * Serializing the whole record stores its id and time in the JSON as well, but readers replace
     * them with the row's values.
     */
    override suspend fun insertRecord(record: Record): Flow<NetworkResult<Boolean>> = flow {
        // A Record subclass without a RecordType here and in insertRecords throws. The reading
        // code must also get a matching case.
        val type = when (record) {
            is ContactRecord2 -> RecordType.Contact
            is TextRecord2 -> RecordType.Text
            is UrlRecord -> RecordType.Url
            is SocialRecord2 -> RecordType.SocialNetwork
            is AddressRecord -> RecordType.Location
            is WifiRecord2 -> RecordType.Wifi
            is EmailRecord2 -> RecordType.Email
            else -> throw NoWhenBranchMatchedException()
        }
        val data = AppUtils.toJson2(record)
        val recordDBO = RecordDBO(
            type = type,
            contentStr = data
        )
        recordDao.insertRecord(recordDBO)
        emit(NetworkResult.Success(true))
    }

    /**
     * Unlike getListRecord, no date is passed to the constructors, so the returned record takes
     * each constructor's default for its time.
     */
    override suspend fun getRecord(recordId: Long): Flow<NetworkResult<Record>> =
        flow<NetworkResult<Record>> {
            // A missing recordId or a stored type with no branch below fails here, before anything
            // is emitted.
            val item = recordDao.getRecordDetail(recordId)
            val data = when (item.type) {
                RecordType.Text -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, TextRecord2::class.java)
                    TextRecord2(data.content, item.id)
                }

                RecordType.Contact -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, ContactRecord2::class.java)
                    ContactRecord2(
                        data.name,
                        data.email,
                        data.website,
                        data.phone,
                        data.company,
                        data.address,
                        item.id
                    )
                }

                RecordType.SocialNetwork -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, SocialRecord2::class.java)
                    SocialRecord2(data.socialName, data.userName, item.id)
                }

                RecordType.Url -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, UrlRecord::class.java)
                    UrlRecord(data.protocol, data.link, item.id)
                }

                RecordType.Location -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, AddressRecord::class.java)
                    AddressRecord(data.address, item.id)
                }

                RecordType.Wifi -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, WifiRecord2::class.java)
                    WifiRecord2(data.ssid, data.password, item.id, data.authentication, data.encryption)
                }

                RecordType.Email -> {
                    val data = AppUtils.createGson()
                        .fromJson(item.contentStr, EmailRecord2::class.java)
                    EmailRecord2(data.to, data.subject, data.content, item.id)
                }

                else -> throw  NoWhenBranchMatchedException()
            }
            emit(NetworkResult.Success(data))
        }

    /**
     * Only the JSON is rewritten under record.id and the RecordType column stays as it was, so the
     * record must keep the subclass it was inserted with, or readers will parse it into the old
     * class.
     */
    override suspend fun updateRecord(record: Record): Flow<NetworkResult<Boolean>> = flow {
        val data = AppUtils.toJson2(record)
        recordDao.updateRecord(record.id, data)
        emit(NetworkResult.Success(true))
    }

    override suspend fun insertRecords(records: List<Record>): Flow<NetworkResult<Boolean>> = flow {
        // All types are resolved before the DAO call, so one unsupported record in a list of five
        // throws while mapping and none of the five is inserted.
        val result = records.map {
            val type = when (it) {
                is ContactRecord2 -> RecordType.Contact
                is TextRecord2 -> RecordType.Text
                is UrlRecord -> RecordType.Url
                is SocialRecord2 -> RecordType.SocialNetwork
                is AddressRecord -> RecordType.Location
                is WifiRecord2 -> RecordType.Wifi
                is EmailRecord2 -> RecordType.Email
                else -> throw NoWhenBranchMatchedException()
            }

            val data = AppUtils.toJson2(it)
            RecordDBO(
                type = type,
                contentStr = data
            )
        }
        // The whole batch goes to the DAO in one call; an empty list still reaches it and still
        // reports true.
        recordDao.insertRecords(result)
        emit(NetworkResult.Success(true))
    }
}

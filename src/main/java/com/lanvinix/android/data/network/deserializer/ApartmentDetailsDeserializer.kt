/*
 * Parses an apartment detail with the injected Gson and syncs its favourite flag into the
 * FavoredSyncModel rows that the list and search parsers also write through FavoredSyncModelDao. A
 * new id takes the parsed isFavorite. A stored flag is overwritten only when the JSON has an
 * "isFavorited" key. The DetailApartment is returned unchanged.
 */
package com.lanvinix.android.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.util.ParseUtil
import java.lang.reflect.Type

class ApartmentDetailsDeserializer(
    private val favoredSyncModelDao: FavoredSyncModelDao,
    private val gson: Gson
) : JsonDeserializer<DetailApartment> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DetailApartment {
        val apartment = gson.fromJson(json, DetailApartment::class.java)
        val id = apartment.id.safe()
        var syncModel = favoredSyncModelDao.getById(id)
        if (syncModel == null) {
            syncModel = FavoredSyncModel(
                id = id,
                isFavorite = apartment.isFavorite.safe()
            )
        } else if (json?.isJsonObject == true) {
            val obj = json.asJsonObject
            // Reads the raw key rather than the parsed field, so an absent key is told apart from
            // a false value.
            if (obj.has("isFavorited")) {
                syncModel.isFavorite = (
                    ParseUtil.getBoolean(obj, "isFavorited")).safe()
            }
        }

        favoredSyncModelDao.insertOrReplace(syncModel)

        return apartment
    }
}

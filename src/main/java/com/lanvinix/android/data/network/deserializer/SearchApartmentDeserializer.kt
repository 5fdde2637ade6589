/*
 * Parses a search result apartment with the injected Gson and stores its favourite flag per id,
 * writing a row on every parse. An unknown id is seeded from the parsed isFavorite. A known id
 * keeps its stored flag unless the raw JSON carries "isFavorited".
 */
package com.lanvinix.android.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.util.ParseUtil
import java.lang.reflect.Type

class SearchApartmentDeserializer(
    private val favoredSyncModelDao: FavoredSyncModelDao,
    private val gson: Gson
) : JsonDeserializer<SearchApartment> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchApartment {
        val apartment = gson.fromJson(json, SearchApartment::class.java)
        val id = apartment.id.safe()
        // The existing row wins over the parsed value when the key is missing: a stored true plus
        // a response without "isFavorited" stays true.
        var syncModel = favoredSyncModelDao.getById(id)
        if (syncModel == null) {
            syncModel = FavoredSyncModel(
                id = id,
                isFavorite = apartment.isFavorite.safe()
            )
        } else if (json?.isJsonObject == true) {
            val obj = json.asJsonObject
            if (obj.has("isFavorited")) {
                syncModel.isFavorite = (
                    ParseUtil.getBoolean(obj, "isFavorited")
                ).safe()
            }
        }

        // Written even when json is not an object, which leaves a known row as it was.
        favoredSyncModelDao.insertOrReplace(syncModel)

        return apartment
    }
}

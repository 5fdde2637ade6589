/*
 * Parses a list apartment with the injected Gson and keeps a per-id favourite flag in a local
 * table. An unseen id gets a row from the parsed isFavorite. A stored row changes only when the
 * raw JSON carries an "isFavorited" key, so responses without it keep the local flag. The row is
 * written on every parse, and the Apartment is returned as parsed.
 */
package com.lanvinix.android.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.util.ParseUtil
import java.lang.reflect.Type

class ApartmentDeserializer(
    private val favoredSyncModelDao: FavoredSyncModelDao,
    private val gson: Gson
) : JsonDeserializer<Apartment> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Apartment {
        val apartment = gson.fromJson(json, Apartment::class.java)
        val id = apartment.id.safe()
        // Unlike the apply parser there is no null-id branch, so the lookup and the write always
        // use the id after safe().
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

        favoredSyncModelDao.insertOrReplace(syncModel)

        return apartment
    }
}

/*
 * Parses an apply record with the injected Gson and, as a side effect, mirrors its price, deposit,
 * deleted and declined state into a local sync row keyed by its id. A new id seeds the row from
 * the parsed object, while a known id is patched only for keys present in the raw JSON. The parsed
 * object is returned unchanged, so stored values are never copied back into it.
 */
package com.lanvinix.android.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao
import com.lanvinix.android.model.ApplySyncModel
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.util.ParseUtil
import java.lang.reflect.Type

class ApartmentApplyDeserializer (
    private val applySyncModelDao: ApplySyncModelDao,
    private val gson: Gson
) : JsonDeserializer<ApartmentApply> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ApartmentApply {
        val apartmentApply = gson.fromJson(json, ApartmentApply::class.java)
        val id = apartmentApply.id
        // Without an id nothing is stored, but the parsed record is still returned.
        if (id != null) {
            var syncModel = applySyncModelDao.getById(id)
            if (syncModel == null) {
                // A first sighting seeds the stored model from the parsed object.
                syncModel = ApplySyncModel(
                    id = id.toLong(),
                    price = apartmentApply.price,
                    deposit = apartmentApply.deposit,
                    deleted = apartmentApply.deleted,
                    declined = apartmentApply.declined
                )
            } else if (json?.isJsonObject == true) {
                // Only an already stored model is updated with the fields present in the response
                val obj = json.asJsonObject
                // Each key is checked on its own: {"id":5,"price":900} updates only price and
                // keeps the stored deposit, deleted and declined.
                if (obj.has("price"))
                    syncModel.price = ParseUtil.getInt(obj, "price")
                if (obj.has("deposit"))
                    syncModel.deposit = ParseUtil.getInt(obj, "deposit")
                if (obj.has("deleted"))
                    syncModel.deleted = ParseUtil.getBoolean(obj, "deleted")
                if (obj.has("declined"))
                    syncModel.declined = ParseUtil.getBoolean(obj, "declined")
            }
            // Reached by both branches, including a non-object json, which rewrites the stored row
            // unchanged.
            applySyncModelDao.insertOrReplace(syncModel)
        }
        return apartmentApply
    }
}

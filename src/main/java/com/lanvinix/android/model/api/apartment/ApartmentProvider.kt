/*
 * Lists the sources an apartment listing can come from. Each constant carries its string twice:
 * @SerializedName lets Gson map the JSON value to the constant, and apiName gives code the same
 * string at runtime. Gson turns a string that matches none of these values into null rather than
 * throwing.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

/**
 * apiName is identical to each constant's serialized name; a new source needs both set to the same
 * string, or parsing and apiName will disagree.
 */
enum class ApartmentProvider(
    val apiName: String
) {
    @SerializedName("lanvinix")
    LANVINIX("lanvinix"),

    @SerializedName("listhub")
    LISTHUB("listhub"),

    @SerializedName("bondnewyork")
    BONDNEWYORK("bondnewyork"),

    @SerializedName("realtymx")
    REALTYMX("realtymx"),

    @SerializedName("zoopla")
    ZOOPLA("zoopla"),

    @SerializedName("sreality")
    SREALITY("sreality"),

    @SerializedName("sfrealtors")
    SFREALTORS("sfrealtors"),

    @SerializedName("erasmusu")
    ERASMUSU("erasmusu"),

    @SerializedName("realtymole")
    REALTYMOLE("realtymole"),

    @SerializedName("onthemarket")
    ONTHEMARKET("onthemarket"),

    @SerializedName("domaingroup")
    DOMAINGROUP("domaingroup"),

    @SerializedName("property24")
    PROPERTY24("property24")
}

/*
 * Holds a fixed table of display masks, each paired with a regular expression over leading digits,
 * and parses it once into PhoneMask objects. Gson reads the JSON text in the companion into
 * phoneMasks when PhoneData's static state is first initialized, so every later read shares that
 * one list. Each PhoneMask keeps its raw mask and regex text. The regex is compiled only on the
 * first read of patternCompiled and then cached, and clearedMask gives the mask with its brackets
 * removed. Choosing which entry applies to an input is left to callers, which see the entries in
 * JSON order.
 */
package com.lanvinix.android.model.support

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

/**
 * PhoneData has no instance members of its own; all data sits in the companion and the nested
 * PhoneMask, so creating a PhoneData instance carries nothing.
 */
class PhoneData {
    /**
     * Companion properties compile to static state of PhoneData, so the phoneMasks initializer
     * runs once, during class initialization, and any parse failure there surfaces as an error on
     * that first access rather than later.
     */
    companion object {
        /**
         * Each element has two strings. "mask" uses square brackets to group runs of the digit 9
         * among literal plus signs, spaces, parentheses, dashes and dots. "pattern" is a regex
         * that starts with ^ and lists alternative digit prefixes in one group. Being const, the
         * concatenation is folded at compile time into one literal. Gson keeps the array order, so
         * moving an entry changes its index in phoneMasks. For any caller that stops at the first
         * match, it also changes which entry wins when two patterns match the same digits.
         */
        private const val stringJSON = "[\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [99]-[9999]-[9999]\",\n" +
                "        \"pattern\": \"^(81|82)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] ([99]) [999] [9999]\",\n" +
                "        \"pattern\": \"^(93|36|64|27|94|66)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] ([999]) [999] [9999]\",\n" +
                "        \"pattern\": \"^(355|375|242|385|593|251|233|353|258|264|966|249|380|971|263)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] ([999]) [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(213|594|995|265|596|262)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [9] ([999]) [999]-[9999]\",\n" +
                "        \"pattern\": \"^(1)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [999]\",\n" +
                "        \"pattern\": \"^(376)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [999] [999]\",\n" +
                "        \"pattern\": \"^(244|243|420|240|996|423|352|970|351|250|421|211|963|886|255|967)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [99] [9999]-[9999]\",\n" +
                "        \"pattern\": \"^(54)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [999999]\",\n" +
                "        \"pattern\": \"^(374|357|232|252|993)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [9999]\",\n" +
                "        \"pattern\": \"^(297|599|246|673|679|220|245|592|354|230|691|674|680|675|239|677|676|678)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [999] [999]\",\n" +
                "        \"pattern\": \"^(61|51|48|40)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [999999]\",\n" +
                "        \"pattern\": \"^(43)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [999] [99] [99]\",\n" +
                "        \"pattern\": \"^(994|221|998)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9999] [9999]\",\n" +
                "        \"pattern\": \"^(973|506|503|372|502|852|266|853|356|976|505|968|974|268|670)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9999] [999999]\",\n" +
                "        \"pattern\": \"^(880)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(32|34)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999]-[9999]\",\n" +
                "        \"pattern\": \"^(501|960|692|597)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(229|975|226|257|237|236|235|225|253|241|224|223|222|227|378|228)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99999999]\",\n" +
                "        \"pattern\": \"^(591|350)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [999] [999]\",\n" +
                "        \"pattern\": \"^(387|267|855|371|961|389|382|386|216|598)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [9] [9999] [999] [99] [99]\",\n" +
                "        \"pattern\": \"^(359)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [99] [99999]-[9999]\",\n" +
                "        \"pattern\": \"^(55)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [99] [99]\",\n" +
                "        \"pattern\": \"^(238|269)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [9999] [9999]\",\n" +
                "        \"pattern\": \"^(56)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [9999] [9999]\",\n" +
                "        \"pattern\": \"^(86)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [9999999]\",\n" +
                "        \"pattern\": \"^(57|92)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [999]\",\n" +
                "        \"pattern\": \"^(682)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [9999999]\",\n" +
                "        \"pattern\": \"^(53)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9] [999] [9999]\",\n" +
                "        \"pattern\": \"^(599)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [99] [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(45)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [999] [9999]\",\n" +
                "        \"pattern\": \"^(20|30|98|39|63|90)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9] [999] [999]\",\n" +
                "        \"pattern\": \"^(291|231|248)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99999]\",\n" +
                "        \"pattern\": \"^(500|686)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999999]\",\n" +
                "        \"pattern\": \"^(298|685|688)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [9999999]\",\n" +
                "        \"pattern\": \"^(358|381|260)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [99] [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(33)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(689|299|508|681)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [99999999]\",\n" +
                "        \"pattern\": \"^(49)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [99-9999]\",\n" +
                "        \"pattern\": \"^(590)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9999] [999999]\",\n" +
                "        \"pattern\": \"^(44)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [99] [9999]\",\n" +
                "        \"pattern\": \"^(509)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9999-9999]\",\n" +
                "        \"pattern\": \"^(504|507)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [99] [99] [999999]\",\n" +
                "        \"pattern\": \"^(91)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999-999-999]\",\n" +
                "        \"pattern\": \"^(62)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [999] [9999]\",\n" +
                "        \"pattern\": \"^(964|234|850)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99-999-9999]\",\n" +
                "        \"pattern\": \"^(972)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9] [9999] [9999]\",\n" +
                "        \"pattern\": \"^(962)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [999999]\",\n" +
                "        \"pattern\": \"^(254|595|256)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [99999]\",\n" +
                "        \"pattern\": \"^(965|370)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [99] [999] [999]\",\n" +
                "        \"pattern\": \"^(856)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99-9999999]\",\n" +
                "        \"pattern\": \"^(218)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99] [99] [999] [99]\",\n" +
                "        \"pattern\": \"^(261)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [99-999] [9999]\",\n" +
                "        \"pattern\": \"^(60)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [999] [999] [9999]\",\n" +
                "        \"pattern\": \"^(52)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [99] [999]\",\n" +
                "        \"pattern\": \"^(373)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9] [99] [99] [99] [99]\",\n" +
                "        \"pattern\": \"^(377)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999-999999]\",\n" +
                "        \"pattern\": \"^(212)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [999] [9999]\",\n" +
                "        \"pattern\": \"^(95)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999-9999999]\",\n" +
                "        \"pattern\": \"^(977)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9] [99999999]\",\n" +
                "        \"pattern\": \"^(31)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [99.99.99]\",\n" +
                "        \"pattern\": \"^(687)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9999]\",\n" +
                "        \"pattern\": \"^(683|690)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [9] [99999]\",\n" +
                "        \"pattern\": \"^(672)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999] [99] [999]\",\n" +
                "        \"pattern\": \"^(47)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [9 (999) 999-99-99]\",\n" +
                "        \"pattern\": \"^(7)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [9999] [9999]\",\n" +
                "        \"pattern\": \"^(65)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [99] [999] [99] [99]\",\n" +
                "        \"pattern\": \"^(46|41|84)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [999] [999] [99] [9999]\",\n" +
                "        \"pattern\": \"^(992)\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"mask\": \"+ [99] [999-9999999]\",\n" +
                "        \"pattern\": \"^(58)\"\n" +
                "    }\n" +
                "    ]"

        /**
         * The anonymous TypeToken subclass records the full List<PhoneMask> type, which erasure
         * would otherwise lose, so Gson builds PhoneMask objects instead of generic maps. Parsing
         * happens once, so a syntax error in stringJSON throws here rather than at a later lookup.
         * The result is exposed as a read-only List in the same order as the JSON array.
         */
        val phoneMasks: List<PhoneMask> = Gson().fromJson(stringJSON, object : TypeToken<List<PhoneMask>>() {}.getType())
    }

    /**
     * Gson builds each instance through this class's no-argument constructor and then writes the
     * values it reads into the fields by reflection. Those values replace the "" initializers even
     * though the properties are declared val.
     */
    class PhoneMask {
        /**
         * The key "mask" binds to this property, and nothing in the class changes it after
         * parsing.
         */
        @SerializedName("mask")
        val mask = ""

        /**
         * This field is reached from outside only through the compiled Pattern. The annotation
         * binds the JSON key "pattern" to a field whose Kotlin name differs, so the property can
         * be renamed as long as the annotation stays.
         */
        @SerializedName("pattern")
        private val patternString = ""

        // Compiled lazily from patternString on first access
        var patternCompiled: Pattern? = null
            get() {
                // Compilation is deferred to the first read, so a malformed regex in an entry
                // shows up as a PatternSyntaxException here, not while the JSON is parsed. Because
                // the property is a var with the default setter, assigning null clears the cache,
                // and the next read compiles the pattern again.
                if (field == null) {
                    // Each pattern begins with ^, which anchors it at the start of the input. For
                    // "^(81|82)", Matcher.find() or lookingAt() on "8123" succeeds, while
                    // matches() succeeds only for exactly "81" or "82".
                    field = Pattern.compile(patternString)
                }
                // The type is nullable, but after the branch above this getter never returns null,
                // since Pattern.compile either returns a Pattern or throws.
                return field
            }
        /**
         * The value is recomputed on every read rather than stored. Only square brackets are
         * removed and every other character stays. For example, "+ [99] ([99]) [999] [9999]"
         * becomes "+ 99 (99) 999 9999", and "+ [9 (999) 999-99-99]" becomes "+ 9 (999) 999-99-99".
         */
        val clearedMask: String
            get() = mask
                .replace("[", "")
                .replace("]", "")
    }
}

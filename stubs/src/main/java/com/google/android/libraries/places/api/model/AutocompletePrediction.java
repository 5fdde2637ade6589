/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK for
 * Android 1.x): one suggestion for an autocomplete query. getFullText(style) applies the style to the
 * parts of the text that matched the query.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final List<Place.Type> placeTypes;
    /** Pairs of (offset, length) in fullText that matched the query. */
    private final List<int[]> fullTextMatches;

    private AutocompletePrediction(Builder builder) {
        this.placeId = builder.placeId;
        this.fullText = builder.fullText;
        this.placeTypes = Collections.unmodifiableList(new ArrayList<>(builder.placeTypes));
        this.fullTextMatches = new ArrayList<>(builder.fullTextMatches);
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }

    /** The whole description; a non-null style is applied to each part that matched the query. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            for (int[] match : fullTextMatches) {
                text.setSpan(CharacterStyle.wrap(matchStyle), match[0], match[0] + match[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{placeId=" + placeId + ", fullText=" + fullText + "}";
    }

    public static final class Builder {
        private final String placeId;
        private String fullText = "";
        private List<Place.Type> placeTypes = Collections.emptyList();
        private final List<int[]> fullTextMatches = new ArrayList<>();

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        public Builder setPlaceTypes(List<Place.Type> placeTypes) {
            this.placeTypes = placeTypes;
            return this;
        }

        /** Not in the real API (there the server marks the matches): marks a part of the full text. */
        public Builder addFullTextMatch(int offset, int length) {
            fullTextMatches.add(new int[] {offset, length});
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(this);
        }
    }
}

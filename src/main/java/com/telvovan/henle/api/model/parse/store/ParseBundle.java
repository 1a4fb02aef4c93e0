/*
 * Bundle parsed from JSON, holding titles, an opus, nested bundles and work variants. Its
 * converter turns the whole tree into a HenleBundle, converting each child bundle recursively and
 * each work variant through that variant's own converter.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.ArrayList;
import java.util.List;

public class ParseBundle extends HkModel<ParseBundle> implements SupportObject<ParseBundle, HenleBundle> {

	/**
	 * Both lists start empty, so the getters and the converter see an empty list rather than null
	 * when the JSON omits the key.
	 */
	@SerializedName("bundles")
	private List<ParseBundle> bundles = new ArrayList<>();

    @SerializedName("workvariants")
    private List<ParseWorkVariant> workVariants = new ArrayList<>();

	@SerializedName("title")
	private String title;

	@SerializedName("sortTitle")
	private String sortTitle;

	@SerializedName("shortTitle")
	private String shortTitle;

	@SerializedName("opus")
	private String opus;

    public List<ParseBundle> getBundles() {
        return bundles;
    }

    public List<ParseWorkVariant> getWorkVariants() {
        return workVariants;
    }

    public String getOpus() {
        return opus;
    }

	@Override
	public ParseObjectConverter<ParseBundle, HenleBundle> getConverter() {
		// Each convert() call builds fresh lists, so repeated conversions give separate
		// HenleBundle objects with the same content.
		return () -> {
			List<HenleBundle> convertedBundles = new ArrayList<>();
			List<HenleWorkVariant> convertedVariants = new ArrayList<>();
			Stream.of(getBundles()).forEach(b -> convertedBundles.add(b.getConverter().convert()));
			Stream.of(getWorkVariants()).forEach(w -> convertedVariants.add(w.getConverter().convert()));

			return new HenleBundle(getId(), getHk(), title, sortTitle, shortTitle, opus, convertedVariants, convertedBundles);
		};
	}
}

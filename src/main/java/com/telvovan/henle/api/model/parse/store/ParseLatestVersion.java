/*
 * Version record parsed from JSON: version, revision and development revision numbers, the part,
 * cover image URIs in three sizes, and the index and fingering-author URIs. Its converter builds a
 * LatestVersion from these values.
 */
package com.telvovan.henle.api.model.parse.store;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HenleModel;
import com.telvovan.henle.api.model.sales_units.LatestVersion;

public class ParseLatestVersion extends HenleModel<ParseLatestVersion>implements SupportObject<ParseLatestVersion, LatestVersion> {

    /**
     * The numbers are boxed Longs, so a key missing from the JSON leaves null here.
     */
    @SerializedName("revision")
    private Long revision;

    @SerializedName("revisionDev")
    private Long revisionDev;

    @SerializedName("version")
    private Long version;

    @SerializedName("part")
    private String part;

    @SerializedName("coverImageMediumURI")
    private String coverImageMediumURI;

    @SerializedName("coverImageLargeURI")
    private String coverImageLargeURI;

    @SerializedName("coverImageSmallURI")
    private String coverImageSmallURI;

    @SerializedName("indexURI")
    private String indexURI;

    @SerializedName("fingeringAuthorsURI")
    private String fingeringAuthorsURI;

    public Long getVersion() {
        return version;
    }

    public Long getRevisionDev() {
        return revisionDev;
    }

    public Long getRevision() {
        return revision;
    }

    public String getPart() {
        return part;
    }

    public String getIndexURI() {
        return indexURI;
    }

    public String getFingeringAuthorsURI() {
        return fingeringAuthorsURI;
    }

    public String getCoverImageSmallURI() {
        return coverImageSmallURI;
    }

    public String getCoverImageMediumURI() {
        return coverImageMediumURI;
    }

    public String getCoverImageLargeURI() {
        return coverImageLargeURI;
    }

    @Override
    public ParseObjectConverter<ParseLatestVersion, LatestVersion> getConverter() {
        // When convert() runs, each Long is unboxed and narrowed with intValue(), so a null
        // version, revision or development revision throws NullPointerException. The order passed
        // is version, development revision, then revision.
        return () -> new LatestVersion(
                getId(), getVersion().intValue(), getRevisionDev().intValue(), getRevision().intValue(),
                getPart(), getIndexURI(), getFingeringAuthorsURI(),
                getCoverImageSmallURI(), getCoverImageMediumURI(), getCoverImageLargeURI(), "");
    }
}

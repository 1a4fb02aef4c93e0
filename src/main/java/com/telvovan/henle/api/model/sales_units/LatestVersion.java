/*
 * Holds the version data of a work variant: version and revision numbers, the part, URIs for the
 * index, the fingering authors and three cover sizes, and an upgrade description. There are no
 * setters, so values come either from the full constructor or from filling a no-argument instance.
 * SalesUnit reads its cover URIs and upgrade description from the LatestVersion of its first work
 * variant.
 */
package com.telvovan.henle.api.model.sales_units;

import com.telvovan.henle.api.model.HenleModel;

public class LatestVersion extends HenleModel<LatestVersion> {
    private int version;
    private int revisionDev;
    private int revision;
    private String part;
    private String indexURI;
    private String fingeringAuthorsURI;
    private String coverImageSmallURI;
    private String coverImageMediumURI;
    private String coverImageLargeURI;
    private String upgradeDescription;

    /**
     * Leaves every number at 0 and every string null until filled.
     */
    public LatestVersion() {

    }

    /**
     * Passes the id to HenleModel; the other values are stored as given, with no checks.
     */
    public LatestVersion(Long id, int version, int revisionDev, int revision, String part, String indexURI, String fingeringAuthorsURI, String coverImageSmallURI, String coverImageMediumURI, String coverImageLargeURI, String upgradeDescription) {
        super(id);
        this.version = version;
        this.revisionDev = revisionDev;
        this.revision = revision;
        this.part = part;
        this.indexURI = indexURI;
        this.fingeringAuthorsURI = fingeringAuthorsURI;
        this.coverImageSmallURI = coverImageSmallURI;
        this.coverImageMediumURI = coverImageMediumURI;
        this.coverImageLargeURI = coverImageLargeURI;
        this.upgradeDescription = upgradeDescription;
    }

    public int getVersion() {
        return version;
    }

    public int getRevisionDev() {
        return revisionDev;
    }

    public int getRevision() {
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

    /**
     * May be null; SalesUnit.getUpgradeDescription turns a null here into an empty string.
     */
    public String getUpgradeDescription() {
        return upgradeDescription;
    }
}

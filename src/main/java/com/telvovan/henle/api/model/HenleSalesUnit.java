/*
 * Contract for a purchasable sales unit: identity, regular and sales price, discount, purchase
 * eligibility per user instrument, and fingering authors. It also covers versions, part, bought
 * and old-revision state, and whether the unit is a score or a full score.
 */
package com.telvovan.henle.api.model;

import com.telvovan.henle.api.model.parse.store.ParseLatestVersion;
import com.telvovan.henle.api.model.parse.store.ParsePart;

import java.io.Serializable;
import java.util.List;

public interface HenleSalesUnit<T> extends Comparable<T>, Serializable {

    long getId();

    String getHk();

    long getPrice();

    long getSalesPrice();

    boolean canPurchase(int userInstrument);

    List<HenleAuthor> getFingeringAuthors();

    List<ParseLatestVersion> getVersions();

    ParseLatestVersion getFirstVersion();

    ParsePart getPart();

    boolean isBought();

    void setDisplayPrice(int displayPriceValue);

    boolean hasDiscount();

    boolean isScore();

    boolean isFullScore();

    boolean isOldRevision();

}

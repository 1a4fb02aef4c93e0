/*
 * Wraps a list of banners held in the field result, which getResults returns unchanged.
 */
package com.telvovan.henle.api.model.banners;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {

    private List<Banner> result;

    public List<Banner> getResults() {
        return result;
    }
}

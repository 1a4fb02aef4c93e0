/*
 * Base model that adds a mutable hk string to the id held by its parent model. Buyable items use
 * the hk to match work variants against purchases.
 */
package com.telvovan.henle.api.model;

public abstract class HkModel<T extends HkModel<T>> extends HenleModel<T> {

    private String hk;

    public HkModel() {
    }

    public HkModel(Long id, String hk) {
        super(id);
        this.hk = hk;
    }

    public String getHk() {
        return hk;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }
    
}

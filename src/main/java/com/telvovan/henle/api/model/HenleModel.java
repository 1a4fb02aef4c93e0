package com.telvovan.henle.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the server models: the numeric "id". A null id (e.g. a shared annotation layer) reads
 * as 0 and is left out of the JSON.
 */
public abstract class HenleModel<T extends HenleModel<T>> implements Serializable {

    @SerializedName("id")
    private Long id;

    public HenleModel() {
    }

    public HenleModel(Long id) {
        this.id = id;
    }

    public long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Models of the same class with the same id are equal; a model without an id (0) equals only
     * itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return getId() != 0 && getId() == ((HenleModel<?>) o).getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId());
    }
}

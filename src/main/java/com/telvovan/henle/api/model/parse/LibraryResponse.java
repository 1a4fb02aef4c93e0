/*
 * Gson model of one page of library results: the work variant entries plus a Page block with the
 * paging counters, both read from the same JSON object.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.library.LibraryWorkVariantResponse;

import java.io.Serializable;
import java.util.List;

public class LibraryResponse implements Serializable {

    @SerializedName("results")
    private List<LibraryWorkVariantResponse> results;

    @SerializedName("page")
    private Page page;

    public List<LibraryWorkVariantResponse> getResults() {
        return results;
    }

    public Page getPage() {
        return page;
    }

    /**
     * Paging counters as sent by the server. Offset is a long while page, pageSize and total are
     * ints, and any counter missing from the JSON stays zero.
     */
    public static class Page implements Serializable {
        @SerializedName("offset")
        private long offset;

        @SerializedName("page")
        private int page;

        @SerializedName("pageSize")
        private int pageSize;

        @SerializedName("total")
        private int total;

        public int getPage() {
            return page;
        }

        public long getOffset() {
            return offset;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

    }
}

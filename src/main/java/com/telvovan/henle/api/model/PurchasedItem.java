/*
 * Immutable snapshot of one purchase taken from a parsed result. It keeps the part and sales unit
 * references and the hk of every work variant in the purchase, so contains can test whether a
 * given hk was bought. Only the old-revision flag can change, through its setter.
 */
package com.telvovan.henle.api.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.Purchase;

import java.io.Serializable;
import java.util.List;

public class PurchasedItem implements Serializable {

    private final String partReference;
    private final String salesUnitReference;
    private final List<String> stringHks;

    private boolean oldRevision;

    /**
     * The result is read once. The work variants are reduced to their hk strings in their original
     * order.
     */
    public PurchasedItem(ParseObject<Purchase> parseObject) {
        this.partReference = parseObject.getResult().getPartReference();
        this.salesUnitReference = parseObject.getResult().getSalesUnitReference();
        this.stringHks = Stream.of(parseObject.getResult().getWorkVariants())
                .map(HkModel::getHk)
                .collect(Collectors.toList());
        // Starts false; only setOldRevision changes it.
        this.oldRevision = false;
    }

    public String getPartReference() {
        return partReference;
    }

    public String getSalesUnitReference() {
        return salesUnitReference;
    }

    /**
     * Exact, case-sensitive match against the stored hks.
     */
    public boolean contains(String hk) {
        return stringHks.contains(hk);
    }

    public void setOldRevision(boolean oldRevision) {
        this.oldRevision = oldRevision;
    }

    public boolean getOldRevision() {
        return oldRevision;
    }
}

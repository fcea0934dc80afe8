/*
 * Copies a Product's sale window and counts into a snapshot and answers timing questions against
 * TimeUtils.serverMillis. A null product leaves every field at zero or false.
 */
package com.bramenia.tutor.model.common.product;

import com.vallenix.tutor.common.model.IData;
import com.bramenia.android.common.util.TimeUtils;

public class SoldStatus implements IData {
    private long startSaleTime;
    private long endSaleTime;
    private int limitAmount;
    private int soldAmount;
    private int remainAmount;
    private boolean soldOut;

    public SoldStatus(Product product) {
        if (product != null) {
            startSaleTime = product.getStartSaleTime();
            endSaleTime = product.getEndSaleTime();
            limitAmount = product.getQuantity();
            soldAmount = product.getSoldCount();
            remainAmount = product.getLeftCount();
            soldOut = product.isSoldOut();
        }
    }

    public long getEndSaleTime() {
        return endSaleTime;
    }

    public int getLimitAmount() {
        // A stored 0 is reported as -1, so callers see -1 wherever the product's quantity was 0.
        if (limitAmount == 0) return -1;
        return limitAmount;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public boolean isAfterSale() {
        // The end time counts as past here but is excluded in isInSale. With start 1000 and end
        // 2000, server time 2000 is after sale and not in sale, while 1000 is in sale.
        return TimeUtils.serverMillis() - endSaleTime >= 0;
    }

    public boolean isBeforeSale() {
        return TimeUtils.serverMillis() - startSaleTime < 0;
    }

    public boolean isInSale() {
        return TimeUtils.serverMillis() - startSaleTime >= 0
                && TimeUtils.serverMillis() - endSaleTime < 0;
    }

    public boolean isSoldOut() {
        return soldOut;
    }
}

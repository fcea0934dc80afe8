/*
 * Carries a product's sale data as read-only state: stock, list and selling prices with their
 * preformatted strings, purchase limit, sold count, sale window times, summary texts and a
 * SaleStatus. The price text getters pass both the numeric price and its string to
 * NumberFormatter.formatOrDefault. getProductVariant builds a ProductVariant from id and variantId
 * on first use and caches it.
 */
package com.bramenia.tutor.model.common.product;

import androidx.annotation.NonNull;

import com.zensazo.android.common.data.BaseData;

import app.format.NumberFormatter;

public class Product extends BaseData {
    // 商品ID
    private int id;
    // 商品类型
    private int variantId;
    // 商品库存
    private int leftCount;
    // 商品定价
    private double originalPrice;
    private String originalPriceStr;
    // 商品可售价格
    private double price;
    private String priceStr;
    // 商品限购数量
    private int quantity;
    // 商品已售数量
    private int soldCount;
    // 商品是否售罄
    private boolean soldOut;
    // 商品可售 开始时间
    private long startSaleTime;
    // 商品预售 开始时间
    private long startPreSaleTime;
    // 商品可售 结束时间
    private long endSaleTime;
    // 商品的可售时间描述
    private String saleTimeSummary;
    // 商品的已售数量描述
    private String soldSummary;
    // 开售判断
    private SaleStatus saleStatus;

    /**
     * Starts out null unless it is supplied, and getProductVariant fills it on first use.
     */
    private ProductVariant productVariant;

    private boolean needSimilarity;
    @Deprecated private String teamQuota;

    public long getEndSaleTime() {
        return endSaleTime;
    }

    public int getId() {
        return id;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public boolean getNeedSimilarity() {
        return needSimilarity;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceStr() {
        return originalPriceStr;
    }

    public String getOriginalPriceText() {
        return NumberFormatter.formatOrDefault(originalPrice, originalPriceStr);
    }

    public double getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getPriceText() {
        return NumberFormatter.formatOrDefault(price, priceStr);
    }

    @NonNull
    public ProductVariant getProductVariant() {
        // The variant is built once from the current id and variantId and then kept, so the
        // @NonNull contract holds even when no variant was supplied. Later calls return that same
        // object.
        if (productVariant == null) {
            productVariant = new ProductVariant(id, variantId);
        }
        return productVariant;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns the stored object as it is, and nothing here supplies a default, so the result can
     * be null.
     */
    public SaleStatus getSaleStatus() {
        return saleStatus;
    }

    public String getSaleTimeSummary() {
        return saleTimeSummary;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public String getSoldSummary() {
        return soldSummary;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public int getVariantId() {
        return variantId;
    }

    public boolean isSoldOut() {
        return soldOut;
    }
}

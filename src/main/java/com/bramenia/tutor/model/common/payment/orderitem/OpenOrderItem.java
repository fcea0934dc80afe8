/*
 * Holds one line of an order: product id, variant id, quantity, a price kept as a string, a
 * product type and an ikeyfrom value, on top of BaseData. The two-argument constructor sets only
 * the product and quantity, and every other field keeps its default until a setter runs.
 * BaseOrderCourse is a nested IdName subtype that adds a start time, an end time and a
 * TeacherInOrder for a course in an order.
 */
package com.bramenia.tutor.model.common.payment.orderitem;

import com.zensazo.android.common.data.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.bramenia.tutor.model.common.payment.TeacherInOrder;

public class OpenOrderItem extends BaseData {
    /**
     * Start and end times are plain longs, and nothing here checks that the start comes before the
     * end.
     */
    public static class BaseOrderCourse extends IdName {

        private long endTime;
        private long startTime;

        private TeacherInOrder teacher;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public TeacherInOrder getTeacher() {
            return teacher;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTeacher(TeacherInOrder teacher) {
            this.teacher = teacher;
        }
    }

    /**
     * orderId, orderItemId and productType have no setter in this class, so they stay 0 or null
     * unless code outside it fills them.
     */
    private int orderId;
    private int orderItemId;
    private int productId;
    private int variantId;
    private String price;
    private int quantity;
    private String productType;
    private String ikeyfrom;

    public OpenOrderItem() {

    }

    public OpenOrderItem(int pid, int q) {
        productId = pid;
        quantity = q;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public String getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public TeacherInOrder getTeacher() {
        return null;
    }

    public void setIkeyfrom(String ikeyfrom) {
        this.ikeyfrom = ikeyfrom;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    @Override
    public String toString() {
        // Prints under the label OrderItemVO and quotes every value, numbers included, for example
        // orderId='0', productId='12'. orderItemId, variantId and ikeyfrom are not printed.
        return "OrderItemVO"
                + "{"
                + "orderId='"
                + orderId
                + '\''
                + ", productId='"
                + productId
                + '\''
                + ", productType='"
                + productType
                + '\''
                + ", price='"
                + price
                + '\''
                + ", quantity='"
                + quantity
                + '\''
                + '}';
    }
}

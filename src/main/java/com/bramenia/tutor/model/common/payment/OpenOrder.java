/*
 * Models an order holding a list of OpenOrderItem entries of several subtypes, plus ids,
 * timestamps, status, payment info and tracking values. The derived views read items: teacher and
 * lesson come from the first item only, typed filters pick out lesson, gift-spread-or-earnest and
 * transfer-spread items, course hours sum the quantities of all items, and product ids join those
 * of the lesson items. setKeyFrom pushes its value into the items present at call time, so items
 * added afterwards keep their own value.
 */
package com.bramenia.tutor.model.common.payment;

import androidx.annotation.Nullable;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.android.common.util.CollectionUtils;
import com.bramenia.android.common.util.ListUtils;
import com.bramenia.tutor.model.common.payment.orderitem.GiftSpreadOrEarnestOrderItem;
import com.bramenia.tutor.model.common.payment.orderitem.LessonOpenOrderItem;
import com.bramenia.tutor.model.common.payment.orderitem.OpenOrderItem;
import com.bramenia.tutor.model.common.payment.orderitem.TransferSpreadOrderItem;
import com.bramenia.tutor.model.common.teacher.Teacher;

import java.util.ArrayList;
import java.util.List;

/**
 * Open order.
 *
 */
public class OpenOrder extends BaseData {

    private String title;
    private String subTitle;

    public List<OpenOrderItem> items;
    public int userId;
    public int id;
    public long createdTime;
    public long expiredTime;
    public long paidTime;
    public long updatedTime;
    public boolean delivered;
    private String productName;
    private List<ExtraInfo> extraInfos;
    @Deprecated
    private String price;
    @Deprecated
    private String realPrice;

    public String status;
    private PaymentInfo paymentInfo;
    private boolean multiSubject;
    private String keyfrom;
    private String userfrom;
    private String peplDesc;

    private String h5PayForwardUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Creates the list on first add, so getExtraInfos stays null until something is added, unless
     * deserialization already filled the field.
     */
    public void addExtraInfo(ExtraInfo extraInfo) {
        if (extraInfos == null) {
            extraInfos = new ArrayList<>();
        }
        extraInfos.add(extraInfo);
    }

    /**
     * Always returns a new Teacher. With no items its fields keep the Teacher defaults; if the
     * first item has no teacher they become 0, empty strings and a null subject.
     */
    public Teacher getTeacher() {
        Teacher t = new Teacher();
        if (items != null && !items.isEmpty()) {
            TeacherInOrder teacherInOrder = items.get(0).getTeacher();
            t.id = teacherInOrder != null ? teacherInOrder.getId() : 0;
            t.nickname = teacherInOrder != null ? teacherInOrder.getNickname() : "";
            t.avatar = teacherInOrder != null ? teacherInOrder.getAvatar() : "";
            t.subject = teacherInOrder != null ? teacherInOrder.getSubject() : null;
        }
        return t;
    }

    public List<ExtraInfo> getExtraInfos() {
        return extraInfos;
    }

    public LessonOpenOrderItem.Lesson getLesson() {
        return getOrderLesson();
    }

    /**
     * Returns null when items is null or empty, but an empty list when items exist and none is a
     * lesson item; order follows items.
     */
    @Nullable
    public List<LessonOpenOrderItem> getLessonOrderItems() {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        List<LessonOpenOrderItem> lessonOpenOrderItems = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (items.get(i) instanceof LessonOpenOrderItem) {
                lessonOpenOrderItems.add((LessonOpenOrderItem)(items.get(i)));
            }
        }
        return lessonOpenOrderItems;
    }

    /**
     * True as soon as any lesson item's lesson reports isWithGift; null entries and entries
     * without a lesson are skipped.
     */
    public boolean isLessonItemsWithGift() {
        List<LessonOpenOrderItem> lessonOpenOrderItems = getLessonOrderItems();
        if (!CollectionUtils.isEmpty(lessonOpenOrderItems)) {
            for (LessonOpenOrderItem lesson : lessonOpenOrderItems) {
                if (lesson != null && lesson.getLesson() != null && lesson.getLesson().isWithGift()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    public List<GiftSpreadOrEarnestOrderItem> getGiftSpreadOrEarnestItems() {
        // Follows the same null-versus-empty rule as getLessonOrderItems.
        if (CollectionUtils.isEmpty(items)) { return null; }

        List<GiftSpreadOrEarnestOrderItem> spreadOrEarnestOrderItems = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (items.get(i) instanceof GiftSpreadOrEarnestOrderItem) {
                spreadOrEarnestOrderItems.add((GiftSpreadOrEarnestOrderItem)(items.get(i)));
            }
        }
        return spreadOrEarnestOrderItems;
    }

    @Nullable
    public List<TransferSpreadOrderItem> getTransferSpreadItems() {
        if (CollectionUtils.isEmpty(items)) { return null; }

        List<TransferSpreadOrderItem> transferSpreadOrderItems = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (items.get(i) instanceof TransferSpreadOrderItem) {
                transferSpreadOrderItems.add((TransferSpreadOrderItem)(items.get(i)));
            }
        }
        return transferSpreadOrderItems;
    }

    /**
     * Adds getQuantity over every item regardless of subtype; e.g. quantities 10 and 2 give 12.
     */
    public int getCourseHours() {
        if (items == null) {
            return 0;
        }
        int courseHours = 0;
        for (OpenOrderItem item : items) {
            courseHours += item.getQuantity();
        }

        return courseHours;
    }

    /**
     * Only the first item is checked: if it is not a lesson item the result is null, even when
     * later items are lessons.
     */
    private LessonOpenOrderItem.Lesson getOrderLesson() {
        if (items == null
                || items.isEmpty()
                || !(items.get(0) instanceof LessonOpenOrderItem)) return null;

        OpenOrderItem orderItem = items.get(0);
        return ((LessonOpenOrderItem) orderItem).getLesson();
    }

    @Nullable
    public String getH5PayForwardUrl() {
        return h5PayForwardUrl;
    }

    public void setUserFrom(String userfrom) {
        this.userfrom = userfrom;
    }

    /**
     * Also stamps each item already in the list through setIkeyfrom; when items is null, only the
     * field is stored.
     */
    public void setKeyFrom(String keyfrom) {
        this.keyfrom = keyfrom;
        if (items != null) {
            for (OpenOrderItem openOrderItem : items) {
                openOrderItem.setIkeyfrom(keyfrom);
            }
        }
    }

    public String getKeyfrom() {
        return keyfrom;
    }

    public boolean isMultiSubject() {
        return multiSubject;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getPeplDesc() {
        return peplDesc;
    }

    /**
     * Joins the lesson items' product ids with commas in item order, e.g. ids 11 and 42 give
     * "11,42"; each getLessonOrderItems call in the loop rebuilds the filtered list.
     */
    public String getStringProductIds() {
        List<String> productIds = new ArrayList<>();

        if (getLessonOrderItems() != null) {
            for (int i = 0 ; i < getLessonOrderItems().size(); i++) {
                productIds.add(String.valueOf(getLessonOrderItems().get(i).getProductId()));
            }
        }
        return ListUtils.join(productIds, ",");
    }
}

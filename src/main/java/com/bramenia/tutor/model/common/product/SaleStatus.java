/*
 * Wraps an integer sale status and maps it to the SaleStatusInfo enum, whose entries pair an id
 * from 1 to 5 with a display label.
 */
package com.bramenia.tutor.model.common.product;

import com.zensazo.android.common.data.BaseData;

public class SaleStatus extends BaseData {
    public enum SaleStatusInfo {
        // 未开售
        presale(1, "未开售"),
        // 在售
        onsale(2, "在售"),
        // 已停售
        stopsale(3, "已停售"),
        // 已售罄
        soldout(4, "已售罄"),
        // 未知状态
        unknown(5, "未知"),
        ;

        private int id;
        private String modeStr;

        SaleStatusInfo(int id, String modeStr) {
            this.id = id;
            this.modeStr = modeStr;
        }

        /**
         * Scans every entry by id, and any id that is not listed falls back to unknown. For
         * example, 2 gives onsale, while 0 (the default of status) or 9 gives unknown.
         */
        public static SaleStatusInfo fromValue(int val) {
            for (SaleStatusInfo statusInfo : SaleStatusInfo.values()) {
                if (statusInfo.getId() == val) {
                    return statusInfo;
                }
            }
            return unknown;
        }

        public int getId() {
            return id;
        }

        public String getModeStr() {
            return modeStr;
        }
    }

    public SaleStatusInfo getSaleStatusInfo() {
        return SaleStatusInfo.fromValue(status);
    }

    public int getStatus() {
        return status;
    }

    private int status;
    private String statusStr;
}

package com.bramenia.tutor.model.common.lesson;

public enum SalesSummaryDisplay$SaleState {
    // 正常售卖 => normal
    //  未开始售卖 => notLaunch
    //  已售罄 => soldOut
    //  停止售卖 => stopSale
    normal,
    notLaunch,
    /**
     * preSell, purchased and cancel have no wire mapping noted above.
     */
    preSell,
    purchased,
    soldOut,
    stopSale,
    @Deprecated
    overdue,
    cancel
}

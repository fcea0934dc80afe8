package com.bramenia.android.frog.upload

import com.bramenia.android.frog.model.FrogPacket

/**
 * 上传策略的逻辑抽象
 */
interface Uploader {

    /**
     * 上传结果
     */
    enum class Result {
        /** 上传成功 */
        SUCCESS,
        /**
         * Any new constant here must be handled by every exhaustive when over Result.
         */
        FAIL,
        ERROR,
    }

    /**
     * 进行上传
     *
     * @param packet 上传包
     * @return 上传结果
     */
    suspend fun upload(packet: FrogPacket): Result

}

package com.vallenix.aries.business.horizon.message

/**
 * 下行消息
 */
enum class HorizonDownwardMessageType(val value: Int) {
    // 未知指令
    UNKNOWN(0),
    // 服务器准备就绪消息
    SERVER_READY(1),
    // 音频消息
    AUDIO(2),
    // PPT
    PPT(3),
    // 板书
    BOARD_COMMAND(4),
    // 学生状态
    STUDENT_SPEAK_STATE(5),
    // 小节结束
    SECTION_OVER(6),
    /**
     * Each entry's value is its numeric code, so renumbering an entry changes which code maps to
     * it.
     */
    TEACHER_THINK(7),
    EXIT(8),
    // 老师表情
    EMOTION(9),
    // 预加载视频
    PREPARED_VIDEO(10),
    PREPARED_AUDIO(11),
    // 下课
    CLASS_OVER(12),
    TEACHER_MEDIA_OVER(13),
    MEDIA_ACK(14),
    PRESET_MEDIA(15),
    // 课间休息
    CLASS_BREAK(16),
    // 课件组件 倒计时
    COUNTDOWN_CLOSE(17),
    // 课件组件 答案
    QUERY_COCOS_REPORT(18),
    // 课件组件 手写板
    QUERY_HAND_WRITING_REPORT(19),
    // IP地址
    COCOS_IP(20),
    // 课件组件 倒计时
    COUNTDOWN_START(21),
    // 课件资源
    SECTION_RESOURCE(22),
    // 课件场景
    CONFIRM_COCOS_SCENE_DISPLAY(23),
    REWARD(24),
    // 过程更新
    PROGRESS_UPDATE(25),
    EXERCISE_SUMMARY(26),
    DISCUSS_START(27),
    DISCUSS_END(28),
    SELECT_CAPTAIN(29),
    DISCUSS_INTRODUCTION(30),
    AGENT_STATE_CHANGED(31),
    /**
     * 用于转发播放互动课件组件的表情
     */
    EMOTION_WIDGET(32),
    /**
     * 用于转发播放互动课件组件的黑板组件指令
     */
    BOARD_COMMAND_WIDGET(33),

    /**
     * 用于转发互动课件组件的互动课件资源
     */
    SECTION_RESOURCE_WIDGET(34),

    /**
     * 用于转发互动课件组件的过程更新
     */
    PROGRESS_UPDATE_WIDGET(35),
    /**
     * Entries 32 to 35 are widget-forwarding counterparts of EMOTION, BOARD_COMMAND,
     * SECTION_RESOURCE and PROGRESS_UPDATE.
     */
    CLASS_PAUSE_START(36),
    SECTION_OVER_END(37),
    // 回避声明被打断
    INTERRUPTED(38),
    SPECIAL_EFFECT(39),
    /**
     * 边框动效
     */
    BORDER_ANIMATE(40),
    SAVE_RESOURCE(41),
    /**
     * 回避状态更新
     */
    AVOIDANCE_STATE_CHANGED(42),
    /**
     * Codes run contiguously from 0 to 43; LLM_FULL_RESP sits apart at 10000.
     */
    CLASS_BREAK_CONFIRMED(43),
    // 44 to 49: codes this version gives the other version's messages (no server value is known)
    PING(44),
    NOISE_SIGNAL(45),
    ROUND_START(46),
    THINK_RESPONSE(47),
    NON_OWNER_VOICE_TOAST_SHOW(48),
    NON_OWNER_VOICE_TOAST_HIDE(49),


    // llm推流
    LLM_FULL_RESP(10000),
}

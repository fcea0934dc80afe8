/*
 * Lists the kinds of message forwarded upward, each with an integer code. Message data classes
 * carry one of these in a `type` field that has a default, such as `TEACHER_AUDIO_PROGRESS(-4)` in
 * `HorizonTeacherAudioProgressMessage` or `TEACHING_TOOL_ERROR(-34)` in
 * `HorizonTeachingToolErrorMessage`, so each instance states its own kind unless the caller passes
 * another. `UNKNOWN` is 0, the other kinds count down one step per constant from -1 to -47, and
 * `MOCK_STUDENT_TEXT` stands apart at -10000. Every code is therefore distinct and none is
 * positive.
 */
package com.vallenix.aries.business.horizon.message

/**
 * 上行转发消息类型
 */
enum class HorizonUpwardForwardMessageType(val value: Int) {
    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 客户端就绪
     */
    CLIENT_READY(-1),

    /**
     * 学生端主动语音
     */
    STUDENT_AUDIO(-2),

    /**
     * 作答区片段播放结束确认
     */
    SECTION_OVER_CONFIRM(-3),

    /**
     * 老师媒体播放进度
     */
    TEACHER_AUDIO_PROGRESS(-4),

    /**
     * 退出上课
     */
    STUDENT_EXIT(-5),

    /**
     * 预加载资源播放状态
     */
    PREPARED_MEDIA_STATE(-6),

    /**
     * 任务组件状态消息
     */
    STUDENT_COCOS_REPORT(-7),

    /**
     * 申请下课
     */
    CLASS_BREAK_CONFIRM(-8),

    /**
     * 下课结束
     */
    CLASS_BREAK_END(-9),

    /**
     * 图片加载错误
     */
    IMAGE_ERROR(-10),

    /**
     * 手写批改上报学生画的题
     */
    STUDENT_HAND_WRITING_REPORT(-11),

    /**
     * 资源展示完毕
     */
    SECTION_RESOURCE_DISPLAY_FINISH(-12),

    /**
     * 手写批改下题展示完毕
     */
    STUDENT_HAND_WRITING_SHOWN(-13),

    /**
     * 手写批改下题提交
     */
    STUDENT_HAND_WRITING_SUBMITTED(-14),

    /**
     * cocos场景展示完毕
     */
    STUDENT_COCOS_SHOWN(-15),

    /**
     * cocos场景展示
     */
    COCOS_SCENE_DISPLAY(-16),

    /**
     * cocos显示答案场景
     */
    COCOS_SHOW_ANSWER(-17),

    /**
     * cocos操作事件
     */
    COCOS_OPERATE_EVENT(-18),

    /**
     * cocos隐藏/取消
     */
    COCOS_DISAPPEAR(-19),

    /**
     * 倒计时展示
     */
    COUNTDOWN_SHOWN(-20),

    /**
     * 抽队长上报
     */
    SELECT_CAPTAIN_REPORT(-21),

    /**
     * 打开解析
     */
    OPEN_HINT(-22),

    /**
     * cocos错误
     */
    COCOS_ERROR(-23),

    /**
     * 几何场景操作数据
     */
    GEOMETRY_OPERATE(-24),

    /**
     * 下一页已确认
     */
    NAVIGATE_PAGE_CONFIRMED(-25),

    /**
     * 课件进度条展示完毕
     */
    PROGRESS_UPDATE_FINISH(-26),

    /**
     * 上课暂停
     */
    CLASS_PAUSE_REQUEST(-27),

    /**
     * 上课恢复
     */
    CLASS_PAUSE_END(-28),

    /**
     * cocos场景出现
     */
    COCOS_APPEAR(-29),

    /**
     * 音频播放完毕
     */
    AUDIO_PLAY_COMPLETED(-30),

    /**
     * 确认下课
     */
    CLASS_BREAK_CONFIRMED(-31),

    /**
     * 卡片上报任务状态
     */
    MODULE_CARD_REPORT(-32),

    /**
     * 上报app可见性
     */
    APP_VISIBILITY_REPORT(-33),

    /**
     * 教学工具错误上报
     */
    TEACHING_TOOL_ERROR(-34),

    /**
     * 非本人声音提示被手动关闭
     */
    NON_OWNER_VOICE_TOAST_MANUAL_CLOSE(-35),

    // -36 to -47: codes this version gives the other version's messages (no server value is known)
    PONG(-36),
    /**
     * `BOARD_COMMAND_ERROR_REPORT` through `TEACHING_TOOL_STATE_SNAPSHOT` carry no doc comment of
     * their own and keep the count one step apart, from -37 down to -47. That leaves -48 as the
     * next unused code before the gap down to -10000.
     */
    BOARD_COMMAND_ERROR_REPORT(-37),
    CLIENT_CONNECT(-38),
    COURSE_START_FINISH_CONFIRM(-39),
    CREATE_COUNTDOWN(-40),
    DESTROY_COUNTDOWN(-41),
    END_CONFIRM(-42),
    STUDENT_COCOS_CREATOR_RECORD(-43),
    STUDENT_HAND_WRITING_STROKE(-44),
    TEACHING_TOOL_OPERATE(-45),
    TEACHING_TOOL_SNAPSHOT_REPORT(-46),
    TEACHING_TOOL_STATE_SNAPSHOT(-47),

    /**
     * 模拟学生说话
     */
    MOCK_STUDENT_TEXT(-10000)
}

/*
 * Names each screen spot where images load; every constant carries a camel-case string in value,
 * spelled differently from the constant name itself.
 */
package com.vallenix.horizon.base.image

/**
 * 图片加载场景枚举
 */
internal enum class ImageLoadScene(val value: String) {
    HOME_QR_CODE("homeQRCode"),                           // 首页二维码
    CURRENT_USER_AVATAR("currentUserAvatar"),             // 当前用户头像
    PROFILE_AVATAR("profileAvatar"),                      // 个人中心头像
    PROFILE_EDIT_AVATAR("profileEditAvatar"),             // 个人中心编辑资料头像
    CLASSROOM_HANDWRITING_BACKGROUND("classroomHandwritingBackground"), // 教室手写板背景
    CLASSROOM_ENTER_ROOM_LOADING("classroomEnterRoomLoading"), // 进入教室loading
}

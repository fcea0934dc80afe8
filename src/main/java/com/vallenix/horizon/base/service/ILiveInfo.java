/*
 * A service interface for the current room and class IDs, which updateInfo sets together and clear
 * resets.
 */
package com.vallenix.horizon.base.service;

import com.vallenix.android.aries.dp.service.iinterface.IDPService;

/**
 * The room and class of the live lesson in progress; both are null outside a lesson.
 */
public interface ILiveInfo extends IDPService {
    String getRoomId();

    String getClassId();

    void updateInfo(String roomId, String classId);

    void clear();
}

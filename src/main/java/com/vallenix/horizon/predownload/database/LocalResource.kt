package com.vallenix.horizon.predownload.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.predownload.ClassroomResourceType

/**
 * 本地资源实体类
 */
@Entity
data class LocalResource(
    @PrimaryKey val resourceUrl: String,
    val filePath: String,
    val resourceType: ClassroomResourceType,
    var isDownloadFinish: Boolean
) : BaseData()

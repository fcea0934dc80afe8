/*
 * Holds one analytics event, carries it across process boundaries as a Parcelable, and turns it
 * into the Frog protobuf message. The five constructor values decide equality, while the mutable
 * body fields are filled in afterwards and travel with them. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, because a Parcel stores no field
 * names. toFrogProto copies the fields into a Frog builder and sets optional ones only when they
 * are non-null.
 */
package com.bramenia.android.frog.model

import android.os.Parcel
import android.os.Parcelable
import com.bramenia.android.frog.proto.`FrogProto$Frog` as Frog
import com.bramenia.android.frog.proto.`FrogProto$KeyValue` as KeyValue
import com.bramenia.android.frog.proto.`FrogProto$Net` as Net
import com.bramenia.android.frog.proto.`FrogProto$PlatformType` as PlatformType
import com.bramenia.android.frog.proto.`FrogProto$SessionId` as SessionId

data class FrogData(
    val productId: Int,
    val appVersion: String,
    val url: String,
    val eventId: Long,
    var customExtends: Map<String, String>
) : Parcelable {
    /**
     * Only code in this module can set these four. toFrogProto always writes them, so their
     * defaults (UNKNOWN, empty string, zero) reach the proto when nobody sets them.
     */
    internal var platformType: PlatformType = PlatformType.UNKNOWN
    internal var yfdU: String = ""
    internal var timestamp: Long = 0
    internal var seqId: Long = 0
    /**
     * A null in any nullable field below means absent. toFrogProto skips that field's setter, so
     * the proto field stays unset instead of holding a default.
     */
    var userId: Int? = null
    var model: String? = null
    var manufacturer: String? = null
    var vendor: String? = null
    var operator: String? = null
    var osType: String? = null
    var osVersion: String? = null
    var screenSize: Double? = null
    var screenWidth: Double? = null
    var screenHeight: Double? = null
    var imei: String? = null
    var language: String? = null
    var net: Net? = null
    var currentPage: String? = null
    var refPage: String? = null
    var hostProductId: Int? = null
    var duration: Long? = null
    var keyFrom: String? = null
    var sessionId: Map<String, Long>? = null
    var eventAction: String? = null
    var eventName: String? = null
    var originUserId: Long? = null
    var primaryUserId: Long? = null
    var oaid: String? = null
    var yfdS: String? = null

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. A null
     * appVersion, url or yfdU becomes an empty string, and a map that is missing or cannot be cast
     * becomes an empty map. platformType, net and sessionId are not read, so a rebuilt copy keeps
     * UNKNOWN and null for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readLong(),
        parcel.readHashMap(ClassLoader.getSystemClassLoader()) as? Map<String, String> ?: emptyMap()) {
        yfdU = parcel.readString()?:""
        timestamp = parcel.readLong()
        seqId = parcel.readLong()
        // readValue pairs with writeValue, which records a type marker first, so a null written
        // for a boxed number comes back as null rather than zero.
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        model = parcel.readString()
        manufacturer = parcel.readString()
        vendor = parcel.readString()
        operator = parcel.readString()
        osType = parcel.readString()
        osVersion = parcel.readString()
        screenSize = parcel.readValue(Double::class.java.classLoader) as? Double
        screenWidth = parcel.readValue(Double::class.java.classLoader) as? Double
        screenHeight = parcel.readValue(Double::class.java.classLoader) as? Double
        imei = parcel.readString()
        language = parcel.readString()
        currentPage = parcel.readString()
        refPage = parcel.readString()
        hostProductId = parcel.readValue(Int::class.java.classLoader) as? Int
        duration = parcel.readValue(Long::class.java.classLoader) as? Long
        keyFrom = parcel.readString()
        eventAction = parcel.readString()
        eventName = parcel.readString()
        originUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        primaryUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        oaid = parcel.readString()
        yfdS = parcel.readString()
    }


    /**
     * Writes in the order the Parcel constructor reads, so adding or moving a field here needs the
     * same change there. Nullable numbers use writeValue so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(appVersion)
        parcel.writeString(url)
        parcel.writeLong(eventId)
        parcel.writeMap(customExtends)
        parcel.writeString(yfdU)
        parcel.writeLong(timestamp)
        parcel.writeLong(seqId)
        parcel.writeValue(userId)
        parcel.writeString(model)
        parcel.writeString(manufacturer)
        parcel.writeString(vendor)
        parcel.writeString(operator)
        parcel.writeString(osType)
        parcel.writeString(osVersion)
        parcel.writeValue(screenSize)
        parcel.writeValue(screenWidth)
        parcel.writeValue(screenHeight)
        parcel.writeString(imei)
        parcel.writeString(language)
        parcel.writeString(currentPage)
        parcel.writeString(refPage)
        parcel.writeValue(hostProductId)
        parcel.writeValue(duration)
        parcel.writeString(keyFrom)
        parcel.writeString(eventAction)
        parcel.writeString(eventName)
        parcel.writeValue(originUserId)
        parcel.writeValue(primaryUserId)
        parcel.writeString(oaid)
        parcel.writeString(yfdS)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<FrogData> {
        override fun createFromParcel(parcel: Parcel): FrogData {
            return FrogData(parcel)
        }

        override fun newArray(size: Int): Array<FrogData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares only the five constructor values. Two events that differ just in timestamp, seqId
     * or any other body field count as equal, and hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrogData) return false

        if (productId != other.productId) return false
        if (appVersion != other.appVersion) return false
        if (url != other.url) return false
        if (eventId != other.eventId) return false
        if (customExtends != other.customExtends) return false

        return true
    }

    /**
     * Combines the same five values with the usual 31 multiplier, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + customExtends.hashCode()
        return result
    }

    /**
     * Prints only the constructor values, so body fields such as timestamp or imei never appear.
     */
    override fun toString(): String {
        return "FrogData(productId=$productId, appVersion=$appVersion, url=$url, eventId=$eventId, customExtends=$customExtends)"
    }

    /**
     * Each customExtends entry becomes one KeyValue, so mapOf("a" to "1") yields a single KeyValue
     * with key "a" and value "1". sessionId entries become SessionId messages the same way, in map
     * iteration order.
     */
    internal fun toFrogProto(): Frog {
        return Frog.newBuilder()
            .setProductId(productId)
            .setAppVersion(appVersion)
            .setUrl(url)
            .setEventId(eventId)
            .addAllCustomExtends(customExtends.map { (k, v) ->
                KeyValue.newBuilder().setKey(k).setValue(v).build()
            })
            .setPlatformType(platformType)
            .setYfdU(yfdU)
            .setTimestamp(timestamp)
            .setSeqId(seqId)
            .apply { userId?.let { setUserId(it) }}
            .apply { model?.let { setModel(it) }}
            .apply { manufacturer?.let { setManufacturer(it) }}
            .apply { vendor?.let { setVendor(it) }}
            .apply { operator?.let { setOperator(it) }}
            .apply { osType?.let { setOsType(it) }}
            .apply { osVersion?.let { setOsVersion(it) }}
            .apply { screenSize?.let { setScreenSize(it) }}
            .apply { screenWidth?.let { setScreenWidth(it) }}
            .apply { screenHeight?.let { setScreenHeight(it) }}
            .apply { imei?.let { setImei(it) }}
            .apply { language?.let { setLanguage(it) }}
            .apply { net?.let { setNet(it) }}
            .apply { currentPage?.let { setCurrentPage(it) }}
            .apply { refPage?.let { setRefPage(it) }}
            .apply { hostProductId?.let { setHostProductId(it) }}
            .apply { duration?.let { setDuration(it) }}
            .apply { keyFrom?.let { setKeyFrom(it) }}
            .apply { sessionId?.let { addAllSessionId(it.map { (k, v) -> SessionId.newBuilder().setKey(k).setValue(v).build() }) }}
            .apply { eventAction?.let { setEventAction(it) }}
            .apply { eventName?.let { setEventName(it) }}
            .apply { originUserId?.let { setOriginUserId(it) }}
            .apply { primaryUserId?.let { setPrimaryUserId(it) }}
            .apply { oaid?.let { setOaid(it) }}
            .apply { yfdS?.let { setYfdS(it) }}
            .build()
    }
}

/*
 * Builds a new mutable map from fully qualified service interface names to the names of the
 * classes implementing them, with one entry per interface and ten entries in total. Nothing is
 * loaded or checked here: both sides are plain strings, so a misspelled name still compiles. Each
 * call returns a fresh HashMap, so a caller that adds or removes entries does not affect maps
 * returned to other callers.
 */
package service.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class AppServiceMap {

    // Maps service interface class names to their implementation class names.
    public final static Map<String, String> createAppServiceMap() {
        Map<String, String> map = new HashMap<>();

        // key and value are reused for every entry. Because put replaces the value stored under an
        // equal key, a duplicated interface name would silently keep only the later
        // implementation.
        String key;
        String value;

        key = "com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService";
        value = "com.vallenix.horizon.service_impl.AppInfoServiceImpl";
        map.put(key, value);

        key = "com.vallenix.horizon.base.service.IHostInfo";
        value = "com.vallenix.horizon.service_impl.HostInfoImpl";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.audioplayer.IAudioPlayer";
        value = "com.vallenix.horizon.service_impl.audio_player.AudioPlayerImpl";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.clog.CLogger";
        value = "com.vallenix.horizon.service_impl.clog.CloggerImpl";
        map.put(key, value);

        key = "com.vallenix.horizon.base.log.IAppLog";
        value = "com.vallenix.horizon.service_impl.log.AppLogImpl";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.store.IStoreService";
        value = "com.vallenix.horizon.service_impl.mmkv.StoreServiceImpl";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.net.IBaseUrlService";
        value = "com.vallenix.horizon.service_impl.network.BaseUrlService";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.net.IDPNetService";
        value = "com.vallenix.horizon.service_impl.network.DPNetServiceImpl";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.permission.IPermissionService";
        value = "com.vallenix.horizon.service_impl.permission.AriesPermissionService";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService";
        value = "com.vallenix.horizon.service_impl.user.UserInfoServiceImpl";
        map.put(key, value);


        // The result is a HashMap, so iteration order does not follow the order in which entries
        // are inserted above.
        return map;
    }

}

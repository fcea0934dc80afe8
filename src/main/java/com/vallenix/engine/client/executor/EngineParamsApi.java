/*
 * Builds Retrofit GET calls that fetch engine parameter configuration as a Gson JsonObject, using
 * one of two endpoint interfaces. The constructor chosen fixes the mode: the three-argument one
 * binds the room-scoped endpoint and stores the episode id, while the two-argument one binds the
 * user-scoped endpoint. getEngineParams then routes each request to whichever service was created.
 */
package com.vallenix.engine.client.executor;

import com.vallenix.engine.common.live.network.NetworkRequestGenerator;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class EngineParamsApi {

    /**
     * 需要 业务服务器 带有 roomID参数 配合使用
     */
    public interface EngineServiceWithRoomID{
        /**
         * Room-scoped endpoint, taking the same query set as the user-scoped one plus roomId as
         * its first parameter.
         */
        @GET("/tutor-live-engine-params/android/engine-params/config")
        Call<JsonObject> getEngineParams(@Query("roomId") int roomId, @Query("enginePlatform") String enginePlatform, @Query("engineModel") String engineModel,
                                         @Query("engineVersion") String engineVersion, @Query("engineUserType") String engineUserType,
                                         @Query("engineProductId") String engineProductId, @Query("engineUserId") int engineUserId,
                                         @Query("engineBuildVersion") String engineBuildVersion);
    }

    /**
     * 需要 业务服务器 不带有 roomID参数 配合使用
     */
    public interface EngineServiceWithoutRoomID {
        @GET("/tutor-live-engine-params/android/engine-params/user-config")
        Call<JsonObject> getEngineParams(@Query("enginePlatform") String enginePlatform, @Query("engineModel") String engineModel,
                                         @Query("engineVersion") String engineVersion, @Query("engineUserType") String engineUserType,
                                         @Query("engineProductId") String engineProductId, @Query("engineUserId") int engineUserId,
                                         @Query("engineBuildVersion") String engineBuildVersion);
    }

    private final EngineServiceWithRoomID serviceWithRoomID;
    private final EngineServiceWithoutRoomID serviceWithoutRoomID;
    /**
     * Set only by the room-scoped constructor, where it is sent as the roomId query value; it
     * stays 0 otherwise.
     */
    private int episodeId;
    private String productId;

    /**
     * 不需要 业务服务器 roomId参数 配合使用
     */
    public EngineParamsApi(NetworkRequestGenerator generator, String productId) {
        // Exactly one of the two service fields is non-null per instance, and getEngineParams
        // relies on that to pick the endpoint.
        this.serviceWithoutRoomID = generator.customRetrofit(10 * 1000L
        ).create(EngineServiceWithoutRoomID.class);
        serviceWithRoomID = null;
        this.productId = productId;
    }
    /**
     * 需要 业务服务器 roomId参数 配合使用
     */
    public EngineParamsApi(NetworkRequestGenerator generator,  int episodeId, String productId) {
        this.serviceWithRoomID = generator.customRetrofit(10 * 1000L
        ).create(EngineServiceWithRoomID.class);
        serviceWithoutRoomID = null;
        this.episodeId = episodeId;
        this.productId = productId;
    }

    /**
     * Returns an unexecuted Retrofit Call, so the caller decides whether to run it synchronously
     * or enqueue it; productId comes from the constructor rather than from this call.
     */
    public Call<JsonObject> getEngineParams(String enginePlatform, String engineModel,
                                            String engineVersion, String engineUserType, int engineUserId, String engineBuildVersion) {
        if (serviceWithRoomID != null) {
            // For example, an instance built with episodeId 42 issues GET .../engine-params/config
            // with roomId=42 followed by the other query values.
            return serviceWithRoomID.getEngineParams(episodeId, enginePlatform, engineModel, engineVersion, engineUserType, productId, engineUserId, engineBuildVersion);
        } else {
            return serviceWithoutRoomID.getEngineParams(enginePlatform, engineModel, engineVersion, engineUserType, productId, engineUserId, engineBuildVersion);
        }
    }
}

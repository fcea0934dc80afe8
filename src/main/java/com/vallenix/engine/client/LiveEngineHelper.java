/*
 * Fetches engine parameters over HTTP through EngineParamsApi and hands the response back to the
 * caller as JSON text. One overload asks for episode-scoped parameters with an update period, and
 * the other asks for global parameters keyed by user id. Both enqueue an asynchronous request, so
 * they return before any result arrives. A null callback simply discards the outcome.
 */
package com.vallenix.engine.client;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.executor.EngineParamsApi;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.network.NetworkCallback;
import com.vallenix.engine.common.live.network.NetworkError;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class LiveEngineHelper {
    private static final String TAG = "LiveEngineHelper";

    public static void getEngineParams(int episodeId, String platform, String model, String engineVersion,
                                       String userType, String productId, int updatePeriod,
                                       LiveEngineHelper.IEngineCallback callback, String version, NetworkRequestGenerator generator) {
        Logger.i(TAG, "getLiveEngineParams, episode=" + episodeId + ", platform=" + platform + ", model" + model + ", engineVersion" + engineVersion + ", userType" + userType + ", productId" + productId);
        EngineParamsApi paramsApi = new EngineParamsApi(generator, episodeId, productId);
        // Episode variant: the API is built with both episode and product ids, and updatePeriod
        // travels with the request.
        paramsApi.getEngineParams(platform, model, engineVersion, userType, updatePeriod, version).enqueue(new NetworkCallback<JsonObject>() {
            @Override
            public void onResult(Call<JsonObject> call, @NonNull JsonObject data) {
                if (callback != null) {
                    // The parsed JsonObject is serialized back into a JSON string before delivery.
                    callback.onSuccess(data.toString());
                }
            }

            @Override
            public void onError(Call<JsonObject> call, @NonNull NetworkError error) {
                if (callback != null) {
                    // A null error is reported as the text "null" instead of being dereferenced.
                    callback.onError(error == null ? "null" : error.getErrorMsg());
                }
            }
        });
    }

    public static void getEngineParams(String platform, String model, String engineVersion,
                                       String userType, String productId, int userId,
                                       LiveEngineHelper.IEngineCallback callback, String version, NetworkRequestGenerator generator) {
        Logger.i(TAG, "getGlobalEngineParams, platform=" + platform + ", model" + model + ", engineVersion" + engineVersion
                + ", userType" + userType + ", productId" + productId + ", userId" + userId);
        // Global variant: the API has no episode id, and userId takes the place that updatePeriod
        // has in the episode request.
        EngineParamsApi paramsApi = new EngineParamsApi(generator, productId);
        paramsApi.getEngineParams(platform, model, engineVersion, userType, userId, version)
                .enqueue(new NetworkCallback<JsonObject>() {
                    @Override
                    public void onResult(Call<JsonObject> call, @NonNull JsonObject data) {
                        if (callback != null) {
                            callback.onSuccess(data.toString());
                        }
                    }

                    @Override
                    public void onError(Call<JsonObject> call, @NonNull NetworkError error) {
                        if (callback != null) {
                            callback.onError(error == null ? "null" : error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Result sink for both fetches: onSuccess gets the response body as JSON text, and onError
     * gets a message.
     */
    public interface IEngineCallback {
        void onSuccess(String paramsJson);
        void onError(String msg);
    }

}

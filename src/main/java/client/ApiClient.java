package client;

import android.os.Handler;
import android.os.Looper;

import prefs.Prefs;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the warehouse server. The server address is the BASE_URL
 * setting; it must end with "/" because the service paths are relative.
 */
public final class ApiClient {
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * BASE_URL is read once, when this object is built; a later change to the setting needs a new
     * ApiClient. Retrofit rejects a base URL that doesn't end with "/".
     */
    public final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Prefs.get("BASE_URL", DEFAULT_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            // Replies are handled on the main thread, where the screens that get them live.
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build();
}

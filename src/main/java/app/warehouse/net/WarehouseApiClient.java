package app.warehouse.net;

import com.belvonix.warehouse.network.model.PickParcelBody;
import com.belvonix.warehouse.network.model.PickParcelResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import client.ApiClient;
import sa.d_2;
import sa.w_2;
import sa.x_2;

/**
 * Warehouse API client.
 */
public final class WarehouseApiClient {

    public final WarehouseService api;

    public WarehouseApiClient() {
        // The proxy below is bound to this ApiClient's retrofit instance, so its configuration
        // applies to every call made through api.
        x_2 retrofit = new ApiClient().retrofit;
        // Validates the service interface, then builds its proxy.
        if (!WarehouseService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(WarehouseService.class);
        // Breadth-first walk over the service and all its super-interfaces; a generic type
        // anywhere in the hierarchy fails construction here rather than on first call.
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != WarehouseService.class) {
                    message.append(" which is an interface of ");
                    message.append(WarehouseService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When retrofit.f is set, each declared method is passed to retrofit.b up front, so a bad
        // declaration fails here rather than on first use.
        if (retrofit.f) {
            sa.q_2 platform = sa.q_2.c;
            for (Method method : WarehouseService.class.getDeclaredMethods()) {
                // Default methods are skipped only when platform.a is set; static methods are
                // always skipped.
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        this.api = (WarehouseService) Proxy.newProxyInstance(WarehouseService.class.getClassLoader(),
                new Class[]{WarehouseService.class}, new w_2(retrofit, WarehouseService.class));
    }

    /**
     * Returns suite info based on ID.
     *
     * @param suiteId ID of the suite.
     * @param callback Call callback.
     */
    public final void getSuiteInfo(
            String suiteId,
            d_2<SuiteInfoResponse> callback
    ) {
        // The caller's callback is wrapped but receives the same outcomes; nothing is returned, so
        // results arrive only through the callback.
        api.getSuiteInfo(suiteId).l(new SuiteInfoCallback(callback));
    }

    /**
     * Picks parcel.
     *
     * @param parcelId Parcel ID.
     * @param body Request body.
     * @param callback Call callback.
     */
    public final void pickParcel(
            String parcelId,
            PickParcelBody body,
            d_2<PickParcelResponse> callback
    ) {
        // Same wrapping as getSuiteInfo; parcelId fills the {parcel_id} path segment.
        api.pickParcel(parcelId, body).l(new PickParcelCallback(callback));
    }
}

/*
 * Gives a CartSession a newly built RetryingClient wrapped around an ApiService from
 * ApiService2.create(0, false), then returns Unit.INSTANCE. All four branches of the kind switch
 * run the same steps, so kind does not change the outcome.
 */
package app.listeners;

import app.cart.CartSession;
import app.function.ResultFunction;
import app.network.api.ApiService2;
import app.network.api.ApiService;
import app.network.http.RetryingClient;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

import app.result.Unit;

public final class ClientInitializer implements ResultFunction {

    /**
     * Any int is accepted; 0, 1, 2 and every other value lead to identical work.
     */
    public final int kind;

    public ClientInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        CartSession cartSession = (CartSession) obj;
        switch (i) {
            case 0:
                int i2 = MainActivity.REQUEST_CODE;
                ApiService apiService = ApiService2.create(0, false);
                RetryingClient apiClient = new RetryingClient(apiService);
                // getClass() here works only as a null check: a null session throws
                // NullPointerException before anything is assigned.
                cartSession.getClass();
                // Replaces any client the session already had, since every call builds a new
                // service and client.
                cartSession.client = apiClient;
                return unit;
            case 1:
                ApiService apiCaller = ApiService2.create(0, false);
                RetryingClient apiClientImpl = new RetryingClient(apiCaller);
                cartSession.getClass();
                cartSession.client = apiClientImpl;
                return unit;
            case 2:
                ApiService apiClient3 = ApiService2.create(0, false);
                RetryingClient retryingApiClient = new RetryingClient(apiClient3);
                cartSession.getClass();
                cartSession.client = retryingApiClient;
                return unit;
            default:
                ApiService cloudRequestService = ApiService2.create(0, false);
                RetryingClient apiClient2 = new RetryingClient(cloudRequestService);
                cartSession.getClass();
                cartSession.client = apiClient2;
                return unit;
        }
    }
}

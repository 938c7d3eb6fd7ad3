package app.network.http;

import app.network.api.ApiService;

/**
 * The HTTP client a Storefront client configuration is handed (CartSession.client): the shop
 * backend's service, built by ApiService2.create with its headers and session.
 */
public final class RetryingClient {
    /**
     * Fixed at construction; this class adds nothing to the service it holds.
     */
    public final ApiService service;

    public RetryingClient(ApiService service) {
        this.service = service;
    }
}

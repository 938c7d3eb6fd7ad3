// Retrofit's Call under its minified name (q = enqueue, r = isCanceled): wraps a retrofit2.Call.
package Z6;

import network.ApiCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class d_2<T> implements ApiCall {
    public final Call<T> call;
    public final Executor callbackExecutor;

    public d_2(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor != null ? callbackExecutor : Runnable::run;
    }

    @Override
    public final void q(g_2 callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Retrofit's executor-wrapped call reports a call cancelled before delivery to
                // onFailure with an IOException, but this stub hands the response to g even after
                // cancel.
                callbackExecutor.execute(() -> callback.g(d_2.this, new Q_2(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callbackExecutor.execute(() -> callback.p(d_2.this, t));
            }
        });
    }

    public final boolean r() {
        return call.isCanceled();
    }

    @Override
    public final void cancel() {
        call.cancel();
    }

    @Override
    public final void enqueue(g_2 callback) {
        q(callback);
    }

    @Override
    public final boolean isCanceled() {
        return r();
    }

    /** Lets Retrofit return d_2 from a service method; callbacks run on Retrofit's callback executor. */
    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d_2.class) {
                return null;
            }
            // A raw d_2 return type fails this cast with ClassCastException, where Retrofit's own
            // adapter throws IllegalArgumentException.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public d_2<Object> adapt(Call<Object> call) {
                    return new d_2<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}

/*
 * Application class that keeps a static handle to itself and lazily builds the Room database and
 * the Retrofit OrderApi on first request. Both getters are synchronized, so concurrent first calls
 * share one instance. Server calls run on the io scheduler, and Observable results are delivered
 * on the Android main thread by a wrapping call adapter factory.
 */
package cn.seldenor.lpublic.base;

import android.app.Application;

import androidx.room.Room;

import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.data.database.AppDatabase;
import core.common.net.api.OrderApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The app: holds its one database and its one server client. The server's address is the
 * server_base_url setting; the system property server.base.url, when set, takes its place.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    private static BaseApplication instance;

    private AppDatabase database;
    private OrderApi orderApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication get() {
        return instance;
    }

    /**
     * Built on first call and reused; the file name is "wuudriver.db".
     */
    public synchronized AppDatabase appDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(this, AppDatabase.class, "wuudriver.db").build();
        }
        return database;
    }

    public AppDatabase getDatabase() {
        return appDatabase();
    }

    /**
     * The system property is read only on the first call; a later change to it has no effect on
     * the cached client.
     */
    public synchronized OrderApi orderApi() {
        if (orderApi == null) {
            String baseUrl = System.getProperty("server.base.url", getString(R.string.server_base_url));
            orderApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .build()
                    .create(OrderApi.class);
        }
        return orderApi;
    }

    /**
     * Wraps the RxJava2 factory, whose calls subscribe on Schedulers.io, and adds observeOn the
     * main thread for Observable return types.
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory calls = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) calls.get(returnType, annotations, retrofit);
            // Null lets Retrofit try other factories; non-Observable types such as Single pass
            // through unchanged, so they are not moved to the main thread.
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return ((Observable<?>) adapter.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}

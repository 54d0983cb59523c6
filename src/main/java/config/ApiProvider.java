/*
 * Builds and caches Retrofit service objects. getFkConfigApi first looks in its own services map
 * by key. Otherwise it takes the base URL from the gremore.baseUrl system property, or BASE_URL
 * when that is unset, gets a Retrofit for it from getRetrofit, creates the FkConfigApi proxy and
 * stores it. getRetrofit keeps one Retrofit per base URL in ServiceRegistry.instances. It builds
 * each one under a lock on ServiceRegistry, with a logging interceptor, 20 s read and 15 s connect
 * timeouts, Gson conversion and RxJava2 call adapting.
 */
package config;

import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.respository.api.FkConfigApi;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiProvider
{
	/**
	 * The default base URL of the services created here; the setting gremore.baseUrl replaces it.
	 */
	private static String BASE_URL = "https://config.example";

	/**
	 * Service objects keyed by name, for example "FkConfigApi", so a later call returns the object
	 * already created.
	 */
	public static final HashMap<String, Object> services;

	static
	{
		services = new HashMap();
	}

	private static Retrofit getRetrofit(String baseUrl)
	{
		HashMap<String, Object> instances = ServiceRegistry.instances;
		StepProcessor.isDebug();
		if (!instances.containsKey(baseUrl))
		{
			synchronized (ServiceRegistry.class)
			{
				// Second check inside the lock, so two threads that both missed the first check do
				// not each build a Retrofit for the same URL.
				if (!instances.containsKey(baseUrl))
				{
					Retrofit.Builder builder = new Retrofit.Builder();
					// 创建一个日志拦截器
					HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
					OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
					OkHttpClient okHttpClient = okBuilder
						.readTimeout(20000L, TimeUnit.MILLISECONDS)//设置读取超时时间
						.connectTimeout(15000L, TimeUnit.MILLISECONDS)//设置请求超时时间
						.addInterceptor(loggingInterceptor).build();
					Retrofit retrofit = builder
						.client(okHttpClient)
						.addConverterFactory(GsonConverterFactory.create())
						.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
						.baseUrl(baseUrl)
						.build();
					// Keyed by the exact URL string, so two spellings of one server get separate
					// clients.
					instances.put(baseUrl, retrofit);
				}
			}
		}
		return (Retrofit) instances.get(baseUrl);
	}

	public static Object getFkConfigApi()
	{
		final String key = "FkConfigApi";
		if (services.containsKey(key))
		{
			return services.get(key);
		}

		// The setting gremore.baseUrl points the client at another server.
		Object result = getRetrofit(System.getProperty("gremore.baseUrl", BASE_URL)).create(FkConfigApi.class);
		services.put(key, result);
		return result;
	}
}

/*
 * Shared map of objects keyed by base URL, which ApiProvider fills with Retrofit instances.
 */
package config;

import java.util.HashMap;

public abstract class ServiceRegistry
{
	public static final HashMap<String, Object> instances;

	static
	{
		instances = new HashMap();
	}
}

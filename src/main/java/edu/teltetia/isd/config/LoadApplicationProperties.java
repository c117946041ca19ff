package edu.teltetia.isd.config;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds the application properties loaded last; getValue reads from them.
 */
public class LoadApplicationProperties {

	private static final LoadApplicationProperties staticInstance = new LoadApplicationProperties();
	private Properties properties = new Properties();

	public static LoadApplicationProperties getStaticInstance()
	{
		return staticInstance;
	}

	/**
	 * Loads the named properties resource into the static instance, replacing what it held.
	 * @return the values of the loaded properties
	 */
	public static Enumeration<Object> getValues(String name)
	{
		staticInstance.properties = PropertyLoader.loadProperties(name);
		return staticInstance.properties.elements();
	}

	public String getValue(String key)
	{
		return properties.getProperty(key);
	}
}

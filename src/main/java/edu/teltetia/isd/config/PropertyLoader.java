package edu.teltetia.isd.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads a properties file from the classpath.
 */
public class PropertyLoader {

	/**
	 * @param name
	 *            the resource name without its ".properties" ending, e.g.
	 *            "ldapauthentication/ldapConnection"
	 * @return the properties that the resource holds
	 * @throws IllegalArgumentException
	 *             if the resource is not on the classpath or cannot be read
	 */
	public static Properties loadProperties(String name)
	{
		String resource = name + ".properties";
		Properties properties = new Properties();
		try (InputStream in = PropertyLoader.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null)
				throw new IllegalArgumentException("Could not find property file " + resource);
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("Could not read property file " + resource, e);
		}
		return properties;
	}
}

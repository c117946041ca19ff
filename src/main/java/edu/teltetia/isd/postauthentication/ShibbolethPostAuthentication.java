/*
 * Reads user details from request attributes by way of a static table that maps seven logical
 * names to attribute names from the shibbolethConfig configuration. The table is separate from
 * LDAPPostAuthentication's, though both fill theirs under the same LoadApplicationProperties lock.
 * Unlike that class, it has no remote_user name, ignores getRemoteUser and does not implement
 * PostAuthentication. Every reader calls loadProperties first, then reads the request attribute
 * under the mapped name.
 */
package edu.teltetia.isd.postauthentication;

import edu.teltetia.isd.config.LoadApplicationProperties;
import edu.teltetia.isd.postauthentication.domain.UCLUser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class ShibbolethPostAuthentication {

	/**
	 * Maps logical name to request attribute name. It is shared by all instances and filled by the
	 * first constructor or loadProperties call.
	 */
	private static Map<String, String> mapped_http_attributes = new Hashtable<String, String>();

	/**
	 * Names are mapped in array order, one per configuration element, so with fewer elements the
	 * trailing ones stay unmapped.
	 */
	private static final String[] mapped_http_attributeNames = { "common_name",
			"upi", "surname", "given_name", "display_name", "title",
			"email_id" };

	public ShibbolethPostAuthentication()
	{
		super();
		loadProperties();
	}

	public Map<String, List<Object>> getAttributes(HttpServletRequest request)
	{
		loadProperties();

		Map<String, List<Object>> request_attribs = new Hashtable<String, List<Object>>();
		Iterator<Map.Entry<String, String>> keyValuePairs = mapped_http_attributes.entrySet().iterator();
		for (int i = 0; i < mapped_http_attributes.size(); i++)
		{
			Map.Entry<String, String> entry = keyValuePairs.next();
			// Results are keyed by the request attribute name, not the logical name.
			String key = entry.getValue();
			String value = (String) request.getAttribute(key);
			if (value != null)
			{
				List<Object> mv_list = new Vector<Object>();
				// Colon-separated values become lists: "a:b" gives [a, b], "a::b" gives [a, , b]
				// and "a:" gives [a].
				String[] vals = value.split(":");
				for (String v : vals)
				{
					mv_list.add(v);
				}
				request_attribs.put(key, mv_list);
			}
		}
		
		return request_attribs;
	}

	public UCLUser getAuthenticatedUser(HttpServletRequest request)
	{
		loadProperties();
		
		UCLUser uclUser = new UCLUser();
		// Only the common_name attribute identifies the user; the container's remote user is not
		// consulted.
		String remoteUser = (String) request.getAttribute(mapped_http_attributes.get("common_name"));
		
		// Without it, an empty UCLUser is returned rather than null.
		if(null!=remoteUser)
		{
			uclUser.setUserName(remoteUser);
			
			String upi = (String) request.getAttribute(mapped_http_attributes.get("upi"));
			uclUser.setUPI(upi);
			
			String lastName = (String) request.getAttribute(mapped_http_attributes.get("surname"));
			uclUser.setLastName(lastName);
			
			String firstName = (String) request.getAttribute(mapped_http_attributes.get("given_name"));
			uclUser.setFirstName(firstName);
			
			String displayName = (String) request.getAttribute(mapped_http_attributes.get("display_name"));
			uclUser.setDisplayName(displayName);
			
			// Set only when both parts exist.
			if (firstName != null && lastName != null)
			{
				uclUser.setFullName(firstName + " " + lastName);
			}
			
			String title = (String) request.getAttribute(mapped_http_attributes.get("title"));
			uclUser.setTitle(title);
			
			String emailId = (String) request.getAttribute(mapped_http_attributes.get("email_id"));
			uclUser.setEmailId(emailId);
		}
		return uclUser;
	}

	public String getCommonName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("common_name"));
	}

	public Map<String, List<Object>> getHeaders(HttpServletRequest request)
	{
		// Always null.
		return null;
	}

	public String getLastName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("surname"));
	}

	public String getUPI(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("upi"));
	}

	public String getUserName(HttpServletRequest request)
	{
		return getCommonName(request);
	}

	public String getFirstName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("given_name"));
	}

	public String getFullName(HttpServletRequest request)
	{
		// Nothing here checks for null, so a missing given name gives "null Smith".
		return getFirstName(request)+" "+getLastName(request);
	}

	public String getDisplayName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("display_name"));
	}

	public String getTitle(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("title"));
	}

	public String getEmailID(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("email_id"));
	}
	public void loadProperties()
	{
		int index=0;	
		// Only an empty map is filled, so the config is read once per class load. The lock is
		// the shared LoadApplicationProperties, so no request reads a map still being filled.
		synchronized (LoadApplicationProperties.getStaticInstance()) {
		if (mapped_http_attributes.isEmpty() || null == mapped_http_attributes)
		{
			Enumeration<Object> e = LoadApplicationProperties
					.getValues("postauthentication/shibbolethConfig");
			// The enumerated elements only count how many names to map; each value comes from
			// getValue under the logical name, and a null element stops the loop.
			while (e.hasMoreElements() && e.nextElement() != null)
			{
				mapped_http_attributes.put(mapped_http_attributeNames[index],
					LoadApplicationProperties.getStaticInstance().getValue(mapped_http_attributeNames[index]));
				index++;
			}		
		}
		}
	}
	
	public static void main(String[] args)
	{
		ShibbolethPostAuthentication impl = new ShibbolethPostAuthentication();
			// The constructor has already filled the map, so this call changes nothing.
			impl.loadProperties();

			System.out.println("Values for the Attributes as read from Properties File");
			System.out.println("************************************");
			// Hashtable order is unspecified, so the output need not follow the name array.
			Iterator<Map.Entry<String, String>> keyValuePairs = mapped_http_attributes.entrySet().iterator();
			for (int i = 0; i < mapped_http_attributes.size(); i++)
			{
				Map.Entry<String, String> entry = keyValuePairs.next();
				String key = entry.getKey();
				String value = entry.getValue();
				System.out.print(key + "- ");
				System.out.println(value);
			}
		}

}

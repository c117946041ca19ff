/*
 * Turns request attributes left by an upstream login into user details, using a static table that
 * maps eight fixed logical names (common_name, upi, surname and so on) to request attribute names
 * taken from configuration. Each reader first calls loadProperties, which fills the table once. It
 * then reads the request attribute under the mapped name. getAuthenticatedUser collects these
 * values into a UCLUser, and getAttributes returns every mapped value split on colons.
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

public class LDAPPostAuthentication implements PostAuthentication
{
	/**
	 * Maps logical name to request attribute name. It is shared by all instances and filled by the
	 * first constructor or loadProperties call.
	 */
	private static Map<String, String> mapped_http_attributes = new Hashtable<String, String>();

	/**
	 * loadProperties maps these names in array order, one per configuration element, so with fewer
	 * elements the trailing names stay unmapped.
	 */
	private static final String[] mapped_http_attributeNames = { "common_name",
			"upi", "surname", "given_name", "display_name", "title",
			"remote_user", "email_id" 
	};

	public LDAPPostAuthentication()
	{
		super();
		loadProperties();	
	}

	@Override
	public Map<String, List<Object>> getAttributes(HttpServletRequest request)
	{
		loadProperties();

		Map<String, List<Object>> request_attribs = new Hashtable<String, List<Object>>();
		Iterator<Map.Entry<String, String>> keyValuePairs = mapped_http_attributes.entrySet()
				.iterator();
		for (int i = 0; i < mapped_http_attributes.size(); i++)
		{

			Map.Entry<String, String> entry = keyValuePairs.next();
			// The result is keyed by the request attribute name, not the logical name: an entry
			// upi -> employeeNumber yields the key employeeNumber.
			String key = entry.getValue();
			String value = (String) request.getAttribute(key);
			if (value != null)
			{
				List<Object> mv_list = new Vector<Object>();
				// String.split keeps inner empty parts and drops trailing ones: "a::b" gives [a, ,
				// b] and "a:" gives [a]. Any attribute that is not a String makes the cast above
				// throw ClassCastException.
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

	@Override
	public UCLUser getAuthenticatedUser(HttpServletRequest request)
	{
		loadProperties();

		UCLUser uclUser = new UCLUser();
		String remoteUser  = request.getRemoteUser();
		// The container's remote user wins, and the common_name attribute is used only when it is
		// absent.
		if(null==remoteUser)
		{
			/*
			 * If there is no remote user, then pick it up from the attributes
			 */
			remoteUser = (String) request.getAttribute(mapped_http_attributes.get("common_name"));
		}
		// With neither value, an empty UCLUser is returned rather than null.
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
			
			// The full name is set only when both parts exist, so a user with only a surname keeps
			// no full name.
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

	@Override
	public String getCommonName(HttpServletRequest request)
	{
		loadProperties();
		// Unlike getAuthenticatedUser, this never consults getRemoteUser, so getUserName can be
		// null for a user that getAuthenticatedUser names.
		return (String) request.getAttribute(mapped_http_attributes.get("common_name"));
	}

	@Override
	public Map<String, List<Object>> getHeaders(HttpServletRequest request)
	{
		// Always null, so callers must not iterate the result.
		return null;
	}

	@Override
	public String getLastName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("surname"));
	}

	@Override
	public String getUPI(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("upi"));
	}

	@Override
	public String getUserName(HttpServletRequest request)
	{
		return getCommonName(request);
	}

	@Override
	public String getFirstName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("given_name"));
	}

	@Override
	public String getFullName(HttpServletRequest request)
	{
		// Nothing here checks for null, so a missing surname gives "Ann null".
		return getFirstName(request)+" "+getLastName(request);
	}

	/**
	 * Not declared in PostAuthentication, so it is reachable only through this class type.
	 */
	public String getDisplayName(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("display_name"));
	}

	@Override
	public String getTitle(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("title"));
	}

	@Override
	public String getEmailID(HttpServletRequest request)
	{
		loadProperties();
		return (String) request.getAttribute(mapped_http_attributes.get("email_id"));
	
	}

	@Override
	public void loadProperties()
	{
		int index=0;	
		// Only an empty map is filled, so the config is read once per class load. The lock is
		// the shared LoadApplicationProperties, so no request reads a map still being filled.
		synchronized (LoadApplicationProperties.getStaticInstance()) {
		if (mapped_http_attributes.isEmpty() || null == mapped_http_attributes)
		{
			Enumeration<Object> e = LoadApplicationProperties
					.getValues("postauthentication/ldapConfig");
			// The enumerated elements are only counted and never read; each value comes from
			// getValue under the logical name, and the loop stops at the first null element.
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
		LDAPPostAuthentication impl = new LDAPPostAuthentication();
		// The constructor has already filled the map, so this call changes nothing.
		impl.loadProperties();
		
			System.out.println("Values for the Attributes as read from Properties File");
			System.out.println("************************************");
		    // Hashtable iteration order is unspecified, so the printed order need not follow
		    // mapped_http_attributeNames.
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

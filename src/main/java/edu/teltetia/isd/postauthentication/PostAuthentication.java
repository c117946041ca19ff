/*
 * Declares the request-reading contract used after login: loading the attribute mapping, building
 * a UCLUser and fetching single fields. LDAPPostAuthentication implements it, while
 * ShibbolethPostAuthentication has matching methods but does not implement it.
 */
package edu.teltetia.isd.postauthentication;

import edu.teltetia.isd.postauthentication.domain.UCLUser;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface PostAuthentication {

	void loadProperties();

	UCLUser getAuthenticatedUser(HttpServletRequest request);

	Map<String, List<Object>> getHeaders(HttpServletRequest request);

	Map<String, List<Object>> getAttributes(HttpServletRequest request);

	String getUserName(HttpServletRequest request);

	String getCommonName(HttpServletRequest request);

	String getUPI(HttpServletRequest request);

	String getLastName(HttpServletRequest request);

	String getFirstName(HttpServletRequest request);

	String getFullName(HttpServletRequest request);

	String getTitle(HttpServletRequest request);

	String getEmailID(HttpServletRequest request);

}

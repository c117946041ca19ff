/*
 * Exercises LDAPPostAuthentication and ShibbolethPostAuthentication with mocked servlet requests.
 * The remote user and the attributes of each request are set per test.
 */
package edu.teltetia.isd.postauthentication;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import edu.teltetia.isd.postauthentication.domain.UCLUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/**
 * Both readers through the shipped config files, with a request such as a sign-in layer fills.
 */
class PostAuthenticationTest {

	/**
	 * nameValues alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException,
	 * and a repeated name keeps its last value. getAttribute answers from the map, so any name
	 * that is not listed reads as null, and so does the remote user when it is passed as null.
	 */
	private static HttpServletRequest request(String remoteUser, String... nameValues) {
		Map<String, String> attributes = new HashMap<String, String>();
		for (int i = 0; i < nameValues.length; i += 2)
			attributes.put(nameValues[i], nameValues[i + 1]);
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getRemoteUser()).thenReturn(remoteUser);
		when(request.getAttribute(anyString())).thenAnswer(call -> attributes.get(call.getArgument(0)));
		return request;
	}

	@Test
	void ldapUserFromRemoteUserAndAttributes() {
		HttpServletRequest request = request("jsmith", "cn", "Jane Smith", "employeeID", "JSMIT42",
				"sn", "Smith", "givenName", "Jane", "displayName", "Dr Jane Smith", "title", "Dr",
				"mail", "j.smith@example.org");
		LDAPPostAuthentication ldap = new LDAPPostAuthentication();
		UCLUser user = ldap.getAuthenticatedUser(request);
		assertEquals("jsmith", user.getUserName());
		assertEquals("JSMIT42", user.getUPI());
		assertEquals("Jane Smith", user.getFullName());
		assertEquals("Dr Jane Smith", user.getDisplayName());
		assertEquals("Dr", user.getTitle());
		assertEquals("j.smith@example.org", user.getEmailId());
		// The per-request getters are expected to differ from getAuthenticatedUser here:
		// getUserName gives the cn value, not the remote user.
		assertEquals("Jane Smith", ldap.getUserName(request));
		assertEquals("JSMIT42", ldap.getUPI(request));
		assertEquals("Jane Smith", ldap.getFullName(request));
		assertEquals("j.smith@example.org", ldap.getEmailID(request));
	}

	@Test
	void ldapFallsBackToCommonNameAndSetsFullNameOnlyFromBothParts() {
		// With no remote user, the user name is expected to come from cn. A surname without a
		// given name leaves the full name unset.
		UCLUser user = new LDAPPostAuthentication().getAuthenticatedUser(request(null, "cn", "jsmith", "sn", "Smith"));
		assertEquals("jsmith", user.getUserName());
		assertEquals("Smith", user.getLastName());
		assertNull(user.getFullName());
	}

	@Test
	void shibbolethTakesUserFromCommonNameOnly() {
		new LDAPPostAuthentication();
		ShibbolethPostAuthentication shibboleth = new ShibbolethPostAuthentication();
		// The Shibboleth reader is expected to ignore the remote user, so a request without cn
		// gives a null user name.
		assertNull(shibboleth.getAuthenticatedUser(request("jsmith", "employeeNumber", "JSMIT42")).getUserName());

		// With both givenName and sn present, the full name is expected as the two joined by one
		// space.
		UCLUser user = shibboleth.getAuthenticatedUser(request(null, "cn", "jsmith", "employeeNumber", "JSMIT42",
				"givenName", "Jane", "sn", "Smith"));
		assertEquals("jsmith", user.getUserName());
		assertEquals("JSMIT42", user.getUPI());
		assertEquals("Jane Smith", user.getFullName());
	}

	@Test
	void noUserGivesEmptyUser() {
		// With neither a remote user nor cn, no field is expected to be set, even though sn is
		// present.
		assertNull(new LDAPPostAuthentication().getAuthenticatedUser(request(null, "sn", "Smith")).getLastName());
	}

	@Test
	void attributesSplitIntoValuesByAttributeName() {
		Map<String, ?> attributes = new ShibbolethPostAuthentication()
				.getAttributes(request(null, "cn", "jsmith", "title", "Dr:Prof"));
		// A ':' inside a value is expected to split it into a list, for example Dr:Prof becoming
		// [Dr, Prof]. Only the two attributes the request carries are expected in the map.
		assertEquals(Arrays.asList("jsmith"), attributes.get("cn"));
		assertEquals(Arrays.asList("Dr", "Prof"), attributes.get("title"));
		assertEquals(2, attributes.size());
	}
}

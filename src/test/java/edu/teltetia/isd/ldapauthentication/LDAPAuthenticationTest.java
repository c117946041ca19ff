/*
 * Drives LDAPAuthentication against an in-memory directory that is started once for the whole
 * class and shut down after the last test. The sequence goes from no login, through refused and
 * accepted logins, to two threads at once and finally an unknown name.
 */
package edu.teltetia.isd.ldapauthentication;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import stubs.LDAPDirectoryStandIn;

/**
 * Runs against the directory stand-in through the shipped ldapConnection.properties. The order
 * matters: each thread's lookup goes through the context of its last login and closes it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LDAPAuthenticationTest {

	private static InMemoryDirectoryServer directory;

	@BeforeAll
	static void startDirectory() throws Exception {
		directory = LDAPDirectoryStandIn.start();
	}

	@AfterAll
	static void stopDirectory() {
		directory.shutDown(true);
	}

	@Test
	@Order(1)
	void noLoginYetGivesNoUPI() throws Exception {
		// This test runs before any login on this thread, so it expects null rather than an
		// exception.
		assertNull(LDAPAuthentication.fetchUserUPI("jsmith"));
	}

	@Test
	@Order(2)
	void wrongOrMissingPasswordIsRefused() {
		assertFalse(LDAPAuthentication.authenticateUser("jsmith", "wrong"));
		assertFalse(LDAPAuthentication.authenticateUser("jsmith", ""));
		assertFalse(LDAPAuthentication.authenticateUser("jsmith", null));
	}

	@Test
	@Order(3)
	void loginThenLookUpEmployeeId() throws Exception {
		assertTrue(LDAPAuthentication.authenticateUser("jsmith", "jsmith-secret"));
		assertEquals("JSMIT42", LDAPAuthentication.fetchUserUPI("jsmith"));
	}

	@Test
	@Order(4)
	void eachThreadLooksUpThroughItsOwnLogin() throws Exception {
		ExecutorService other = Executors.newSingleThreadExecutor();
		try {
			// The worker thread logs in as the other user before the main thread logs in. Each
			// lookup then expects its own thread's identifier, so a login on one thread must not
			// replace another thread's.
			assertTrue(other.submit(() -> LDAPAuthentication.authenticateUser("testuser", "<password>")).get());
			assertTrue(LDAPAuthentication.authenticateUser("jsmith", "jsmith-secret"));
			assertEquals("TESTU01", other.submit(() -> LDAPAuthentication.fetchUserUPI("testuser")).get());
			assertEquals("JSMIT42", LDAPAuthentication.fetchUserUPI("jsmith"));
		} finally {
			other.shutdown();
		}
	}

	@Test
	@Order(5)
	void unknownCommonNameThrows() {
		// A fresh login here makes sure the failure comes from the unknown name and not from a
		// missing login.
		assertTrue(LDAPAuthentication.authenticateUser("testuser", "<password>"));
		Exception e = assertThrows(RuntimeException.class, () -> LDAPAuthentication.fetchUserUPI("nobody"));
		assertTrue(e.getMessage().startsWith("No entry found"));
	}
}

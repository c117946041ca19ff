package edu.teltetia.isd.ldapauthentication;

import edu.teltetia.isd.config.PropertyLoader;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * This class is used for authenticating and authorizing the user with the credentials 
 */

public class LDAPAuthentication {

	/**
	 * Context left open by the calling thread's last successful authenticateUser call;
	 * fetchUserUPI searches through it and then closes it.
	 */
	private static final ThreadLocal<DirContext> ctx = new ThreadLocal<DirContext>();
	public static final String LDAP_ATTR_EMPLOYEE_ID = "employeeId";
	private static Properties ldapConnectionproperties;

	/**
	 * This method is used for authenticating and authorizing the user with the
	 * credentials passed.
	 * 
	 * @param userPrincipal
	 *            Represents the userid that the LDAP system should consider
	 *            trying to login.
	 * @param userCredential
	 *            Represents the credential that the LDAP system should consider
	 *            trying to login.
	 * @return <b>boolean</b>: true - Signifies that the User has successfully
	 *         logged in the context of the trigger LDAPContext. false - Signifies that
	 *         the User login has failed
	 *            
	 */
	public static boolean authenticateUser(String userPrincipal,String userCredential)
	{
		boolean authenticated = false;
		// A null or empty password returns false before any connection is made, so no bind is
		// tried without a credential.
		if(userCredential == null||userCredential.equals(""))
			return false;
		else{
			Hashtable<String, String> env = new Hashtable<String, String>();
			// The properties are read only while none are cached, so later calls reuse the first
			// set loaded.
			loadLDAPConnectionProperties("ldapauthentication/ldapConnection");
			if(null != ldapConnectionproperties)
			{
				System.out.println("ldap.url");
			env.put(Context.INITIAL_CONTEXT_FACTORY,ldapConnectionproperties.getProperty("ldap.contextfactory"));
			env.put(Context.PROVIDER_URL, ldapConnectionproperties.getProperty("ldap.url"));
			env.put(Context.SECURITY_AUTHENTICATION,ldapConnectionproperties.getProperty("ldap.authenticationtype"));
			// The principal is the user id followed directly by the ldap.domain value, with no
			// separator added here.
			env.put(Context.SECURITY_PRINCIPAL, userPrincipal +ldapConnectionproperties.getProperty("ldap.domain"));
			env.put(Context.SECURITY_CREDENTIALS, userCredential);
			try {
				// Creating the context performs the bind, so reaching the next line is what marks
				// the user as authenticated; any exception counts as a failed login. The context
				// it replaces is closed.
				DirContext previous = ctx.get();
				ctx.set(new InitialDirContext(env));
				authenticated = true;
				if (previous != null)
					previous.close();
			} catch (NamingException nameEx) {
				authenticated = false;
			}
			catch (Exception Ex) {
				authenticated = false;
			}
			
			
			} else {
				System.out.println("Property file could not initialized");
			}
			
		}		
		// Also false when the property file could not be loaded.
		return authenticated;
		
	}
	
	/**
	 * This method is used for looking up the user by common name and returning
	 * the user's employee id (UPI).
	 * 
	 * @param userCN
	 *            Represents the common name of the user to search for in LDAP.
	 * 
	 * @return <b>String</b> The employee id of the first entry found, or null if the entry has
	 *         none or the calling thread has no context from a login<br/>
	 * 
	 */

	public static String fetchUserUPI(String userCN)throws Exception
	{
		String result;
		if (null != ctx.get()) {
			SearchControls ctls = new SearchControls();
			ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			
			NamingEnumeration<SearchResult> answer = null;
			// Used only in the error message; the search itself passes userCN as a filter
			// argument.
			String searchStr = "(cn=" + userCN + ")";
			try {
				// the filter argument is escaped by the directory context
				answer =  ctx.get().search("ou=departments,dc=uclusers,dc=ucl,dc=ac,dc=uk", "(cn={0})", new Object[] { userCN }, ctls);

				// No match throws instead of returning null; null is returned when no context is set
				// or the entry has no employeeId.
				if (!answer.hasMore())
					throw new RuntimeException("No entry found for LDAP-search >" + searchStr + "<!");

				//Getting only the first element found
				SearchResult sr = answer.next();
				Attributes attrs = sr.getAttributes();
			    Attribute employeeId = attrs.get(LDAP_ATTR_EMPLOYEE_ID);
			    // Only the first value of the first entry's employeeId is returned; null if it has none.
			    result =  employeeId == null ? null : employeeId.get().toString();
			}
			finally {
				if (answer != null)
					answer.close();
					

				// The context is closed after every lookup, whether it succeeded or threw.
				if (ctx.get() != null)
					ctx.get().close();
				ctx.remove();
			}
			return result;
		}
		System.out.println("Directory Context is not set ");
		return null;
	}

	
	
	/**
	 * Test method for testing and validating authentication 
	 * @param args
	 */
	public static void main(String[] args) {
		String myResults = null;
		String userID = "testuser";
		String pwd = "<password>";
		try {
			boolean status = authenticateUser(userID, pwd);
			System.out.println("User Authenticated True/False: " + status );
	        if(status) {
	        	myResults = fetchUserUPI(userID);
				System.out.println("My UPI is " + myResults );
			} else {
				System.out.println("username or password not valid");
			}
		} catch (Exception e) {
			System.out.println("The provided userId or password are not valid");
		}

	}
	
	/*
	 * This method is a method used for loading properties dynamically
	 * 
	 */
	public static void loadLDAPConnectionProperties(String pathToProsFile) {

        // A failed load leaves the field null, so the next call tries again.
        if (ldapConnectionproperties == null) {
            try {
              setProperties(PropertyLoader.loadProperties(pathToProsFile));
            } catch (Exception e) {
            	System.out.println("Could not load property file "+e);
            }
        }
    }
	/**
	 * Set the properties for this api.
	 * @param properties
	 */
	public static void setProperties(Properties properties)
    {
        // Properties set here take precedence, because loading is skipped while the field is
        // non-null.
        ldapConnectionproperties = properties;
    }
 
	


}

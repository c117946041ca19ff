package stubs;

import edu.teltetia.isd.config.PropertyLoader;

import java.net.URI;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;

/**
 * Stand-in for the university's Active Directory, which this machine does not have: the UnboundID
 * in-memory directory server, loaded from directory.ldif beside it and listening on the port of
 * ldap.url in ldapauthentication/ldapConnection.properties. Like Active Directory, it takes a
 * simple bind by userPrincipalName (e.g. testuser@example.org) and binds the entry that holds it;
 * the server checks the password against that entry's userPassword.
 */
public class LDAPDirectoryStandIn {

	public static final String BASE_DN = "dc=uclusers,dc=ucl,dc=ac,dc=uk";

	public static InMemoryDirectoryServer start() throws Exception
	{
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
		// userPrincipalName and employeeId are Active Directory attributes, outside the standard schema.
		config.setSchema(null);
		int port = URI.create(PropertyLoader.loadProperties("ldapauthentication/ldapConnection")
				.getProperty("ldap.url")).getPort();
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", port));
		InMemoryDirectoryServer[] server = new InMemoryDirectoryServer[1];
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException
			{
				SimpleBindRequest bind = request.getRequest();
				if (DN.isValidDN(bind.getBindDN()))
					return;
				SearchResultEntry entry = server[0].searchForEntry(BASE_DN, SearchScope.SUB,
						Filter.createEqualityFilter("userPrincipalName", bind.getBindDN()));
				if (entry != null)
					request.setRequest(new SimpleBindRequest(entry.getDN(), bind.getPassword().getValue()));
			}
		});
		server[0] = new InMemoryDirectoryServer(config);
		server[0].importFromLDIF(true, new LDIFReader(LDAPDirectoryStandIn.class.getResourceAsStream("/directory.ldif")));
		server[0].startListening();
		return server[0];
	}

	public static void main(String[] args) throws Exception
	{
		InMemoryDirectoryServer server = start();
		System.out.println("Directory stand-in listening on ldap://localhost:" + server.getListenPort());
	}
}

/*
 * Checks the fault-detail XML that WServiceFaultHelper.toXML builds, comparing whole strings, so
 * element order, prefixes and namespace declarations all count.
 */
package edu.teltetia.isd.scheduling.webservice;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WServiceFaultHelperTest {

	/**
	 * In both tests the code element is expected to be empty, even though each call passes ERR1.
	 */
	private static final String CODE_EMPTY = "<uclBasic_v1_0:code xmlns:uclBasic_v1_0=\"http://university.example/isd/basic_v1_0/\"/>";
	private static final String MESSAGE = "<uclBasic_v1_0:message xmlns:uclBasic_v1_0=\"http://university.example/isd/basic_v1_0/\">Not found</uclBasic_v1_0:message>";

	@Test
	void faultDetailWithoutAdditionalInfo() {
		// With no namespace arguments, the root takes the v1_0 prefix and its default namespace. A
		// null additional info leaves that element out.
		assertEquals("<v1_0:faultDtl xmlns:v1_0=\"http://university.example/isd/registry/studentrecordsdata_V1.0\">"
				+ CODE_EMPTY + MESSAGE + "</v1_0:faultDtl>",
				WServiceFaultHelper.toXML(null, "Not found", "ERR1", null));
	}

	@Test
	void faultDetailInGivenNamespaceWithAdditionalInfo() {
		// The last two arguments set only the root's prefix and namespace. The child elements keep
		// their own.
		assertEquals("<ns:faultDtl xmlns:ns=\"urn:ns\">" + CODE_EMPTY + MESSAGE
				+ "<uclBasic_v1_0:additionalInfo xmlns:uclBasic_v1_0=\"http://university.example/isd/basic_v1_0/\">id 7</uclBasic_v1_0:additionalInfo>"
				+ "</ns:faultDtl>",
				WServiceFaultHelper.toXML(null, "Not found", "ERR1", "id 7", "ns", "urn:ns"));
	}
}

/*
 * Builds the XML text of a fault detail: code, message and, when present, additionalInfo each
 * become an element under the uclBasic_v1_0 prefix, and their concatenation is wrapped in a
 * faultDtl element. The private helpers assemble each element from a prefix, namespace URI and
 * local name, declaring the namespace on every element, so each fragment stands alone.
 */
package edu.teltetia.isd.scheduling.webservice;

import static edu.teltetia.isd.scheduling.webservice.WebServiceConst.*;

public class WServiceFaultHelper 
{
    /**
     * Wraps the fault in the fixed v1_0 student-records namespace; a null code or message still
     * yields an empty self-closing element, while a null additionalInfo leaves that element out.
     */
    public static String toXML(String code, String message, String referenceCode, String additionalInfo)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(wrapValueWithTag(UCLBASIC_v1_0, UCLBASIC_v1_0_NAMESPACE, WS_ERROR_CODE, code));
        sb.append(wrapValueWithTag(UCLBASIC_v1_0, UCLBASIC_v1_0_NAMESPACE, WS_ERROR_MSG, message));
        if (additionalInfo != null)
        {
            sb.append(wrapValueWithTag(UCLBASIC_v1_0, UCLBASIC_v1_0_NAMESPACE, WS_ERROR_ADD_INFO, additionalInfo));
        }
        return wrapValueWithTag(STUD_REC_DATA_v1_0, STUD_REC_DATA_v1_0_NAMESPACE, WS_SCHEMA_ERR_INFO_DTL, sb.toString());
    }
    
	/**
	 * Same body as the four-argument form, but the caller supplies the prefix and namespace URI of
	 * the outer faultDtl element.
	 */
	public static String toXML(String code, String message, String referenceCode, String additionalInfo, String namespaceVersion, String namespace)
	{
		StringBuilder sb = new StringBuilder();
		sb.append (wrapValueWithTag(UCLBASIC_v1_0, UCLBASIC_v1_0_NAMESPACE, WS_ERROR_CODE, code));
		sb.append (wrapValueWithTag(UCLBASIC_v1_0, UCLBASIC_v1_0_NAMESPACE, WS_ERROR_MSG, message));
		if (additionalInfo != null)
		{
		  sb.append (wrapValueWithTag(UCLBASIC_v1_0, UCLBASIC_v1_0_NAMESPACE, WS_ERROR_ADD_INFO, additionalInfo));
		}
		return wrapValueWithTag(namespaceVersion, namespace, WS_SCHEMA_ERR_INFO_DTL, sb.toString());
	}
	
    /**
     * Inserts val without escaping, which is what lets the outer call nest the inner elements as
     * markup; e.g. prefix p, tag code and value E1 give <p:code xmlns:p="url">E1</p:code>.
     */
    private static String wrapValueWithTag(String ns, String url, String tag, String val)
    {
        if (val != null)
        {
            StringBuilder sb = new StringBuilder(makeOpenTag(ns, url, tag));
            sb.append(val);
            sb.append(makeCloseTag(ns, tag));
            return sb.toString();
        }
        else
        {
            return makeEmptyTag(ns, url, tag);
        }
    }
 
    private static String makeEmptyTag(String ns, String url, String tag)
    {
        StringBuilder sb = new StringBuilder(makeOpeningTag(ns, url, tag));
        sb.append("/>");
        return sb.toString();
    }
    
    private static String makeOpenTag(String ns, String url, String tag)
    {
        StringBuilder sb = new StringBuilder(makeOpeningTag(ns, url, tag));
        sb.append(">");
        return sb.toString();
    }
    
    private static String makeOpeningTag(String ns, String url, String tag)
    {
        StringBuilder sb = new StringBuilder("<");
        sb.append(ns).append(":").append(tag);
        sb.append(" xmlns:").append(ns).append("=\"").append(url).append("\"");
        return sb.toString();
    }
    
    private static String makeCloseTag(String ns, String tag)
    {
        StringBuilder sb = new StringBuilder("</");
        sb.append(ns).append(":").append(tag).append(">");
        return sb.toString();
    }
}

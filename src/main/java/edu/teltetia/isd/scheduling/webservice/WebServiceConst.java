/*
 * Collects string constants shared by the scheduling web service: namespace URIs, request and
 * response element names for the event and bookable space operations, date patterns, and the
 * prefixes, namespaces and element names that WServiceFaultHelper uses to build fault details. As
 * interface fields they are implicitly public, static and final, and can be read through a static
 * import.
 */
package edu.teltetia.isd.scheduling.webservice;

public interface WebServiceConst
{
	public final static String ISD_NAMESPACE_URI = "http://university.example/isd/";
	public final static String DEFAULT_NAMESPACE_PREFIX = "cmis";
	/**
	 * Evaluates to the base URI followed by "cmis/", since the base already ends in a slash.
	 */
	public final static String DEFAULT_NAMESPACE_URI = ISD_NAMESPACE_URI + DEFAULT_NAMESPACE_PREFIX + "/";
	
	public final static String EVENTS_FOR_STUDENT_REQUEST = "GetEventsForStudentRequest";
	public final static String EVENTS_FOR_STUDENT_RESPONSE = "GetEventsForStudentResponse";
	public final static String EVENTS_FOR_STAFF_REQUEST = "GetEventsForStaffRequest";
	public final static String EVENTS_FOR_STAFF_RESPONSE = "GetEventsForStaffResponse";	
	public final static String EVENTS_FOR_ROUTE_REQUEST = "GetEventsForRouteRequest";
	public final static String EVENTS_FOR_ROUTE_RESPONSE = "GetEventsForRouteResponse";
	public final static String EVENTS_FOR_DEPARTMENT_REQUEST = "GetEventsForDepartmentRequest";
	public final static String EVENTS_FOR_DEPARTMENT_RESPONSE = "GetEventsForDepartmentResponse";
	
	public final static String EVENTS_FOR_MODULES_REQUEST = "GetEventsForModulesRequest";
	public final static String EVENTS_FOR_MODULES_RESPONSE = "GetEventsForModulesResponse";
	
	public static final String XML_DEFAULT_TIME_SEPARATOR = ":";
	/**
	 * The T is quoted so SimpleDateFormat treats it as literal text between date and time,
	 * matching the xsd:dateTime layout without a zone or fractional seconds.
	 */
	public static final String XML_DEFAULT_DATETIME_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String XML_DEFAULT_DATE_FORMAT_PATTERN = "yyyy-MM-dd";
	
	public final static String REQUEST_FOR_ALLBOOKABLESPACE = "GetAllBookableSpaceRequest";
	public final static String RESPONSE_FOR_ALLBOOKABLESPACE = "GetAllBookableSpaceResponse";
	
	public final static String REQUEST_FOR_BOOKABLESPACEFORSEARCH = "GetBookableSpaceforSearchRequest";
	public final static String RESPONSE_FOR_BOOKABLESPACEFORSEARCH = "GetBookableSpaceforSearchResponse";
	
	public final static String REQUEST_FOR_ROOM_DIARY_EVENTS = "GetRoomDiaryEventRequest";
	public final static String RESPONSE_FOR_ROOM_DIARY_EVENTS = "GetRoomDiaryEventResponse";
	
	/**
	 * Same patterns as DATE_SQL_FORMAT and CAL_FORMAT in SchedulingBusinessUtils.
	 */
	public final static String APPLICATION_DEFAULT_DATE_FORMAT_PATTERN = "dd/MM/yyyy";
	public final static String APPLICATION_DEFAULT_DATETIME_FORMAT_PATTERN = "dd/MM/yyyy HH:mm:ss";
	
	/**
	 * Prefix to be used in SOAP fault details
	 */
	public static final String UCLBASIC_v1_0 = "uclBasic_v1_0";
	public static final String UCLBASIC_v1_0_NAMESPACE = "http://university.example/isd/basic_v1_0/";
	/**
	 * Prefix to be used in SOAP fault details
	 */
	public static final String STUD_REC_DATA_v1_0 = "v1_0";
	public static final String STUD_REC_DATA_v1_0_NAMESPACE = "http://university.example/isd/registry/studentrecordsdata_V1.0";
	/**
	 * Local names of the three child elements and the faultDtl wrapper written by
	 * WServiceFaultHelper.toXML; each child is qualified with the UCLBASIC_v1_0 prefix.
	 */
	public static final String WS_ERROR_CODE = "code";
	public static final String WS_ERROR_MSG = "message";
	public static final String WS_ERROR_ADD_INFO = "additionalInfo";	
	public static final String WS_SCHEMA_ERR_INFO_DTL = "faultDtl";

}

/*
 * Plain mutable holder for one signed-in user's name, identifier, title and email, filled field by
 * field through its setters and read back through its getters. Every field starts null, and no
 * setter checks or trims its argument, so any value a caller never sets reads back as null.
 */
package edu.teltetia.isd.postauthentication.domain;

/**
 * The authenticated user's details read from a request.
 */
public class UCLUser {

	private String userName;
	private String UPI;
	private String lastName;
	private String firstName;
	private String displayName;
	/**
	 * The post-authentication tests expect this to stay null when the request carries a surname
	 * but no given name.
	 */
	private String fullName;
	private String title;
	private String emailId;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUPI() {
		return UPI;
	}

	public void setUPI(String UPI) {
		this.UPI = UPI;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
}

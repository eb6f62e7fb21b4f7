package com.garmin.android.fleet.api;

/**
 * Thrown when a configuration contains a missing key or an invalid value.
 * 
 */
public class ConfigurationException extends Exception {
	
	private static final long serialVersionUID = -3702872749180480211L;

	/** A required key is missing. */
	public static final String MSG_MISSING_KEY = "Missing required key: ";
	/**
	 * Value provided was not within a required range.
	 */
	public static final String MSG_VALUE_OUT_OF_RANGE = "Value out of range: ";
	/**
	 * A configuration value provided is not supported.
	 */
	public static final String MSG_VALUE_NOT_SUPPORTED = "Value not supported: ";
	/**
	 * String value provided exceeds maximum allowed string length 
	 */
	public static final String MSG_VALUE_MAX_LENGTH_EXCEEDED = "Value exceeded maximum length of ";
	
	private String key = null;
	private String value = null;
	
	/**
	 * Constructs a ConfigurationException with the default detailed message.
	 */
	public ConfigurationException(){
		super();
	}
	
	/**
	 * Constructs a ConfigurationException with the specified detailed message.
	 * 
	 * @param detailedMessage The detailed message
	 */
	public ConfigurationException(String detailedMessage){
		super(detailedMessage);
	}

	/**
	 * Constructs a ConfigurationException with the specified detailed message and 
	 * key.
	 * 
	 * @param detailedMessage	The detailed message
	 * @param key				The key that is in error
	 */
	public ConfigurationException(String detailedMessage, String key){
		// The message is the detailed message with the key appended, as in MSG_MISSING_KEY + key.
		super(detailedMessage + key);
		this.key = key;
		this.value = null;
	}
	
	/**
	 * Constructs a ConfigurationException with the specified detailed message,
	 * key and value.
	 * 
	 * @param detailedMessage	The detailed message
	 * @param key				The key that is in error
	 * @param value 			The value that is in error	
	 */
	public ConfigurationException(String detailedMessage, String key, String value){
		// The message puts the value first and the key in parentheses, for example "Value out of
		// range: 500 (speed)".
		super(detailedMessage + value + " (" + key + ")");
		this.key = key;
		this.value = value;
	}
	
	/** Retrieves the key that has a problem. */
	public String getKey(){
		return(key);
	}
	
	/** Retrieves the value that has a problem. */
	public String getValue(){
		return(value);
	}	
}

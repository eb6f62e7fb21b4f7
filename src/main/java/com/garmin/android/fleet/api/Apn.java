package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * This class represents the connection settings for an Access Point Name(APN).
 * A name and APN are required, all other values are optional based on your service's settings.
 * Most providers require a valid user name and password as well.
 *
 */
public class Apn implements Serializable {

    /**
     * Serialization compatibility depends on this fixed UID, so reordering enums or fields changes
     * the stored form without any version signal.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Specifies the authentication methods
     */
    public enum AuthenticationType {
        NONE, PAP, CHAP, PAP_OR_CHAP
    }

    /**
     * Specifies the APN protocol for PDP (IPv4 and/or IPv6)
     */
    public enum ApnProtocol {
        IP, IPV6, IPV4V6
    }

    /**
     *  Radio Access Technologies (RATS).
     */
    public enum Bearer {
        UNSPECIFIED,       
        GPRS,
        EDGE,
        UMTS,
        IS95A,
        IS95B,
        XxRTT,
        EVDO_0,
        EVDO_A,
        HSDPA,
        HSUPA,
        HSPA,
        EVDO_B,
        eHRPD,
        LTE,
        HSPAP;
    } 

    private String name;
    private String apn;
    private String proxy;
    private String port;
    private String username;
    private String password;
    private String mmsc;
    private String mmsProxy;
    private String mmsPort;
    private String mcc;
    private AuthenticationType authenticationType;
    private String apnType;
    private ApnProtocol apnProtocol;
    private boolean[] bearer;

    /** 
     * Creates an Apn instance with the given name and data APN.<br>
     * Note that the setName and setApn
     *  methods return false if the name or apn are null or empty. 
     * @param name a unique name
     * @param apn a unique APN
     */
    public Apn(final String name, final String apn) {
        // The constructor stores name and apn without the emptiness check the setters apply, so
        // isValid can be false right after construction.
        this.name = name;
        this.apn = apn;
        // One flag per Bearer value, indexed by ordinal; adding or reordering Bearer constants
        // shifts which flag means what.
        bearer = new boolean[Bearer.values().length];
    }

    /**
     * Sets a unique name for this APN.
     * @param name the unique name
     * @return true if the name was set, false if it is null or empty.
     */
    public boolean setName(final String name) {
        if (null == name || name.isEmpty()) {
            return false;
        } else {
            this.name = name;
            return true;
        }
    }

    /**
     * Gets the unique name for this APN.
     * @return the unique name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the APN.
     * @param apn the APN.
     * @return true if the APN was set, false if it is null or empty.
     */
    public boolean setApn(final String apn) {
        if (null == apn || apn.isEmpty()) {
            return false;
        } else {
            this.apn = apn;
            return true;
        }
    }

    /**
     * Gets the APN.
     * @return the APN.
     */
    public String getApn() {
        return this.apn;
    }

    /**
     * Sets the proxy.
     * @param proxy the proxy.
     */
    public void setProxy(final String proxy) {
        this.proxy = proxy;
    }

    /**
     * Gets the proxy.
     * @return the proxy.
     */
    public String getProxy() {
        return this.proxy;
    }

    /**
     * Sets the port.
     * @param port the port.
     * @return false if port is not a number, true if it is.
     */
    public boolean setPort(final String port) {
        // Null is accepted and clears the port; "-1" also passes because only Integer.parseInt is
        // used, and values beyond int range such as "99999999999" fail.
        if (!isNumbersOnly(port)) {
            return false;
        }
        this.port = port;
        return true;
    }

    /**
     * Gets the port.
     * @return the port.
     */
    public String getPort() {
        return this.port;
    }

    /**
     * Sets the user name.
     * @param username the user name.
     */
    public void setUsername(final String username) {
        this.username = username;
    }

    /**
     * Gets the user name.
     * @return the user name.
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * Sets the password.
     * @param password the password.
     */
    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * Gets the password.
     * @return the password.
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Sets the MMSC.
     * @param mmsc the MMSC.
     */
    public void setMmsc(final String mmsc) {
        this.mmsc = mmsc;
    }

    /**
     * Gets the MMSC.
     * @return the MMSC.
     */
    public String getMmsc() {
        return this.mmsc;
    }

    /**
     * Sets the MMS proxy.
     * @param mmsProxy the MMS proxy
     */
    public void setMmsProxy(final String mmsProxy) {
        this.mmsProxy = mmsProxy;
    }

    /**
     * Gets the MMS proxy.
     * @return the MMS proxy
     */
    public String getMmsProxy() {
        return this.mmsProxy;
    }

    /**
     * Sets the MMS port.
     * @param mmsPort the MMS port.
     * @return false if port is not a number, true if it is.
     */
    public boolean setMmsPort(final String mmsPort) {
        if (!isNumbersOnly(mmsPort)) {
            return false;
        }
        this.mmsPort = mmsPort;
        return true;
    }

    /**
     * Gets the MMS port.
     * @return the MMS port.
     */
    public String getMmsPort() {
        return this.mmsPort;
    }

    /**
     * Sets the MCC.
     * @param mcc the MCC.
     * @return false if mcc is not three numbers, true if it is.
     */
    public boolean setMcc(final String mcc) {
        if (null != mcc) {
            // Three characters that parse as an int and begin with a digit, so "+12" and "-12" are
            // refused, while null clears the MCC.
            if ((mcc.length() != 3) || !isNumbersOnly(mcc) || !Character.isDigit(mcc.charAt(0))) {
                return false;
            }
        }

        // Reached for a valid three-digit value or for null.
        this.mcc = mcc;
        return true;
    }

    /**
     * Gets the MCC.
     * @return the MCC.
     */
    public String getMcc() {
        return this.mcc;
    }

    /**
     * Sets the authentication type.
     * @param authenticationType the authentication type.
     */
    public void setAuthenticationType(final AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    /**
     * Gets the authentication type.
     * @return the authentication type.
     */
    public AuthenticationType getAuthenticationType() {
        return this.authenticationType;
    }

    /**
     * Sets the APN type.
     * @param apnType the APN type.
     */
    public void setApnType(final String apnType) {
        this.apnType = apnType;
    }

    /**
     * Gets the APN type.
     * @return the APN type.
     */
    public String getApnType() {
        return this.apnType;
    }

    /**
     * Sets the APN protocol for PDP (IPv4 and/or IPv6).
     * @param apnProtocol the APN protocol for PDP
     */
    public void setApnProtocol(final ApnProtocol apnProtocol) {
        this.apnProtocol = apnProtocol;
    }

    /**
     * Gets the APN protocol for PDP (IPv4 and/or IPv6).
     * @return the APN protocol for PDP
     */
    public ApnProtocol getApnProtocol() {
        return this.apnProtocol;
    }

    /**
     * Enables or disables a bearer.
     * @param bearerValue the bearer
     * @param enabled sets the bearer
     */
    public void setBearerEnabled(final Apn.Bearer bearerValue, final boolean enabled) {
        // A null bearerValue throws NullPointerException on ordinal().
        bearer[bearerValue.ordinal()] = enabled;
    }

    /**
     * Indicates if the bearer is enabled.
     * @param bearerValue the bearer
     * @return true if enabled, false if not enabled.
     */
    public boolean isBearerEnabled(final Bearer bearerValue) {
        return bearer[bearerValue.ordinal()];
    }

    /**
     * Returns the object value in String format.
     * @return the object value in String format.
     */
    @Override
    public String toString() {
        // The password is included in this text, so this string should not be logged.
        String objString = "name=" + name
                + " apn=" + apn
                + " proxy=" + proxy
                + " port=" + port
                + " username=" + username
                + " password=" + password
                + " mmsc=" + mmsc
                + " mmsProxy=" + mmsProxy
                + " mmsPort=" + mmsPort
                + " mcc=" + mcc
                + " authenticationType=" + authenticationType
                + " apnType=" + apnType
                + " apnProtocol=" + apnProtocol + " bearer=";
        for (int i = 0; i < bearer.length; i++) {
            objString = objString + "[" + bearer[i] + "]";
        }
        return objString;
    }

    /**
     * Indicates if the APN is valid.  The APN is considered valid when it has a non-empty name and a non-empty APN.
     * @return true if valid, false if not valid.
     */
    public boolean isValid() {
        return null != name && !name.isEmpty()
                && null != apn && !apn.isEmpty();
    }

    /**
     * Returns true for null so the setters can use null to clear a value.
     */
    private boolean isNumbersOnly(String str) {
        if (null != str) {
            try {
                // Parses as a signed int, so signs are allowed and values above 2147483647 are
                // rejected.
                Integer.parseInt(str);
            } catch(NumberFormatException nfe) {
                return false;
            }
        }
        return true;
    }

}

package com.garmin.android.fleet.api;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;

/**
 * This abstract class represents the common traits of a vehicle profile. <p/>
 * A vehicle profile holds a name, a vehicle type, the dimensions and gross
 * weight of a vehicle, a maximum speed for arrival time calculations, a set
 * of audible advisories and alert settings. Profile names must be no longer
 * than 48 characters. <p/>
 * The dimensions and weight of a vehicle profile are checked against the
 * allowed ranges by {@link #validate()}.
 * <p/>
 * Common conversion factors are:
 * <li>1 inch = 0.0254 meter</li>
 * <li>1 foot = 0.3048 meter</li>
 * <li>1 pound = 0.4536 kilogram</li>
 * <li>1 ounce = 0.02834952375 kilogram</li>
 * <li>1 US short ton (2000 lb) = 907.18474 kilograms</li>
 */
public abstract class VehicleProfile implements Serializable {
    /**
     * Serial UID.
     */
    public static final long serialVersionUID = 0L;

    /** The default profile name. */
    protected static final String DEFAULT_PROFILE_NAME = "Default";

    /** Initial memory allocation for string buffer. */
    protected static final int STRING_BUF_INITIAL_SIZE = 1024;

    /** Conversion value for centimeters to meters. */
    protected static final float CM_TO_METERS = 100.0f;

    /** Comparison threshold for float values. */
    protected static final float EPSILON = 0.1f;

    /** The maximum length of a profile name. */
    public static final int PROFILE_NAME_MAX_LENGTH = 48;

    /** The maximum value allowed for an inch value in a dimension. */
    public static final int FAI_INCHES_MAX_VALUE = 12;

    /** The minimum value allowed for an inch value in a dimension. */
    public static final int FAI_INCHES_MIN_VALUE = 0;

    /** The maximum value allowed for the 'feet' value when representing height in "feet and inches". */
    public static final int HEIGHT_MAX_VALUE_FAI_FEET = 25;

    /** The maximum value allowed for the height in meters. */
    public static final float HEIGHT_MAX_VALUE_METERS = 7.9f;

    /** The maximum value allowed for the 'feet' value when representing length in "feet and inches". */
    public static final int LENGTH_MAX_VALUE_FAI_FEET = 164;

    /** The maximum value allowed for the length in meters. */
    public static final float LENGTH_MAX_VALUE_METERS = 50.0f;

    /** The maximum value allowed for the gross weight in kilograms. */
    public static final int WEIGHT_MAX_VALUE_KILOGRAMS = 1000000;

    /** The maximum value allowed for the gross weight in tons. */
    public static final float WEIGHT_MAX_VALUE_TONS = 1168.45f;

    /** The maximum value allowed for the gross weight in metric tons. */
    public static final float WEIGHT_MAX_VALUE_METRIC_TONS = 1060f;

    /** The maximum value allowed for the gross weight in pounds. */
    public static final int WEIGHT_MAX_VALUE_POUNDS = 2000000;

    /** The maximum value allowed for the 'feet' value when representing width in "feet and inches". */
    public static final int WIDTH_MAX_VALUE_FAI_FEET = 24;

    /** The maximum value allowed for the width in meters. */
    public static final float WIDTH_MAX_VALUE_METERS = 7.5f;

    /**
     * The maximum speed allowed for arrival time calculations specified in meters per second.
     * This is equivalent to 767.2 MPH.
     */
    public static final float ARRIVAL_TIME_SPEED_MAX_VALUE_MPS = 343.0f;

    /** Special arrival time speed value indicating unknown speed. */
    public static final float UNKNOWN_ARRIVAL_TIME_SPEED = 0.0f;

    /** The initial value used for calculating the hash code of the object. */
    protected static final int HASH_CODE_INITIALIZE = 17;

    /** The factor used for calculating the hash code of the object. */
    protected static final int HASH_CODE_COMBINE = 37;

    /** The profile name. */
    protected String profileName;

    /** The vehicle profile type. */
    protected VehicleTypes vehicleType;

    /** The length of the vehicle. */
    protected VehicleDimension length;

    /** The width of the vehicle. */
    protected VehicleDimension width;

    /** The height of the vehicle. */
    protected VehicleDimension height;

    /** The gross weight capacity of the vehicle. */
    protected Weight grossWeight;

    /** The maximum speed of the vehicle used for arrival time calculations. */
    protected float maxSpeed;

    /** The bitset of enabled audible advisories, indexed by ordinal. */
    protected BitSet audibleAdvisories;

    /** The flag for whether to enable no trucks allowed alerts. */
    protected boolean alertNoTrucksAllowed;

    /** The flag for whether to enable speed limit alerts. */
    protected boolean alertSpeedLimitChange;

    /** Converts a dimension in centimeters to an object of type
     * {@link VehicleDimension}, i.e. {@link VehicleDimension.FeetAndInches}
     * for FAI units or {@link VehicleDimension.Meters} for metric.
     *
     * @param centimeters   The value to convert
     *
     * @param metric        Whether or not to use metric units
     *
     * @return              An object representing the correct type and value
     *                      of VehicleDimension, i.e.
     *                      {@link VehicleDimension.FeetAndInches} or
     *                      {@link VehicleDimension.Meters}
     */
    protected static VehicleDimension fromCentimeters(int centimeters, boolean metric) {
        // Imperial output is whole feet plus whole inches. For example, 250 cm gives 250 * 39.37 /
        // 100 = 98.425 inches, which rounds to 98, giving 8 feet 2 inches.
        if (!metric) {
            // convert to feet and inches
            final int totalInches = (int) Math.round((centimeters * VehicleDimension.METERS_TO_INCHES) / CM_TO_METERS);
            // Integer division truncates, so the remainder on the next line is always 0 to 11 for
            // non-negative input.
            final int feet = totalInches / VehicleDimension.INCHES_PER_FOOT;
            return new VehicleDimension.FeetAndInches(feet, totalInches % VehicleDimension.INCHES_PER_FOOT);
        } else {
            // Metric output keeps the fractional part. For example, 250 cm becomes 2.5 meters.
            float meters = centimeters / CM_TO_METERS;
            return new VehicleDimension.Meters(meters);
        }
    }

    /**
     * Constructs a VehicleProfile with its properties initialized to the
     * following default values.
     *
     * <pre>
     * Property: Value
     * Profile name: Default
     * Vehicle type: Tractor
     * Length: zero feet, zero inches
     * Width: zero feet, zero inches
     * Height: zero feet, zero inches
     * Gross weight: zero pounds
     * Max speed: unknown
     * Audible advisories: none
     * No trucks allowed alert: on
     * Speed limit alert: on
     * </pre>
     */
    public VehicleProfile() {
        // The default profile has zero dimensions and weight, so it fails validate() until real
        // values are set.
        profileName = DEFAULT_PROFILE_NAME;
        vehicleType = VehicleTypes.TRACTOR;
        length = new VehicleDimension.FeetAndInches(0, 0);
        width = new VehicleDimension.FeetAndInches(0, 0);
        height = new VehicleDimension.FeetAndInches(0, 0);
        grossWeight = new Weight.Pounds(0);
        maxSpeed = UNKNOWN_ARRIVAL_TIME_SPEED;
        // An empty BitSet means no advisories. The accessors below rely on this field being
        // non-null.
        audibleAdvisories = new BitSet();
        audibleAdvisories.clear();
        alertNoTrucksAllowed = true;
        alertSpeedLimitChange = true;
    }

    /**
     * Constructs a VehicleProfile with properties set to the specified
     * values.
     * <p/>
     * The default values for some properties are:
     * <pre>
     *      Property: Value
     *      Vehicle type: Tractor
     *      Max speed: unknown
     *      Audible advisories: none
     *      No trucks allowed alert: on
     *      Speed limit alert: on
     * </pre>
     *
     * @param profileName       The string name.
     *
     * @param length            Desired length.
     *
     * @param width             Desired width.
     *
     * @param height            Desired height.
     *
     * @param grossWeight       Desired weight.
     */
    public VehicleProfile(
            final String profileName,
            final VehicleDimension length,
            final VehicleDimension width,
            final VehicleDimension height,
            final Weight grossWeight) {

        // The arguments are stored as given without checks. Null or out-of-range values surface
        // only in validate().
        this.profileName = profileName;
        this.vehicleType = VehicleTypes.TRACTOR;
        this.length = length;
        this.width = width;
        this.height = height;
        this.grossWeight = grossWeight;
        this.maxSpeed = UNKNOWN_ARRIVAL_TIME_SPEED;
        audibleAdvisories = new BitSet();
        audibleAdvisories.clear();
        alertNoTrucksAllowed = true;
        alertSpeedLimitChange = true;
    }

    /**
     * Two objects of type <code>VehicleProfile</code> are equal if: <br/>
     * <ul>
     *     <li>They have the same name</li>
     *     <li>They have the same vehicle type</li>
     *     <li>Their profile dimensions are equal</li>
     *     <li>Their weight is the same</li>
     *     <li>Their audible advisories are equal</li>
     *     <li>They have the same alert settings</li>
     *     <li>Their max speed is within .1 of each other</li>
     * </ul>
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // Check for null
        if (obj == null) {
            return false;
        }

        // Store the object as a VehicleProfile object
        VehicleProfile compareProfile;

        // Check if the object is a VehicleProfile
        // and treat it as such for comparison.
        try {
            // Any subclass of VehicleProfile passes this cast, so profiles of different concrete
            // classes can compare equal on these fields.
            compareProfile = (VehicleProfile) obj;
        } catch (final ClassCastException e) {
            return false;
        }

        // Compare VehicleTypes
        if (vehicleType != compareProfile.vehicleType) {
            return false;
        }

        // Compare StreetAlerts
        if (alertNoTrucksAllowed != compareProfile.alertNoTrucksAllowed) {
            return false;
        }

        if (alertSpeedLimitChange != compareProfile.alertSpeedLimitChange) {
            return false;
        }

        // Compare max speed.
        if (Math.abs(maxSpeed - compareProfile.maxSpeed) >= EPSILON) {
            return false;
        }

        // Compare profile names
        if (profileName == null ? compareProfile.profileName != null : !profileName.equals(compareProfile.profileName)) {
            return false;
        }

        if (length == null ? compareProfile.length != null : !length.equals(compareProfile.length)) {
            return false;
        }
        if (width == null ? compareProfile.width != null : !width.equals(compareProfile.width)) {
            return false;
        }
        if (height == null ? compareProfile.height != null : !height.equals(compareProfile.height)) {
            return false;
        }

        // Compare profile weights.
        if (grossWeight == null ? compareProfile.grossWeight != null : !grossWeight.equals(compareProfile.grossWeight)) {
            return false;
        }

        // Compare audible advisories
        if ((audibleAdvisories == null && compareProfile.audibleAdvisories != null)
            || (audibleAdvisories != null && compareProfile.audibleAdvisories == null)) {
            return false;
        }

        // Two profiles that both count as "all advisories set" are equal even if one uses the
        // AUDIBLE_ADVISORIES_ALL bit and the other sets every individual bit.
        if ((audibleAdvisories != null && compareProfile.audibleAdvisories != null)) {
            if (isAllAudibleAdvisoriesSet()) {
                if (!compareProfile.isAllAudibleAdvisoriesSet()) {
                    return false;
                }
            } else { // Not all advisories set.
                // Outside the "all set" case, the exact set bits must match.
                if (!audibleAdvisories.equals(compareProfile.audibleAdvisories)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Compares two Enums treating null values as if they were equivalent to the
     * first Enum in the Enum collection.
     *
     * @param one
     * @param two
     * @return true if <code>one</code> equals <code>two</code>
     */
    protected <T extends Enum<T>> boolean enumsOrNullEqual(final Enum<T> one, final Enum<T> two) {
        // A null enum matches either null or the enum's first constant (ordinal 0).
        if (one == null) {
            return two == null || two.ordinal() == 0;

        } else if (two == null) {
            return one.ordinal() == 0;
        }
        return one.equals(two);
    }

    /**
     * The hash code is the result of combining the hash codes of the profile
     * name, vehicle type, dimensions, weight, audible advisories, alert
     * settings and max speed.
     * <p/>
     * For two objects of type <code>VehicleProfile</code> that are equal,
     * calling the <code>hashCode()</code> method on each will produce the
     * same integer result. However, it is possible for the same hash code to
     * result from two objects of type <code>VehicleProfile</code> that are
     * not equal.
     * @return the hash code
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Fields are folded in a fixed order, so changing the order changes every stored hash
        // value.
        int result = HASH_CODE_INITIALIZE; // prime value

        // Hash the name.
        if (profileName == null) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + profileName.hashCode();
        }

        // Hash the vehicle type.
        if (vehicleType == null) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            // The ordinal is used instead of the enum's hashCode, so the value stays the same
            // across runs.
            result = HASH_CODE_COMBINE * result + vehicleType.ordinal();
        }

        // Hash the length.
        if (length == null) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + length.hashCode();
        }

        // Hash the width.
        if (width == null) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + width.hashCode();
        }

        // Hash the height.
        if (height == null) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + height.hashCode();
        }

        // Hash the weight.
        if (grossWeight == null) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + grossWeight.hashCode();
        }

        // Hash the audible advisories.
        if (audibleAdvisories != null) {
            if (audibleAdvisories.isEmpty()) {
                result = HASH_CODE_COMBINE * result + 0;
            } else {
                // Every "all set" form hashes to the same constant 1, matching how equals treats
                // them as one case.
                if (isAllAudibleAdvisoriesSet()) {
                    result = HASH_CODE_COMBINE * result + 1;
                } else {
                    result = HASH_CODE_COMBINE * result + audibleAdvisories.hashCode();
                }
            }
        } else {
            result = HASH_CODE_COMBINE * result + 0;
        }

        // A true flag adds 0 and a false flag adds 1.
        if (alertNoTrucksAllowed) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + 1;
        }

        if (alertSpeedLimitChange) {
            result = HASH_CODE_COMBINE * result + 0;
        } else {
            result = HASH_CODE_COMBINE * result + 1;
        }

        // Speed is scaled by 1/EPSILON, so it is counted in tenths, and the cast then truncates
        // toward zero.
        result = HASH_CODE_COMBINE * result + (int) (maxSpeed / EPSILON);

        return result;
    }

    /**
     * Returns string representation this object.
     *
     * @return String representation.
     */
    @Override
    public abstract String toString();

    /**
     * Ensures that the vehicle profile meets basic requirements to be valid, including:
     *  1) It has a name.
     *  2) It has a name with a length less than the maximum.
     *  3) It's dimensions are valid.
     *  4) It's weight is valid.
     *  5) Its max speed falls within an acceptable range.
     *
     * @throws InvalidProfileException   Thrown when the profile does not meet basic requirements,
     *                                   e.g., it is missing basic required values.
     */
    public void validate() throws InvalidProfileException {
        // The name is checked for null first, because the length check below would otherwise throw
        // a NullPointerException.
        if (getName() == null) {
            throw new InvalidProfileException("profile name must not be null");
        }

        // The name must be 1 to 48 characters long, with both ends checked.
        if (getName().length() <= 0 || getName().length() > PROFILE_NAME_MAX_LENGTH) {
            throw new InvalidProfileException(String.format(
                    "Invalid profile name length of %d. Must be > 0 and <= %d.", getName().length(),
                    PROFILE_NAME_MAX_LENGTH));
        }

        if (getVehicleType() == null) {
            throw new InvalidProfileException("vehicle type must not be null");
        }

        // Dimension problems are reported before weight problems, and only the first failure is
        // thrown.
        validateDimensions();
        validateWeights();

        // Zero is accepted here because it means the speed is unknown.
        if (maxSpeed < 0 || maxSpeed > ARRIVAL_TIME_SPEED_MAX_VALUE_MPS) {
            throw new InvalidProfileException(String.format("Max Speed must be between 0 and %.2f",
                    ARRIVAL_TIME_SPEED_MAX_VALUE_MPS));
        }
    }

    /**
     * Ensures that the vehicle profile's dimensions meet the requirements to be valid, including:
     *  1) Are within the valid range of dimension values.
     *
     * @throws InvalidProfileException   Thrown when the profile's dimensions are missing or outside
     *                                   acceptable values.
     */
    protected void validateDimensions() throws InvalidProfileException {
        // All three dimensions are checked for null before any of them is validated.
        if (getLength() == null || getWidth() == null || getHeight() == null) {
            throw new InvalidProfileException("length, width and height must not be null");
        }

        // Each dimension is checked against its own range, so the order of these calls decides
        // which error is reported first.
        getLength().validate(VehicleDimension.ValidationType.LENGTH);
        getWidth().validate(VehicleDimension.ValidationType.WIDTH);
        getHeight().validate(VehicleDimension.ValidationType.HEIGHT);
    }

    /**
     * Ensures that the vehicle profile's weights meet the requirements to be valid, including:
     *  1) Are within the valid range of weight values.
     *
     * @throws InvalidProfileException   Thrown when the profile's weights are missing or outside
     *                                   acceptable values.
     */
    protected void validateWeights() throws InvalidProfileException {
        if (getGrossWeight() == null) {
            throw new InvalidProfileException("gross weight must not be null");
        }

        // Range rules depend on the unit and are handled by the concrete Weight subclass.
        getGrossWeight().validate();
    }

    /**
     * Appends a '|' separated list of audible advisories.
     *
     * @param outputString The string to append to.
     */
    protected void appendAudibleAdvisoriesString(final StringBuilder outputString) {
        boolean firstAdvisory = true;

        // The order of names follows HashSet iteration, so it is not guaranteed to be stable.
        for (TruckAudibleAdvisories advisory : getAudibleAdvisories()) {
            if (firstAdvisory) {
                outputString.append(advisory.name());
                firstAdvisory = false;
            } else {
                outputString.append('|').append(advisory.name());
            }
        }
    }

    /**
     * Gets the vehicle profile's name.
     *
     * @return The profile name.
     */
    public String getName() {
        return profileName;
    }

    /**
     * Set the vehicle profile's name.
     *
     * @param name The new name.
     */
    public void setName(final String name) {
        profileName = name;
    }

    /**
     * Gets the vehicle profile type.
     *
     * @return The vehicle type.
     */
    public VehicleTypes getVehicleType() {
        return vehicleType;
    }

    /**
     * Sets the vehicle profile type.
     *
     * @param vehicleType The new type.
     */
    public void setVehicleType(final VehicleTypes vehicleType) {
        this.vehicleType = vehicleType;
    }

    /*
     * Returns the ordinal of the vehicle type, or 0 if it is not set.
     */
    int getVehicleTypeOrdinal() {
        // A missing type maps to 0, the same ordinal rule used by enumsOrNullEqual.
        return (vehicleType == null) ? 0 : vehicleType.ordinal();
    }

    /*
     * Sets the vehicle type from its ordinal; out-of-range values fall back to TRACTOR.
     */
    void setVehicleType(final int ordinal) {
        // Values outside the enum's range, including negative ones, fall back to TRACTOR instead
        // of throwing.
        if ((ordinal >= 0) && (ordinal < VehicleTypes.values().length)) {
            this.setVehicleType(VehicleTypes.values()[ordinal]);
        } else {
            this.setVehicleType(VehicleTypes.TRACTOR);
        }
    }

    /**
     * Gets the vehicle profile gross weight. The units associated with the
     * weight can be one of the following: pound, US short ton, kilogram or
     * metric ton.
     *
     * @return The weight.
     */
    public Weight getGrossWeight() {
        return grossWeight;
    }

    /**
     * Sets the vehicle profile gross weight. The units associated with the
     * weight can be one of the following: pound, US short ton, kilogram or
     * metric ton.
     *
     * @param weight Desired vehicle weight.
     */
    public void setGrossWeight(final Weight weight) {
        this.grossWeight = weight;
    }

    /**
      * Get the maximum speed expressed as a float value in meters per second,
      * used for arrival time calculations.
      * @return The maximum speed in meters per second, where a non-zero value
      * indicates that the maximum speed is set and 0 indicates that the
      * maximum speed is unknown.
      */
    public float getMaxArrivalTimeSpeed() {
        return maxSpeed;
    }

    /**
      * Sets the maximum speed expressed as a float value in meters per second
      * for vehicles used with arrival time calculations. A valid maximum
      * speed has a value > 0.
      *
      * @param maxSpeed Maximum speed.
      */
    public void setMaxArrivalTimeSpeed(final float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * Gets the length of the vehicle.
     *
     * @return The length of the vehicle.
     */
    public VehicleDimension getLength() {
        return length;
    }

    /**
     * Sets the length of the vehicle.
     *
     * @param length The desired vehicle length.
     */
    public void setLength(final VehicleDimension length) {
        this.length = length;
    }

    /**
     * Gets the width of the vehicle.
     *
     * @return The width of the vehicle.
     */
    public VehicleDimension getWidth() {
        return width;
    }

    /**
     * Sets the width of the vehicle.
     *
     * @param width The desired vehicle width.
     */
    public void setWidth(final VehicleDimension width) {
        this.width = width;
    }

    /**
     * Gets the height of the vehicle.
     *
     * @return The height of the vehicle.
     */
    public VehicleDimension getHeight() {
        return height;
    }

    /**
     * Sets the height of the vehicle.
     *
     * @param height The desired vehicle height.
     */
    public void setHeight(final VehicleDimension height) {
        this.height = height;
    }

    /**
     * Sets the vehicle length from a value in centimeters. This method makes
     * an internal call to the overloaded setLength method to ensure that the
     * proper units are maintained.
     *
     * @param cms The desired vehicle length in centimeters.
     * @param metric True if length is in metric units, false if FAI.
     */

    void setLength(final int cms, final boolean metric) {
        // Centimeters are converted once here, so the stored unit depends on the metric flag and
        // not on the previous value.
        setLength(fromCentimeters(cms, metric));
    }

    /**
     * Sets the vehicle width from a value in centimeters. This method makes
     * an internal call to the overloaded setWidth method to ensure that the
     * proper units are maintained.
     *
     * @param cms The desired vehicle width in centimeters.
     * @param metric True if width is in metric units, false if FAI.
     */

    void setWidth(final int cms, final boolean metric) {
        setWidth(fromCentimeters(cms, metric));
    }

    /**
     * Sets the vehicle height from a value in centimeters. This method makes
     * an internal call to the overloaded setHeight method to ensure that the
     * proper units are maintained.
     *
     * @param cms The desired vehicle height in centimeters.
     * @param metric True if height is in metric units, false if FAI.
     */
    void setHeight(final int cms, final boolean metric) {
        setHeight(fromCentimeters(cms, metric));
    }

    /**
     * Gets the list of audible advisories.
     *
     * @return The list of audible advisories.
     */
    public Set<TruckAudibleAdvisories> getAudibleAdvisories() {
        // A new set is returned each time, so changing it does not change this profile.
        final Set<TruckAudibleAdvisories> results = new HashSet<TruckAudibleAdvisories>();

        // Loop through the audible advisories and add the ones that are set to the list.
        for (TruckAudibleAdvisories value : TruckAudibleAdvisories.values()) {
            // Only bits that match existing enum constants are reported, so any other bits are
            // ignored.
            if (audibleAdvisories.get(value.ordinal())) {
                 results.add(value);
            }
        }

        return results;
    }

    /**
     * Adds an advisory to the list.
     *
     * @param value The advisory to add.
     */
    public void addAudibleAdvisory(final TruckAudibleAdvisories value) {
        // Setting an advisory that is already set has no effect. A null value throws when
        // ordinal() is called.
        audibleAdvisories.set(value.ordinal());
    }

    /**
     * Remove an advisory from the list.
     *
     * @param value The advisory to remove.
     */
    public void removeAudibleAdvisory(final TruckAudibleAdvisories value) {
        audibleAdvisories.set(value.ordinal(), false);
    }

    /**
     * Returns true if all audible advisories are set.
     *
     * @return True if all audible advisories are set.
     */
    public boolean isAllAudibleAdvisoriesSet() {
        // First check if the AUDIBLE_ADVISORIES_ALL value has the appropriate bit set in the
        // bit mask.
        if (audibleAdvisories.get(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL.ordinal())) {
            return true;
        }

        // If AUDIBLE_ADVISORIES_ALL isn't set, then go through the remaining audible
        // advisories and check if each is set in the bit mask.
        for (TruckAudibleAdvisories value : TruckAudibleAdvisories.values()) {
            // Otherwise every other constant must be set, and the AUDIBLE_ADVISORIES_ALL constant
            // itself is skipped.
            if (value != TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL
                    && !audibleAdvisories.get(value.ordinal())) {
                return false;
            }
        }

        return true;
    }

    /*
     * Adds an advisory by its ordinal; out-of-range values are ignored.
     */
    void addAudibleAdvisory(final int ordinal) {
        // Out-of-range ordinals are silently ignored.
        if ((ordinal >= 0) && (ordinal < TruckAudibleAdvisories.values().length)) {
            this.addAudibleAdvisory(TruckAudibleAdvisories.values()[ordinal]);
        }
    }

    /*
     * Returns the first 32 advisory bits as an int bitmask.
     */
    int getAudibleAdvisoriesBitmask() {
        int bitmask = 0;
        // Only bits 0 to 31 fit in the int, and higher bits are dropped. For example, bits 0 and 2
        // give 1 + 4 = 5, and bit 31 makes the result negative.
        for (int i = 0; i < audibleAdvisories.length() && i < 32; i++) {
            bitmask += audibleAdvisories.get(i) ? (1 << i) : 0;
        }
        return bitmask;
    }

    /**
     * Determines if the no trucks allowed alert is set.
     *
     * @return True if the no trucks allowed alert is set, false otherwise.
     */
    public boolean isAlertNoTrucksAllowed() {
        return alertNoTrucksAllowed;
    }

    /**
     * Sets the no trucks allowed alert status.
     *
     * @param value The new value of the no trucks allowed alert.
     */
    public void setAlertNoTrucksAllowed(final boolean value) {
        alertNoTrucksAllowed = value;
    }

    /**
     * Determines if the speed limit changed alert is set.
     *
     * @return True if the speed limit changed alert is set, false otherwise.
     */
    public boolean isAlertSpeedLimitChange() {
        return alertSpeedLimitChange;
    }

    /**
     * Sets the speed limit changed alert status.
     * @param value The new value of the speed limit changed alert.
     */
    public void setAlertSpeedLimitChange(final boolean value) {
        alertSpeedLimitChange = value;
    }
}

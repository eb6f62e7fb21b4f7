package com.garmin.android.fleet.api;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class represents a truck profile that describes the vehicle,
 * including the type and dimensions of the vehicle, and the
 * load the vehicle is carrying.
 */
public final class TruckProfile extends VehicleProfile implements Serializable {
    public static final long serialVersionUID = 1;

    /**
     * Maximum length for a profile name
     */
    public static final int PROFILE_NAME_MAX_LENGTH = 48;

    /**
     * Maximum length of a tractor VIN in characters
     */
    public static final int TRACTOR_VIN_MAX_LENGTH = 17;

    /**
     * Maximum length of a tractor number in characters
     */
    public static final int TRACTOR_NUMBER_MAX_LENGTH = 10;

    /**
     * Maximum length of a trailer number in characters
     */
    public static final int TRAILER_NUMBER_MAX_LENGTH = 10;

    /**
     * Minimum value for an additional FAI vehicle width dimension in inches
     */
    public static final int FAI_INCHES_MIN_VALUE = 0;

    /**
     * Maximum value for an additional FAI vehicle width dimension in inches
     */
    public static final int FAI_INCHES_MAX_VALUE = 12;

    /**
     * Maximum value for a vehicle length dimension in FAI units - feet
     */
    public static final int LENGTH_MAX_VALUE_FAI_FEET = 164;

    /**
     * Maximum value for a vehicle width dimension in FAI units - feet
     */
    public static final int WIDTH_MAX_VALUE_FAI_FEET = 24;

    /**
     * Maximum value for a vehicle height dimension in FAI units - feet
     */
    public static final int HEIGHT_MAX_VALUE_FAI_FEET = 25;

    /**
     * Maximum length value for a vehicle in meters
     */
    public static final float LENGTH_MAX_VALUE_METERS = 50.0F;

    /**
     * Maximum width value for a vehicle in meters
     */
    public static final float WIDTH_MAX_VALUE_METERS = 7.5F;

    /**
     * Maximum height value for a vehicle in meters
     */
    public static final float HEIGHT_MAX_VALUE_METERS = 7.9F;

    /**
     * Maximum weight value for a vehicle, in pounds
     */
    public static final int WEIGHT_MAX_VALUE_POUNDS = 2000000;

    /**
     * Maximum weight value for a vehicle, in kilograms
     */
    public static final int WEIGHT_MAX_VALUE_KILOGRAMS = 1000000;

    /**
     * Maximum weight value for a vehicle, in tons (US)
     */
    public static final float WEIGHT_MAX_VALUE_TONS = 1168.45F;

    /**
     * Maximum weight value for a vehicle, in metric tons
     */
    public static final float WEIGHT_MAX_VALUE_METRIC_TONS = 1060.00F;

    /**
     * Maximum value of the speed, in meters per second, used for arrival time.
     */
    public static final float ARRIVAL_TIME_SPEED_MAX_VALUE_MPS = 343.0f;

    /**
     * Value indicating unknown arrival time
     */
    public static final float UNKNOWN_ARRIVAL_TIME_SPEED = 0.0f;

    /**
     * Maximum number of axles
     */
    public static final int MAX_NUM_AXLES = 255;

    /**
     * Minimum number of axles, unless unknown
     */
    public static final int MIN_NUM_AXLES = 2;

    /**
     * Value indicating an unknown number of axles
     */
    public static final int UNKNOWN_NUM_AXLES = 0;

    /**
     * total number of axles
     */
    protected int numAxles;

    /**
     * Maximum allowable weight on a single axle
     */
    protected Weight maxWeightPerAxle;

    /**
     * Specifies whether material is harmful for water. Default is false.
     */
    protected boolean harmfulForWater;

    /**
     * truck VIN
     */
    protected String tractorVin;

    /**
     * company truck number.
     */
    protected String tractorNumber;

    /**
     * Truck trailer number
     */
    protected String trailerNumber;

    protected TruckTrailers truckTrailers;
    protected BitSet hazardousMaterials;

    /**
     * Truck type
     */
    protected TruckTypes truckType;

    /**
     * Tunnel restrictions category
     */
    protected TunnelRestrictions tunnelRestriction;

    /**
     * Carriage type for a truck
     */
    protected CarriageTypes carriageType;

    /**
     * Mass of explosives loaded in the truck
     */
    protected ExplosiveMasses explosiveMass;

    /**
     * Default constructor
     */
    public TruckProfile() {
        super();
        this.vehicleType = VehicleTypes.TRACTOR;
        this.maxWeightPerAxle = null;
        this.numAxles = UNKNOWN_NUM_AXLES;
        // The BitSet is indexed by TruckHazardousMaterials ordinal, so reordering that enum
        // changes which materials a stored profile holds. Calling clear on a new BitSet leaves it
        // unchanged; it starts empty.
        this.hazardousMaterials = new BitSet();
        this.hazardousMaterials.clear();
        // Every new profile starts with one trailer and an unknown axle count; the optional
        // identifiers stay null until they are set.
        this.truckTrailers = TruckTrailers.TRAILERS_ONE;
        this.tractorVin = null;
        this.tractorNumber = null;
        this.trailerNumber = null;
        this.harmfulForWater = false;
    }

    /**
     * Creates a truck profile with the specified name, length, width, height,
     * and gross weight
     *
     * @param profileName Name of the truck profile
     * @param length Length of the truck
     * @param width Width of the truck
     * @param height Height of the truck
     * @param grossWeight The total weight of the loaded truck
     */
    public TruckProfile(String profileName, VehicleDimension length,
                        VehicleDimension width, VehicleDimension height, Weight grossWeight) {
        super(profileName, length, width, height, grossWeight);
        this.vehicleType = VehicleTypes.TRACTOR;
        this.maxWeightPerAxle = null;
        this.numAxles = UNKNOWN_NUM_AXLES;
        // Both constructors set the same defaults, so a new field must be initialized in each of
        // them.
        this.hazardousMaterials = new BitSet();
        this.hazardousMaterials.clear();
        this.truckTrailers = TruckTrailers.TRAILERS_ONE;
        this.tractorVin = null;
        this.tractorNumber = null;
        this.trailerNumber = null;
        this.harmfulForWater = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // A ClassCastException here means obj is not a TruckProfile, and that counts as not equal.
        // A null obj never gets this far, because the cast would pass it and the field reads below
        // would then throw.
        TruckProfile compareProfile;
        try {
            compareProfile = (TruckProfile) obj;
        }
        catch (ClassCastException ex) {
            return false;
        }
        // Every field compared here is also mixed into hashCode, which keeps equal profiles with
        // equal hashes. A field added to one method must be added to the other.
        if (numAxles != compareProfile.numAxles)
            return false;
        if (truckTrailers != compareProfile.truckTrailers)
            return false;
        if (harmfulForWater != compareProfile.harmfulForWater)
            return false;
        if (tractorVin == null ? compareProfile.tractorVin != null : !tractorVin.equals(compareProfile.tractorVin))
            return false;
        if (tractorNumber == null ? compareProfile.tractorNumber != null : !tractorNumber.equals(compareProfile.tractorNumber))
            return false;
        if (trailerNumber == null ? compareProfile.trailerNumber != null : !trailerNumber.equals(compareProfile.trailerNumber))
            return false;
        if (maxWeightPerAxle == null ? compareProfile.maxWeightPerAxle != null : !maxWeightPerAxle.equals(compareProfile.maxWeightPerAxle))
            return false;
        // BitSet equality compares set bits only, so two sets holding the same materials are equal
        // whatever their internal sizes.
        if (hazardousMaterials == null ? compareProfile.hazardousMaterials != null : !hazardousMaterials.equals(compareProfile.hazardousMaterials))
            return false;
        // The four optional enums may each be null, and two nulls count as equal.
        if (!enumsOrNullEqual(truckType, compareProfile.truckType))
            return false;
        if (!enumsOrNullEqual(tunnelRestriction, compareProfile.tunnelRestriction))
            return false;
        if (!enumsOrNullEqual(carriageType, compareProfile.carriageType))
            return false;
        if (!enumsOrNullEqual(explosiveMass, compareProfile.explosiveMass))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        if (maxWeightPerAxle == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + maxWeightPerAxle.hashCode();
        result = HASH_CODE_COMBINE * result + numAxles;
        if (hazardousMaterials == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + hazardousMaterials.hashCode();
        // True adds 0 and false adds 1. Only the difference between the two matters, and it stays
        // consistent with equals.
        if (harmfulForWater)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + 1;
        if (truckTrailers == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + truckTrailers.ordinal();
        if (tractorVin == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + tractorVin.hashCode();
        if (tractorNumber == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + tractorNumber.hashCode();
        if (trailerNumber == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + trailerNumber.hashCode();
        if (truckType == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + truckType.ordinal();
        if (tunnelRestriction == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + tunnelRestriction.ordinal();
        if (carriageType == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + carriageType.ordinal();
        if (explosiveMass == null)
            result = HASH_CODE_COMBINE * result + 0;
        else
            result = HASH_CODE_COMBINE * result + explosiveMass.ordinal();
        return result;
    }

    @Override
    public String toString() {
        // The output ends with the trailer and tractor identifiers; the optional enums and
        // harmfulForWater are not printed.
        StringBuilder sb = new StringBuilder(1024);
        sb.append("TruckProfile(")
                .append(this.profileName)
                .append(", vehicleType=")
                .append(this.vehicleType.name())
                .append(", length=")
                .append(this.length)
                .append(", width=")
                .append(this.width)
                .append(", height=")
                .append(this.height)
                .append(", grossWeight=")
                .append(this.grossWeight)
                .append(", axleWeight=")
                .append(this.maxWeightPerAxle)
                .append(", numAxles=")
                .append(this.numAxles)
                .append(", maxSpeed=")
                .append(String.format("%.2f mps", this.maxSpeed))
                .append(", hazMat=");
        // Materials print as names joined by '|', or as EMPTY when none are set.
        appendHazMatString(sb);
        sb.append(", audibleAlerts=");
        appendAudibleAdvisoriesString(sb);
        sb.append(", noTrucksAllowedAlert=")
                .append(this.alertNoTrucksAllowed)
                .append(", speedLimitChangeAlert=")
                .append(this.alertSpeedLimitChange)
                .append(", trailers=")
                .append(this.truckTrailers)
                .append(", tractorVin=")
                .append(this.tractorVin)
                .append(", tractorNumber=")
                .append(this.tractorNumber)
                .append(", trailerNumber=")
                .append(this.trailerNumber)
                .append(')');
        return sb.toString();
    }

    /**
     * Validates the member variables of this profile.
     *
     * @throws InvalidProfileException
     *         if any of the inputs are invalid. The inner message specifies
     *         cause of validation failure
     */
    @Override
    public void validate() throws InvalidProfileException {
        super.validate();
        // Only the two truck vehicle types pass; any other type inherited from VehicleProfile is
        // rejected.
        if (this.getVehicleType() != VehicleTypes.TRACTOR && this.getVehicleType() != VehicleTypes.STRAIGHT_TRUCK)
            throw new InvalidProfileException("vehicle type must be a truck type");
        validateWeights();
        // An axle count of 0 means unknown and is accepted. Any other value must lie within [2,
        // 255], so 1 and 256 both fail. The message names 0 as the lower bound, not MIN_NUM_AXLES.
        if (this.numAxles != UNKNOWN_NUM_AXLES && (this.numAxles < MIN_NUM_AXLES || this.numAxles > MAX_NUM_AXLES))
            throw new InvalidProfileException(String.format("Number of Axles must be between %d and %d", UNKNOWN_NUM_AXLES, MAX_NUM_AXLES));
        // A null identifier is accepted; only strings longer than the limit fail. For example, an
        // 18-character VIN is rejected.
        if (this.getTractorVin() != null && this.getTractorVin().length() > TRACTOR_VIN_MAX_LENGTH)
            throw new InvalidProfileException(String.format("Tractor VIN string is too long. Maximum length is %d.", TRACTOR_VIN_MAX_LENGTH));
        if (this.getTractorNumber() != null && this.getTractorNumber().length() > TRACTOR_NUMBER_MAX_LENGTH)
            throw new InvalidProfileException(String.format("Tractor number string is too long. Maximum length is %d.", TRACTOR_NUMBER_MAX_LENGTH));
        if (this.getTrailerNumber() != null && this.getTrailerNumber().length() > TRAILER_NUMBER_MAX_LENGTH)
            throw new InvalidProfileException(String.format("Trailer number string is too long. Maximum length is %d.", TRAILER_NUMBER_MAX_LENGTH));
    }

    @Override
    protected void validateWeights() throws InvalidProfileException {
        // The per-axle weight is optional and is checked only when present, after the inherited
        // weight checks.
        super.validateWeights();
        if (this.getMaxWeightPerAxle() != null)
            this.getMaxWeightPerAxle().validate();
    }

    private void appendHazMatString(StringBuilder sb) {
        if (hazardousMaterials.isEmpty()) {
            sb.append("EMPTY");
            return;
        }
        boolean firstHazMat = true;
        for (TruckHazardousMaterials material : this.getHazardousMaterials()) {
            if (firstHazMat) {
                sb.append(material.name());
                firstHazMat = false;
            }
            else {
                sb.append('|').append(material.name());
            }
        }
    }

    public Weight getMaxWeightPerAxle() {
        return this.maxWeightPerAxle;
    }

    public void setMaxWeightPerAxle(Weight value) {
        this.maxWeightPerAxle = value;
    }

    public int getNumberOfAxles() {
        return this.numAxles;
    }

    public void setNumberOfAxles(int value) {
        this.numAxles = value;
    }

    public TruckTrailers getNumTrailers() {
        return truckTrailers;
    }

    public void setNumTrailers(TruckTrailers value) {
        this.truckTrailers = value;
    }

    /**
     * A B-double setting takes priority over the count. A count outside 0 to 9 makes valueOf
     * return null, which leaves the trailer setting null.
     */
    void setNumTrailers(boolean bDouble, int value) {
        setNumTrailers(bDouble ? TruckTrailers.TRAILERS_B_DOUBLE : TruckTrailers.valueOf(value));
    }

    boolean isBDouble() {
        return truckTrailers == TruckTrailers.TRAILERS_B_DOUBLE;
    }

    /**
     * A null setting reads as 0, and B-double reads as -1.
     */
    int getNumberOfTrailers() {
        return truckTrailers == null ? 0 : truckTrailers.getNumberOfTrailers();
    }

    /**
     * The returned set is built fresh on each call, or is the shared immutable empty set. Changing
     * it never changes this profile.
     */
    public Set<TruckHazardousMaterials> getHazardousMaterials() {
        if (this.hazardousMaterials.isEmpty())
            return Collections.emptySet();
        HashSet<TruckHazardousMaterials> results = new HashSet<TruckHazardousMaterials>();
        for (TruckHazardousMaterials value : TruckHazardousMaterials.values()) {
            if (this.hazardousMaterials.get(value.ordinal())) {
                results.add(value);
            }
        }
        return results;
    }

    /**
     * Adds the specified hazardous material to the current set of hazardous
     * materials for this truck profile. If the material is already present,
     * it is not added again.
     *
     * @param value The hazardous material to add
     */
    public void addHazardousMaterials(TruckHazardousMaterials value) {
        // Setting an existing bit leaves it unchanged, so adding the same material twice does
        // nothing more.
        this.hazardousMaterials.set(value.ordinal());
    }

    /**
     * Removes the specified hazardous material from the current set of
     * hazardous materials for this truck profile. If the material is not
     * present, nothing is removed.
     *
     * @param value The hazardous material to remove
     */
    public void removeHazardousMaterials(TruckHazardousMaterials value) {
        this.hazardousMaterials.set(value.ordinal(), false);
    }

    public int getHazardousMaterialsCount() {
        return this.hazardousMaterials.cardinality();
    }

    /**
     * An out-of-range ordinal leaves the set empty instead of throwing.
     */
    void setSingleHazMat(int ordinal) {
        this.hazardousMaterials.clear();
        if (ordinal >= 0 && ordinal < TruckHazardousMaterials.values().length) {
            this.addHazardousMaterials(TruckHazardousMaterials.values()[ordinal]);
        }
    }

    /**
     * Bit n of the mask selects the material with ordinal n. For example, mask 0b101 selects
     * ordinals 0 and 2. Only the first 32 ordinals can be reached.
     */
    void setMultipleHazMat(int mask) {
        this.hazardousMaterials.clear();
        for (TruckHazardousMaterials value : TruckHazardousMaterials.values()) {
            if ((mask & (1 << value.ordinal())) != 0) {
                this.addHazardousMaterials(value);
            }
        }
    }

    /**
     * This is the inverse of setMultipleHazMat. Materials with ordinal 32 or higher are dropped,
     * and a set bit 31 makes the result negative.
     */
    int getHazMatBitmask() {
        int bitmask = 0;
        for (int i = 0; i < this.hazardousMaterials.length() && i < 32; i++) {
            bitmask += this.hazardousMaterials.get(i) ? 1 << i : 0;
        }
        return bitmask;
    }

    @Override
    public Set<TruckAudibleAdvisories> getAudibleAdvisories() {
        return super.getAudibleAdvisories();
    }

    @Override
    public void addAudibleAdvisory(TruckAudibleAdvisories value) {
        super.addAudibleAdvisory(value);
    }

    @Override
    public void removeAudibleAdvisory(TruckAudibleAdvisories value) {
        super.removeAudibleAdvisory(value);
    }

    @Override
    public boolean isAllAudibleAdvisoriesSet() {
        return super.isAllAudibleAdvisoriesSet();
    }

    @Override
    void addAudibleAdvisory(int ordinal) {
        super.addAudibleAdvisory(ordinal);
    }

    @Override
    int getAudibleAdvisoriesBitmask() {
        return super.getAudibleAdvisoriesBitmask();
    }

    /**
     * Returns whether the alert for no trucks allowed is set.
     *
     * @return true if the no trucks allowed alert flag is set; otherwise false
     */
    @Override
    public boolean isAlertNoTrucksAllowed() {
        return super.isAlertNoTrucksAllowed();
    }

    /**
     * Sets whether the alert for no trucks allowed is set.
     *
     * @param value true to set the flag; false to unset
     */
    @Override
    public void setAlertNoTrucksAllowed(boolean value) {
        super.setAlertNoTrucksAllowed(value);
    }

    /**
     * Returns whether the alert for speed limit changes is set.
     *
     * @return true if the speed limit changes alert flag is set; otherwise
     *         false
     */
    @Override
    public boolean isAlertSpeedLimitChange() {
        return super.isAlertSpeedLimitChange();
    }

    /**
     * Sets whether the alert for speed limit changes is set.
     *
     * @param value true to set the flag; false to unset
     */
    @Override
    public void setAlertSpeedLimitChange(boolean value) {
        super.setAlertSpeedLimitChange(value);
    }

    public String getTractorVin() {
        return this.tractorVin;
    }

    public void setTractorVin(String value) {
        this.tractorVin = value;
    }

    public String getTractorNumber() {
        return this.tractorNumber;
    }

    public void setTractorNumber(String value) {
        this.tractorNumber = value;
    }

    public String getTrailerNumber() {
        return this.trailerNumber;
    }

    public void setTrailerNumber(String value) {
        this.trailerNumber = value;
    }

    public TruckTypes getTruckType() {
        return truckType;
    }

    public void setTruckType(TruckTypes value) {
        truckType = value;
    }

    /**
     * Null and the first constant both encode as 0, so the round trip turns null into the first
     * constant.
     */
    int getTruckTypeOrdinal() {
        return truckType == null ? 0 : truckType.ordinal();
    }

    /**
     * An ordinal outside the enum range clears the value to null instead of throwing.
     */
    void setTruckType(int ordinal) {
        if (ordinal >= 0 && ordinal < TruckTypes.values().length) {
            setTruckType(TruckTypes.values()[ordinal]);
        }
        else {
            setTruckType(null);
        }
    }

    public TunnelRestrictions getTunnelRestriction() {
        return tunnelRestriction;
    }

    public void setTunnelRestriction(TunnelRestrictions value) {
        tunnelRestriction = value;
    }

    /**
     * Null encodes as 0, the same as the first constant.
     */
    int getTunnelRestrictionOrdinal() {
        return tunnelRestriction == null ? 0 : tunnelRestriction.ordinal();
    }

    void setTunnelRestriction(int ordinal) {
        if (ordinal >= 0 && ordinal < TunnelRestrictions.values().length) {
            setTunnelRestriction(TunnelRestrictions.values()[ordinal]);
        }
        else {
            setTunnelRestriction(null);
        }
    }

    public CarriageTypes getCarriageType() {
        return carriageType;
    }

    public void setCarriageType(CarriageTypes value) {
        carriageType = value;
    }

    /**
     * Null encodes as 0, the same as the first constant.
     */
    int getCarriageTypeOrdinal() {
        return carriageType == null ? 0 : carriageType.ordinal();
    }

    void setCarriageType(int ordinal) {
        if (ordinal >= 0 && ordinal < CarriageTypes.values().length) {
            setCarriageType(CarriageTypes.values()[ordinal]);
        }
        else {
            setCarriageType(null);
        }
    }

    public ExplosiveMasses getExplosiveMass() {
        return explosiveMass;
    }

    public void setExplosiveMass(ExplosiveMasses value) {
        explosiveMass = value;
    }

    /**
     * Null encodes as 0, the same as the first constant.
     */
    int getExplosiveMassOrdinal() {
        return explosiveMass == null ? 0 : explosiveMass.ordinal();
    }

    void setExplosiveMass(int ordinal) {
        if (ordinal >= 0 && ordinal < ExplosiveMasses.values().length) {
            setExplosiveMass(ExplosiveMasses.values()[ordinal]);
        }
        else {
            setExplosiveMass(null);
        }
    }

    /**
     * Returns whether material is harmful for water
     *
     * @return true if material is harmful for water
     */
    public boolean isHarmfulForWater() {
        return this.harmfulForWater;
    }

    /**
     * Sets whether material is harmful for water. Default is false.
     *
     * @param value true for harmful for water materials
     */
    public void setHarmfulForWater(boolean value) {
        this.harmfulForWater = value;
    }
}

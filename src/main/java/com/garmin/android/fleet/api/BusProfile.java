package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Contains the characteristics that describe a bus profile. Used to provide
 * information about a bus vehicle to the mapping and routing engine.
 * 
 */
public final class BusProfile extends VehicleProfile implements Serializable {

	public static final long serialVersionUID = 0L;
	
	/** Whether or not the bus has a TEMPO 100 approved profile. */
	protected boolean tempo100Approved;

	/**
	 * Constructs a new bus profile.
	 */
	public BusProfile() {
		super();
        vehicleType = VehicleTypes.BUS;
		tempo100Approved = false;
	}         

	/**
	 * Constructs a new bus profile with the specified profile name, vehicle length,
	 * width, height and weight.
 	 * 
	 * @param profileName The name of the profile. 
	 * @param length The length of the vehicle.
	 * @param width The width of the vehicle.
	 * @param height The height of the vehicle.
	 * @param grossWeight The weight of the vehicle.
	 */
	public BusProfile(final String profileName, final VehicleDimension length, 
			final VehicleDimension width, final VehicleDimension height, final Weight grossWeight) {
		
		super(profileName, length, width, height, grossWeight);
        vehicleType = VehicleTypes.BUS;
		tempo100Approved = false;
	}
	
	/**
	 * Equality starts with the VehicleProfile fields and then adds vehicle type and the TEMPO 100
	 * flag.
	 */
	@Override
	public boolean equals( final Object obj) {

		if (!super.equals(obj)) {
			return false;
		}
		
		BusProfile compareProfile;
		
		// If the superclass accepted an object that is not a BusProfile, the failed cast is
		// treated as not equal.
		try {			
			compareProfile = (BusProfile)obj;
		}
		catch(final ClassCastException e) {
			return false;
		}	
		
		if (this.vehicleType != compareProfile.vehicleType) {
			return false;
		}
	
		if (this.tempo100Approved != compareProfile.tempo100Approved) {
			return false;
		}

		return true;
	}
	
	/**
	 * Each field is folded in by multiplying by 37; a null vehicle type adds 0 like ordinal 0, and
	 * approved adds 0 while not approved adds 1, so equal profiles always hash alike.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		
		if(vehicleType == null) {
			result = HASH_CODE_COMBINE * result + 0;
		}
		else {
			result = HASH_CODE_COMBINE * result + vehicleType.ordinal();
		}
		
		if(tempo100Approved) {
			result = HASH_CODE_COMBINE * result + 0;
		}
		else {
			result = HASH_CODE_COMBINE * result + 1;
		}
		
		return result;
	}
	
	@Override
	public String toString() {
		final StringBuilder objString = new StringBuilder(1024);

		// Calls vehicleType.name(), so this throws NullPointerException if the vehicle type has
		// been cleared.
		objString.append("BusProfile(").append(profileName).append(", ").append("vehicleType=").
				append(vehicleType.name()).append(", length=").append(length).
				append(", width=").append(width).append(", height=").append(height).
				append(", grossWeight=").append(grossWeight).append(", ").
				append("maxSpeed=").append(String.format("%.2f mps", maxSpeed));
		
		objString.append(", audibleAlerts=");
		appendAudibleAdvisoriesString(objString);
			
		objString.append(", noTrucksAllowedAlert=").
				append(alertNoTrucksAllowed);
		objString.append(", speedLimitChangeAlert=").
			append(alertSpeedLimitChange);

		objString.append(", ").
			append("tempo100Approved=").
			append(tempo100Approved).
			append(")");
		return objString.toString();
	}	
	
	/**
	 * The superclass checks run first, so their errors are reported before the vehicle type check.
	 */
	@Override
	public void validate() throws InvalidProfileException {
		super.validate();
		if(getVehicleType() != VehicleTypes.BUS) {
			throw new InvalidProfileException("vehicle type must be BUS");
		}
	}

	/** Returns whether or not the bus has a TEMPO 100 approved profile. */
	public boolean isTempo100Approved() {
		return tempo100Approved;
	}

	/** Set whether or not this bus has a TEMPO 100 approved profile.
	 *
	 * @param toggleTempo100 True makes this bus a TEMPO 100 approved profile. False 
	 * sets it to be not approved.
	 **/
	public void setTempo100Approved(boolean toggleTempo100) {
		tempo100Approved = toggleTempo100;
	}	
        
}

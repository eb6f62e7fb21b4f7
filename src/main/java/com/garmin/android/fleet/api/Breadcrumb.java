package com.garmin.android.fleet.api;

import java.util.Objects;

/**
 * Represents a position breadcrumb on the map.
 */
public final class Breadcrumb {
	/** Conversion factor from meters per second to miles per hour. */
	public static final float SPEED_MPS_TO_MPH = 2.23694F;
	/** Conversion factor from meters per second to kilometers per hour. */
	public static final float SPEED_MPS_TO_KPH = 3.6F;
	
	private final SemicirclePoint location; /* Breadcrumb location */
	private final float speed; /* Speed in meters per second. */
	private final int heading; /* Heading in degrees. */
	private final long timeStamp; /* Time at which breadcrumb location was recorded. */
	private final LocationFixType fixType; /* GPS Fix Type */
	private final float positionError; /* Position error in meters */
		
	/**
	 * Constructs a new breadcrumb.
	 */
	public Breadcrumb() {
		// The no-argument breadcrumb sits at point (0, 0) with no fix and zero speed, heading and
		// error, so callers can tell it from a real fix by its fix type.
		this.location = new SemicirclePoint(0, 0);
		this.speed = 0.0F;
		this.heading = 0;
		this.timeStamp = 0;
		this.fixType = LocationFixType.NONE;
		this.positionError = 0.0F;
	}
		
	/**
	 * Constructs a new breadcrumb with the specified position, speed, heading, and time stamp.
	 * Because this constructor does not specify a fix type or position error, the fix type for
	 * a breadcrumb constructed with this constructor is LocationFixType.NONE and the position
	 * error is 0.0 meters. This constructor performs no validation on the data it receives.
	 * 
	 * @param location The breadcrumb position.
	 * @param speed The speed component of the breadcrumb. 
	 * @param heading The heading component of the breadcrumb. 
	 * @param timeStamp The breadcrumb's timeStamp
	 * @see #Breadcrumb(SemicirclePoint, float, int, long, LocationFixType, float)
	 */
	public Breadcrumb(SemicirclePoint location, float speed, int heading, long timeStamp) {	
		// Values are stored as given; speed is taken to be meters per second, so multiply by
		// SPEED_MPS_TO_MPH or SPEED_MPS_TO_KPH for display, e.g. 10 m/s gives 22.37 mph or 36
		// km/h.
		this.location = location;
		this.speed = speed;
		this.heading = heading;
		this.timeStamp = timeStamp;
		this.fixType = LocationFixType.NONE;
		this.positionError = 0.0F;
	}
	
	/**
	 * Constructs a new breadcrumb with the specified location, speed, heading, time stamp, 
	 * GPS fix type, and position error. This constructor performs no validation on the data 
	 * it receives.
	 *
	 * @param location The breadcrumb position.
	 * @param speed The speed component of the breadcrumb. 
	 * @param heading The heading component of the breadcrumb. 
	 * @param timeStamp The breadcrumb's time stamp. 
	 * @param fixType The breadcrumb's GPS fix type. 
	 * @param positionError The breadcrumb's position error in meters. 
	 * @see LocationFixType
	 * @see #Breadcrumb(SemicirclePoint, float, int, long)
	 */
	public Breadcrumb(SemicirclePoint location, float speed, int heading, long timeStamp, LocationFixType fixType, float positionError)
	{
		this.location = location;
		this.speed = speed;
		this.heading = heading;
		this.timeStamp = timeStamp;
		this.fixType = fixType;
		this.positionError = positionError;
	}	
	
	/** 
	 * Heading in degrees. 
	 */
	public int getHeading() {
		return this.heading;
	}
	
	/** 
	 * The location of the object on the map. 
	 */
	public SemicirclePoint getLocation() {
		return this.location;
	}
	
	/** 
	 * The speed of the object in meters per second. 
	 */
	public float getSpeed() {
		return this.speed;
	}
	
	/**
	 * The breadcrumb's time stamp.
	 */	
	public long getTimeStamp() {
		return this.timeStamp;
	}
	
	/**
	 * The breadcrumb's GPS fix type.
	 * 
	 * @see LocationFixType
	 */	
	public LocationFixType getFixType() {
		return this.fixType;
	}
	
	/**
	 * The breadcrumb's position error.
	 * 
	 * @return Position error in meters.
	 */	
	public float getPositionError() {
		return this.positionError;
	}
	
	/**
	 * The time stamp is left out of the text, so two breadcrumbs that differ only in time print
	 * the same.
	 */
	@Override
	public String toString() {		
		StringBuilder objString = new StringBuilder(1024);
		objString.append("Breadcrumb(").append(location).append(", speed: ").append(speed);
		objString.append(", heading: ").append(heading);
		objString.append(", fix type: ").append(fixType);
		objString.append(", position error: ").append(positionError).append(")");
		return objString.toString();
	}

	/**
	 * Two breadcrumbs are equal only when heading, location, speed, time stamp, fix type and
	 * position error all match; the float fields use ==, so NaN never equals itself and 0.0 equals
	 * -0.0.
	 */
	@Override
	public boolean equals(Object obj) {

		if (obj == null) {
			return false;
		}
		
        if (this == obj) {
            return true;
        }
		
		Breadcrumb compare;
		// A failed cast means obj is not a Breadcrumb, which counts as not equal rather than an
		// error.
		try {
			compare = (Breadcrumb)obj;
		}
		catch( final ClassCastException e) {
			return false;
		}		

		if (this.heading != compare.heading) {
			return false;
		}
		// Throws NullPointerException when this breadcrumb's location is null, which the
		// constructors allow.
		if (!this.location.equals(compare.location)) {			
			return false;
		}
		if (this.speed != compare.speed) {
			return false;
		}
		if (this.timeStamp != compare.timeStamp) {	
			return false;
		}		
		if (this.fixType != compare.fixType) {
			return false;
		}
		if (this.positionError != compare.positionError) {
			return false;
		}
		return true;
	}	

	/**
	 * Built from the same fields as equals, so equal breadcrumbs give the same hash code.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(heading, location, speed, timeStamp, fixType, positionError);
	}
}

package com.garmin.android.fleet.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents a point along a trip.
 */
public class TripPoint implements Parcelable
{
    /**
     * The enumeration of TripPoint types represents all the ways a particular point along a Trip
     * can be utilized. For example, some TripPoints are part of a calculated route, and others
     * simply give the routing engine important hints about how the route should be shaped.
     */
    public enum TripPointType {
        DESTINATION,
        SHAPING,
    }

    /**
     * Create a trip point with a specific type and name.
     * @param location The location of the trip point.
     * @param type The type of the trip point.
     * @param name The name of the trip point.
     */
    public TripPoint(SemicirclePoint location,
                     TripPointType type,
                     String name)
    {
        // The location is held by reference and not checked for null. writeToParcel needs it to be
        // non-null.
        this.location = location;
        this.type = type;
        this.name = name;
    }

    /**
     * Create a trip point with a type, but no name.
     * @param location The location of the trip point.
     * @param type The type of the trip point.
     */
    public TripPoint(SemicirclePoint location,
                     TripPointType type)
    {
        this.location = location;
        this.type = type;
        this.name = null;
    }

    /**
     * Create a trip point with a default type and no name.
     * The default type is "destination."
     * @param location The location of the trip point.
     */
    public TripPoint(SemicirclePoint location)
    {
        this.location = location;
        this.type = TripPointType.DESTINATION;
        this.name = null;
    }

    public SemicirclePoint getLocation()
    {
        return location;
    }

    public TripPointType getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    private SemicirclePoint location;

    private TripPointType type;

    private String name;

    /***********************************************************
     * Parcelable related methods.
     ***********************************************************/
    public TripPoint()
    {
        // This leaves all fields null. Writing such a point to a Parcel fails on the null location
        // until it is filled in.
        location = null;
        type = null;
        name = null;
    }

    protected TripPoint(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order (lat, lon, type, name) must match readFromParcel exactly.
        out.writeInt(location.getLatitude());
        out.writeInt(location.getLongitude());
        out.writeSerializable(type);
        out.writeString(name);
    }

    public void readFromParcel(Parcel in)
    {
        // Java evaluates arguments left to right, so latitude is read before longitude. The values
        // pass through the clamping constructor.
        location = new SemicirclePoint(in.readInt(), in.readInt());
        // The type is written as a Serializable, so a null type round-trips as null.
        type = (TripPointType) in.readSerializable();
        name = in.readString();
    }

    public static final Parcelable.Creator<TripPoint> CREATOR = new Parcelable.Creator<TripPoint>() {
        @Override
        public TripPoint createFromParcel(Parcel in) {
            return new TripPoint(in);
        }

        @Override
        public TripPoint[] newArray(int size) {
            return new TripPoint[size];
        }
    };
}

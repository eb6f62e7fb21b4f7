package com.garmin.android.fleet.api;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * A point on the surface of the Earth, located by two <i>semicircles</i> values, one each for latitude and
 * longitude.  This class implements <code>Parcelable</code> in order to allow for inclusion in intents
 * and <code>Bundle</code>s.
 */
public class SemicirclePoint implements Parcelable
{
    /// Returns the latitude, expressed in <i>semicircles</i>.
    public int getLatitude()
    {
        // Any int can come back, including INVALID_SEMICIRCLES; check isValid() before using it as
        // a coordinate.
        return latitude;
    }

    /// Return the longitude, expressed in <i>semicircle</i>.
    public int getLongitude()
    {
        return longitude;
    }

    /**
     * The maximum value for longitude is 180, and the
     * minimum value is -180.
     */
    private static final double MAX_NUM_DEGREES = 180.0;
    private static final double MIN_NUM_DEGREES = -180.0;

    private static final double MAX_NUM_DEGREES_LAT = 90.0;
    private static final double MIN_NUM_DEGREES_LAT = -90.0;

     /**
             * Maximum and minimum latitude/longitude values for
             * semicircles.
             */
    private static final int MAX_LAT_SEMICIRCLES =  0x40000000;
    /**
     * 0x40000000 is 2^30, the semicircle value of 90 degrees.
     */
    private static final int MIN_LAT_SEMICIRCLES = -0x40000000;
    /**
     * This is Integer.MAX_VALUE, so no int can exceed it, and the constructor only clamps
     * longitude from below.
     */
    private static final int MAX_LON_SEMICIRCLES =  0x7fffffff;
    /**
     * The minimum is -0x7fffffff, not Integer.MIN_VALUE. That keeps 0x80000000 free for
     * INVALID_SEMICIRCLES, so a clamped longitude can never read as invalid.
     */
    private static final int MIN_LON_SEMICIRCLES = -0x7fffffff;


    /**
     * Marks an invalid latitude or longitude.
     */
    private static final int INVALID_SEMICIRCLES = 0x80000000;

    private static final String TAG = SemicirclePoint.class.getSimpleName();

    /**
     * Create a SemicirclePoint with latitude and longitude
     * set to "invalid".  Use <code>isValid()</code> to determine if this point is valid.
     */
    public SemicirclePoint()
    {
        // The no-arg constructor skips clamping, so only it, INVALID, the copy constructor and the
        // Parcel path can hold INVALID_SEMICIRCLES. The clamping constructor never produces an
        // invalid point.
        latitude = INVALID_SEMICIRCLES;
        longitude = INVALID_SEMICIRCLES;
    }

    /**
     * Create a SemicirclePoint with the given lat/lon values (in semicircles).
     */
    public SemicirclePoint(int latitudeSemicircles, int longitudeSemicircles)
    {
        // clamp latitude to the min/max values
        if (latitudeSemicircles > MAX_LAT_SEMICIRCLES)
            latitudeSemicircles = MAX_LAT_SEMICIRCLES;
        else if (latitudeSemicircles < MIN_LAT_SEMICIRCLES)
            latitudeSemicircles = MIN_LAT_SEMICIRCLES;

        // clamp longitude to the min value
        if (longitudeSemicircles < MIN_LON_SEMICIRCLES)
            longitudeSemicircles = MIN_LON_SEMICIRCLES;

        // set latitudeSemicircles and longitudeSemicircles
        this.latitude = latitudeSemicircles;
        // Clamping keeps both values off 0x80000000, so any point built through this constructor
        // passes isValid().
        this.longitude = longitudeSemicircles;
    }

    /**
     * Create a SemicirclePoint from the given SemicirclePoint.
     */
    public SemicirclePoint(SemicirclePoint original)
    {
        // The values are copied without clamping, so a copy of an invalid point stays invalid.
        latitude = original.getLatitude();
        longitude = original.getLongitude();
    }

    /**
     * Create a SemicirclePoint from the given Location.
     */
    public SemicirclePoint(Location location)
    {
        // Degrees are clamped first, so out-of-range Location values end on the nearest pole or on
        // the antimeridian.
        this(fromDegrees(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Create a SemicirclePoint using latitude/longitude coordinates in degrees. If the parameters
     * are out of range, the coordinate will lie on the nearest latitude/longitude.
     * @param latitudeInDegrees the latitude in degrees.
     * @param longitudeInDegrees the longitude in degrees.
     *
     * @return The SemicirclePoint instance if coordinates are valid, otherwise an SemicirclePoint
     *         instance with coordinates that are out of range are clamped to minimum or maximum
     *         which ever is closest and coordinates.
     */
    public static SemicirclePoint fromDegrees(double latitudeInDegrees,
                                              double longitudeInDegrees)
    {
        // clamp longitudeInDegrees to the min/max values
        if (longitudeInDegrees > MAX_NUM_DEGREES) {
            // At 180 degrees the product is 2^31, and the int cast saturates it to
            // Integer.MAX_VALUE.
            longitudeInDegrees = MAX_NUM_DEGREES;
        } else if (longitudeInDegrees < MIN_NUM_DEGREES) {
            // At -180 degrees the product is -2^31, which equals INVALID_SEMICIRCLES. The
            // constructor then moves it to -0x7fffffff, so the point stays valid.
            longitudeInDegrees = MIN_NUM_DEGREES;
        }

        // clamp latitudeInDegrees to the min/max values
        if (latitudeInDegrees > MAX_NUM_DEGREES_LAT) {
            latitudeInDegrees = MAX_NUM_DEGREES_LAT;
        } else if (latitudeInDegrees < MIN_NUM_DEGREES_LAT) {
            latitudeInDegrees = MIN_NUM_DEGREES_LAT;
        }
        // Example: (45, -90) gives (536870912, -1073741824).
        return new SemicirclePoint(degreesToSemicircles(latitudeInDegrees),
                                   degreesToSemicircles(longitudeInDegrees));
    }

    /**
     * Create a SemicirclePoint from a Geo-Uri.
     *
     *
     * @return The SemicirclePoint instance if uri match geo format and semicirclePoint's lat and lon can be parsed from uri.
     *         Otherwise, it will return {@link SemicirclePoint#INVALID}
     */
    public static SemicirclePoint fromGeoUri(Uri uri) {

        // Parsed degrees are not range-checked here. The int cast saturates and the constructor
        // clamps, so the result is always a valid point unless parsing fails.
        String[] descData = getGeoPos(uri);
        if (descData == null || descData.length <= 1) {
            // A null array or a single element means no longitude was found.
            return SemicirclePoint.INVALID;
        } else {
            try {
                // Only the first two elements are read, and surrounding whitespace is accepted by
                // parseDouble.
                return new SemicirclePoint(degreesToSemicircles(Double
                        .parseDouble(descData[0])), degreesToSemicircles(Double
                        .parseDouble(descData[1])));
            } catch (NullPointerException e) {
                return SemicirclePoint.INVALID;
            } catch (NumberFormatException e) {
                return SemicirclePoint.INVALID;
            }
        }

    }

    /**
     * Parse data stored in specific part of a Geo-Uri.
     * @param uri a uri with format as "geo:0,0?q=latitude,longitude(description) or geo:latitude,longitude(description)
     *
     *
     * @return
     * An String[] whose first element is latitude. If it contains more than one element then the second is longitude.
     * Or null if data could not be parsed out.
     */
    private static String[] getGeoPos(Uri uri){

        // For a "geo:" URI the scheme-specific part still holds "?q=...", so the query is split
        // off by hand below.
        String specificPart = uri.getSchemeSpecificPart();
        String[] descData = null;
        try {
            String[] geoPosData = specificPart.split("\\?");
            if(geoPosData.length >= 1){
                descData = geoPosData[0].split(",");
                if(descData != null && descData.length > 1){
                    // The literal "0,0" is the placeholder form. The real coordinates are then
                    // taken from the query.
                    if(descData[0].equals("0") && descData[1].equals("0")){
                        String queryString = geoPosData.length > 1 ? geoPosData[1] : null;
                        if(queryString != null && queryString.length() > 2){
                            // The first two characters are dropped on the assumption that the
                            // query starts with "q=". Example: "q=47.1,-122.3(Home)" gives "47.1"
                            // and "-122.3(Home)".
                            queryString = queryString.substring(2);
                            descData = queryString.split(",");
                        }
                    }
                    if(descData.length > 1 && descData[1].contains("(")){
                        // In either form only the longitude element can carry the
                        // "(description)" suffix, so only it is trimmed.
                        descData[1] = descData[1].substring(0,descData[1].indexOf("("));
                    }
                }

            }else{
                descData = geoPosData[0].split(",");
            }
        } catch (Exception e) {
            // On any exception the array built so far, possibly null, is still returned.
            Log.e(TAG, "Exception in getGeoPos(): "+e);
        }
        return descData;
    }

    /**
     * Convert a floating-point degrees value to a <i>semicircles</i> value.
     * @param degrees to convert.
     * @return int equivalent to degrees param.
     */
    public static int degreesToSemicircles(double degrees)
    {
        // The factor is 2^31 / 180, so 180 degrees map to 2^31. The cast truncates toward zero,
        // for example 1 degree gives 11930464.
        return (int)(degrees * 1.1930464705555556E07);
    }

    /**
     * Convert a semicircles coordinate value to a floating-point <i>degrees</i> value.
     * @param semicircles Coordinate in semicircles unit.
     * @return degrees equivalent to a semicircles coordinate.
     */
    public static double semicirclesToDegrees(int semicircles)
    {
        // The factor is 180 / 2^31, the inverse of degreesToSemicircles. For example, 0x40000000
        // gives 90.0.
        return semicircles * 8.381903175442434e-08;
    }

    /**
     * Returns whether this point represents a valid location (i.e. one that has valid latitude
     * and longitude components).
     * @return true if this point represents a valid location, otherwise returns false.
     */
    public boolean isValid()
    {
        return latitude != INVALID_SEMICIRCLES && longitude != INVALID_SEMICIRCLES;
    }

    // The constant point with invalid latitude and longitude.
    public static final SemicirclePoint INVALID = new SemicirclePoint();

    @Override
    public String toString() {
        String ret;
        if(!isValid()){
            ret = "SemicirclePoint(INVALID)";
        }else{
            ret = "SemicirclePoint( " + getLatitude() + ", " + getLongitude() + ")";
        }
        return ret;
    }

    /**
     *  Returns a Location object that represents the point.
     */
    public Location toLocation()
    {
        final Location location = new Location("");
        location.setLatitude(semicirclesToDegrees(getLatitude()));
        location.setLongitude(semicirclesToDegrees(getLongitude()));
        return location;
    }

    @Override
    public boolean equals(final Object obj) {
        // Null checks
        if (obj == null) {
            return false;
        }

        // same instance
        if (this == obj) {
            return true;
        }

        // We are trying to cast to a SemicirclePoint object.
        // If we throw class cast exception then it is not a
        // SemicirclePoint object and we return false.
        SemicirclePoint compare;
        try {
            // The cast also accepts subclasses, so a subclass with the same coordinates compares
            // equal.
            compare = (SemicirclePoint)obj;
        } catch (ClassCastException e) {
            return false;
        }

        // check individual members
        if (this.latitude != compare.latitude) {
            return false;
        }

        if (this.longitude != compare.longitude) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 31 * latitude + longitude;
    }

    private int longitude;
    private int latitude;

	public static final Parcelable.Creator<SemicirclePoint> CREATOR = new Parcelable.Creator<SemicirclePoint>() {
        @Override
        public SemicirclePoint createFromParcel(Parcel in) {
            return new SemicirclePoint(in);
        }

        @Override
        public SemicirclePoint[] newArray(int size) {
            return new SemicirclePoint[size];
        }
    };

    public SemicirclePoint(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // The field order must match writeToParcel: latitude first, then longitude. Values are
        // read raw, without clamping.
        latitude  = in.readInt();
        longitude = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(latitude);
        out.writeInt(longitude);
    }
}

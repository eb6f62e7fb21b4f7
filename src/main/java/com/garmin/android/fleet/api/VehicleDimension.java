package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A generic dimension with a measurement.
 */
public abstract class VehicleDimension {
    /**
     * Number of inches per foot.
     */
    static final int INCHES_PER_FOOT = 12;

    /**
     * Number of meters to inches.
     */
    static final double METERS_TO_INCHES = 39.37;

    /**
     * Factor to maintain precision when rounding up digits.
     */
    private static final float PRECISION_FACTOR = 100.0f;

    /**
     * Gets this vehicle dimension as centimeters.
     * 
     * @return A vehicle dimension measured in centimeters.
     */
    protected abstract int toCentimeters();

    /**
     * Gets this vehicle dimension as metric.
     * 
     * @return A vehicle dimension measured in metric.
     */
    protected abstract boolean isMetric();

    /**
     * Validates the vehicle profile according to the criteria: Length must be
     * greater than zero and less than or equal to fifty meters, width must be
     * greater than zero and less than or equal to seven point five meters,
     * height must be greater than zero and less than or equal to seven point
     * nine meters.
     * 
     * @throws InvalidProfileException
     *             An invalid profile exception will be thrown if the vehicle
     *             profile is invalid.
     */
    public abstract void validate(ValidationType dimension) throws InvalidProfileException;

    /**
     * Enumeration of the {@link VehicleDimension} dimension being validated.
     * 
     */
    public static enum ValidationType {
        /**
         * UNDEFINED, like any value not listed in a validate switch, gets only the positive-size
         * check and no upper limit.
         */
        UNDEFINED, LENGTH, WIDTH, HEIGHT
    }
    
    /**
     * Declares a simple container class for a measurement in meters.
     */
    public static final class Meters extends VehicleDimension implements Serializable {
        /** Serialization version number. */
        public static final long serialVersionUID = 0L;

        /**
         * The dimension value.
         */
        private float value;

        /**
         * Constructs a dimension from a measurement in meters.
         * 
         * @param value
         *            the length in meters
         */
        public Meters(final float value) {
            // The value is stored rounded to two decimals, so 3.456 is kept as 3.46. The rounding
            // is in float, so the stored value may be only close to the two-decimal figure.
            this.value = Math.round(value * PRECISION_FACTOR) / PRECISION_FACTOR;
        }

        /**
         * Two Meters are equal when their values match in hundredths. This matches toCentimeters
         * and hashCode, so equal objects hash alike.
         */
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            final Meters compareMeters;
            try {
                // Any other type makes this cast throw, which is treated as not equal. Because
                // Meters is final, only exact Meters instances get past the cast.
                compareMeters = (Meters) obj;
            } catch (final ClassCastException cce) {
                return false;
            }

            return Math.round(value * PRECISION_FACTOR) == Math.round(compareMeters.value
                    * PRECISION_FACTOR);
        }

        public int hashCode() {
            int result = VehicleProfile.HASH_CODE_INITIALIZE;

            // This hashes the same centimeter count that equals compares, keeping the
            // equals/hashCode contract.
            result = VehicleProfile.HASH_CODE_COMBINE * result + Math.round(value * PRECISION_FACTOR);

            return result;
        }

        public float getValue() {
            return value;
        }

        public String toString() {
            // Shows two decimals, which is the precision kept by the constructor.
            return String.format("%.2f meters", value);
        }

        @Override
        protected int toCentimeters() {
            // Hundredths of a meter are centimeters: 3.46 meters gives 346.
            return Math.round(value * PRECISION_FACTOR);
        }

        @Override
        protected boolean isMetric() {
            return true;
        }

        @Override
        public void validate(ValidationType dimension) throws InvalidProfileException {
            switch (dimension) {
            case LENGTH:
                // The upper bounds are inclusive, so exactly 50.0, 7.5 or 7.9 meters passes. Zero
                // and negative values always fail.
                if ((getValue() <= 0.0f) || (getValue() > VehicleProfile.LENGTH_MAX_VALUE_METERS)) {
                    throw new InvalidProfileException(
                            String.format("Invalid length of %.2f meters. Must be > 0.0 and <= %.2f.", getValue(),
                                    VehicleProfile.LENGTH_MAX_VALUE_METERS));
                }
                break;
            case WIDTH:
                if ((getValue() <= 0.0f) || (getValue() > VehicleProfile.WIDTH_MAX_VALUE_METERS)) {
                    throw new InvalidProfileException(
                            String.format("Invalid width of %.2f meters. Must be > 0.0 and <= %.2f.", getValue(),
                                    VehicleProfile.WIDTH_MAX_VALUE_METERS));
                }
                break;
            case HEIGHT:
                if ((getValue() <= 0.0f) || (getValue() > VehicleProfile.HEIGHT_MAX_VALUE_METERS)) {
                    throw new InvalidProfileException(
                            String.format("Invalid height of %.2f meters. Must be > 0.0 and <= %.2f.", getValue(),
                                    VehicleProfile.HEIGHT_MAX_VALUE_METERS));
                }
                break;
            default:
                // The default case only requires a positive value.
                if (getValue() <= 0.0f) {
                    throw new InvalidProfileException(String.format("Invalid dimension of %.2f. Must be > 0.0.", getValue()));
                }
            }
        }
    }

    /**
     * Declares a simple container class for a measurement in feet and inches.
     */
    public static final class FeetAndInches extends VehicleDimension implements Serializable {
        /** Serialization version number. */
        public static final long serialVersionUID = 0L;

        /**
         * The dimension number of feet.
         */
        private int feet;

        /**
         * The dimension number of inches.
         */
        private int inches;

        /**
         * Construct a length using feet and inches.
         * 
         * @param feet
         *            the number of feet
         * @param inches
         *            the number of inches
         */
        public FeetAndInches(final int feet, final int inches) {
            // Values are not normalized, so 1 foot 12 inches and 2 feet 0 inches are stored as
            // given. They still count as equal through getInchesOnly.
            this.feet = feet;
            this.inches = inches;
        }

        /**
         * Converts the feet and inches measurement to inches only in order to
         * more easily compare FeetAndInches objects.
         */
        private int getInchesOnly() {
            // For example, 10 feet 6 inches gives 126 inches.
            return (feet * INCHES_PER_FOOT) + inches;
        }

        /**
         * Equality compares total inches, not the separate feet and inches fields.
         */
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            final FeetAndInches compareFeetAndInches;
            try {
                // Any other type makes this cast throw, which is treated as not equal. Because
                // FeetAndInches is final, only exact FeetAndInches instances get past the cast.
                compareFeetAndInches = (FeetAndInches) obj;
            } catch (final ClassCastException cce) {
                return false;
            }

            return getInchesOnly() == compareFeetAndInches.getInchesOnly();
        }

        public int hashCode() {
            int result = VehicleProfile.HASH_CODE_INITIALIZE;

            // This hashes the same total-inch count that equals compares, so forms that are equal
            // hash alike.
            result = VehicleProfile.HASH_CODE_COMBINE * result + getInchesOnly();

            return result;
        }

        /**
         * Gets the number of feet.
         * 
         * @return The dimension of feet.
         */
        public int getFeet() {
            return feet;
        }

        /**
         * Gets the number of inches.
         * 
         * @return The dimension of inches.
         */
        public int getInches() {
            return inches;
        }

        public String toString() {
            return String.format("%d feet %d inches", feet, inches);
        }

        @Override
        protected int toCentimeters() {
            // Converts total inches to meters, then rounds to centimeters. For example, 126 inches
            // / 39.37 = 3.2004 meters, which rounds to 320.
            return (int) Math.round(((feet * INCHES_PER_FOOT + inches) / METERS_TO_INCHES) * 100.0);
        }

        @Override
        protected boolean isMetric() {
            return false;
        }

        @Override
        public void validate(ValidationType dimension) throws InvalidProfileException {
            switch (dimension) {
            case LENGTH:
                // The inches check runs first, so an out-of-range inches value is reported even
                // when feet is also invalid.
                if ((getInches() < VehicleProfile.FAI_INCHES_MIN_VALUE) || (getInches() > VehicleProfile.FAI_INCHES_MAX_VALUE)) {
                    throw new InvalidProfileException(
                            String.format("Invalid length of %d inches. Must be >= %d and <= %d.", getInches(),
                                    VehicleProfile.FAI_INCHES_MIN_VALUE, VehicleProfile.FAI_INCHES_MAX_VALUE));
                } else if ((getFeet() <= 0) || (getFeet() > VehicleProfile.LENGTH_MAX_VALUE_FAI_FEET)
                        || (getFeet() == VehicleProfile.LENGTH_MAX_VALUE_FAI_FEET && getInches() != 0)) {
                    throw new InvalidProfileException(String.format("Invalid length of %d feet. Must be > 0 and <= %d.",
                            getFeet(), VehicleProfile.LENGTH_MAX_VALUE_FAI_FEET));
                }
                break;
            case WIDTH:
                if ((getInches() < VehicleProfile.FAI_INCHES_MIN_VALUE) || (getInches() > VehicleProfile.FAI_INCHES_MAX_VALUE)) {
                    throw new InvalidProfileException(
                            String.format("Invalid width of %d inches. Must be >= %d and <= %d.", getInches(),
                                    VehicleProfile.FAI_INCHES_MIN_VALUE, VehicleProfile.FAI_INCHES_MAX_VALUE));
                } else if ((getFeet() <= 0) || (getFeet() > VehicleProfile.WIDTH_MAX_VALUE_FAI_FEET)
                        || (getFeet() == VehicleProfile.WIDTH_MAX_VALUE_FAI_FEET && getInches() != 0)) {
                    throw new InvalidProfileException(String.format("Invalid width of %d feet. Must be > 0 and <= %d.",
                            getFeet(), VehicleProfile.WIDTH_MAX_VALUE_FAI_FEET));
                }
                break;
            case HEIGHT:
                if ((getInches() < VehicleProfile.FAI_INCHES_MIN_VALUE) || (getInches() > VehicleProfile.FAI_INCHES_MAX_VALUE)) {
                    throw new InvalidProfileException(
                            String.format("Invalid height of %d inches. Must be >= %d and <= %d.", getInches(),
                                    VehicleProfile.FAI_INCHES_MIN_VALUE, VehicleProfile.FAI_INCHES_MAX_VALUE));
                } else if ((getFeet() <= 0) || (getFeet() > VehicleProfile.HEIGHT_MAX_VALUE_FAI_FEET)
                        || (getFeet() == VehicleProfile.HEIGHT_MAX_VALUE_FAI_FEET && getInches() != 0)) {
                    throw new InvalidProfileException(String.format("Invalid height of %d feet. Must be > 0 and <= %d.",
                            getFeet(), VehicleProfile.HEIGHT_MAX_VALUE_FAI_FEET));
                }
                break;
            default:
                if ((getInches() < VehicleProfile.FAI_INCHES_MIN_VALUE) || (getInches() > VehicleProfile.FAI_INCHES_MAX_VALUE)) {
                    throw new InvalidProfileException(String.format(
                            "Invalid dimension of %d inches. Must be >= %d and <= %d.", getInches(),
                            VehicleProfile.FAI_INCHES_MIN_VALUE, VehicleProfile.FAI_INCHES_MAX_VALUE));
                } else if (getFeet() <= 0) {
                    throw new InvalidProfileException(String.format("Invalid dimension of %d feet. Must be > 0.",
                            getFeet()));
                }
            }
        }
    }
}

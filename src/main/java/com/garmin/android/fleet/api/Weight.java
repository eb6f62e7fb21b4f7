package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * This abstract class represents a Weight with units. Weight
 * accepts the following units: pounds, US short tons, kilograms,
 * and metric tons.
 */
public abstract class Weight {

    /**
     * Constant representing the precision of the floating point representation
     * of a weight in tons to be rounded to two places so that it can be
     * reliably compared with other equivalent values.
     */
    private static final float PRECISION_FACTOR = 100.0f;

    /** Represents a Weight in pounds. */
    public static final class Pounds extends Weight implements Serializable {
        /**
         * Serial UUID.
         */
        public static final long serialVersionUID = 0L;

        /** The weight of the vehicle. */
        private int value;

        /**
         * Constructs a Weight object given the amount of weight in pounds.
         *
         * @param value The weight in pounds.
         */
        public Pounds(final int value) {
            // The value is stored as given. Range checks happen only in validate().
            this.value = value;
        }

        /**
         * Two objects of type <code>Pounds</code> are equal if their weights are identical.
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(final Object obj) {
            // Check for identity
            if (this == obj) {
                return true;
            }

            // Check for null
            if (obj == null) {
                return false;
            }

            // Store the object as a Pounds object
            Pounds comparePounds;

            // Check if the object is a Pounds
            // and treat it as such for comparison.
            try {
                // Only another Pounds instance can be equal, so the same weight in another unit is
                // not equal.
                comparePounds = (Pounds) obj;
            } catch (final ClassCastException e) {
                return false;
            }

            // Pounds are whole numbers, so exact integer comparison is enough.
            return value == comparePounds.value;
        }

        /**
         * The hash code is derived from the weight value.
         * <p/>
         * For two objects of type <code>Pounds</code> that are equal, calling the <code>hashCode()
         * </code> method on each will produce the same integer result. However, it is possible for the
         * same hash code to result from two objects of type <code>Pounds</code> that are not equal.
         *
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            int result = VehicleProfile.HASH_CODE_INITIALIZE; // prime value

            // The hash depends only on the value, which keeps it consistent with equals.
            result = VehicleProfile.HASH_CODE_COMBINE * result + value;

            return result;
        }

        /**
         * Gets the value of the weight in pounds.
         *
         * @return The value of the weight.
         */
        public int getValue() {
            return value;
        }

        /**
         * Returns a string representation of Pounds.
         *
         * @return A string representation of Pounds.
         */
        @Override
        public String toString() {
            return String.format("%d pounds", value);
        }

        /**
         * Validates that the weight in pounds is within an acceptable range.
         *
         * @throws InvalidProfileException   Thrown when weight is <= zero or greater than the maximum.
         */
        @Override
        public void validate() throws InvalidProfileException {
            // Zero and negative weights are rejected, and the upper bound is inclusive.
            if (getValue() <= 0 || getValue() > VehicleProfile.WEIGHT_MAX_VALUE_POUNDS) {
                throw new InvalidProfileException(String.format(
                        "Invalid weight of %d pounds. Must be > 0 and <= %d.",
                        getValue(), VehicleProfile.WEIGHT_MAX_VALUE_POUNDS));
            }
        }
    }

    /** Represents a weight in US short tons. */
    public static final class Tons extends Weight implements Serializable {

        /**
         * Serial UUID.
         */
        public static final long serialVersionUID = 0L;

        /** The weight of the vehicle. */
        private float value;

        /**
         * Constructs a Weight given the amount of weight in US short tons.
         *
         * @param value The weight in US short tons.
         */
        public Tons(final float value) {
            // The value of a weight in tons is a floating point value.
            // To compare two instances of tons, the value needs to be
            // rounded off to the 2nd place. This ensures that the
            // internal value will make the floating point comparison
            // to be exact.
            this.value = Math.round(value * PRECISION_FACTOR) / PRECISION_FACTOR;
        }

        /**
         * Two objects of type <code>Tons</code> are equal if all of the following are satisfied:
         * <br/>
         * <ul>
         *     <li>Their weights are identical.</li>
         * </ul>
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(final Object obj) {
            // Check for identity
            if (this == obj) {
                return true;
            }

            // Check for null
            if (obj == null) {
                return false;
            }

            // Store the object as a Tons object
            Tons compareTons;

            // Check if the object is a Tons
            // and treat it as such for comparison.
            try {
                compareTons = (Tons) obj;
            } catch (final ClassCastException e) {
               return false;
            }

           // Both values are compared as whole hundredths, so leftover float error after division
           // cannot split equal weights.
           return Math.round(value * PRECISION_FACTOR) == Math
                   .round(compareTons.value * PRECISION_FACTOR);
        }

       /**
        * The hash code is derived from the weight value rounded to two places.
        * <p/>
        * For two objects of type <code>Tons</code> that are equal, calling the <code>hashCode()</code>
        * method on each will produce the same integer result. However, it is possible for the same
        * hash code to result from two objects of type <code>Tons</code> that are not equal.
        *
        * @see java.lang.Object#hashCode()
        */
       @Override
       public int hashCode() {
            int result = VehicleProfile.HASH_CODE_INITIALIZE; // prime value

            // The hash uses the same hundredths count as equals, so equal Tons objects always hash
            // the same.
            result = VehicleProfile.HASH_CODE_COMBINE * result + (Math.round(value * PRECISION_FACTOR));

            return result;
        }

        /**
         * Gets the value of the weight in US short tons.
         *
         * @return The value of the weight in US short tons.
         */
        public float getValue() {
            return value;
        }

        /**
         * Returns a string representation of Tons.
         *
         * @return A String representation of Tons.
         */
        @Override
        public String toString() {
            // The value is shown to two decimals, matching the stored precision.
            return String.format("%.2f tons", value);
        }

        /**
         * Validates that the weight in US short tons is within an acceptable range.
         *
         * @throws InvalidProfileException   Thrown when the weight is <= zero, greater than the
         *                                   maximum.
         */
        @Override
        public void validate() throws InvalidProfileException {
            // The upper bound is inclusive, and anything at or below zero fails.
            if (getValue() <= 0.0f || getValue() > VehicleProfile.WEIGHT_MAX_VALUE_TONS) {
                throw new InvalidProfileException(String.format(
                        "Invalid weight of %.2f tons. Must be > 0.0 and <= %.2f", getValue(),
                        VehicleProfile.WEIGHT_MAX_VALUE_TONS));
            }
        }
    }

    /** Represents a weight in kilograms. */
    public static final class Kilograms extends Weight implements Serializable {

        /**
         * Serial UUID.
         */
        public static final long serialVersionUID = 0L;

        /** The weight value. */
        private int value;

        /**
         * Construct a Weight using the amount of weight in kilograms.
         *
         * @param value The weight in kilograms.
         */
        public Kilograms(final int value) {
            // Kilograms are whole numbers, and the value is stored without a range check.
            this.value = value;
        }

        /**
         * Two objects of type <code>Kilograms</code> are equal if their weights are identical.
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(final Object obj) {
            // Check for identity
            if (this == obj) {
                return true;
            }

            // Check for null
            if (obj == null) {
                return false;
            }

            // Store the object as a Kilograms object
            Kilograms compareKilograms;

            // Check if the object is a Kilograms
            // and treat it as such for comparison.
            try {
                compareKilograms = (Kilograms) obj;
            } catch (final ClassCastException e) {
                return false;
            }

            // Exact integer comparison is used. A Kilograms object never equals a Pounds or Tons
            // object of the same mass.
            return value == compareKilograms.value;
        }

        /**
         * The hash code is derived from the weight value.
         * <p/>
         * For two objects of type <code>Kilograms</code> that are equal, calling the <code>hashCode()
         * </code> method on each will produce the same integer result. However, it is possible for the
         * same hash code to result from two objects of type <code>Kilograms</code> that are not
         * equal.
         *
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
             int result = VehicleProfile.HASH_CODE_INITIALIZE; // prime value

             // The hash depends only on the value, which keeps it consistent with equals.
             result = VehicleProfile.HASH_CODE_COMBINE * result + value;

             return result;
        }

        /**
         * Gets the value of the weight in kilograms.
         *
         * @return The value of the weight in kilograms.
         */
        public int getValue() {
            return value;
        }

        /**
         * Returns a string representation of Kilograms.
         *
         * @return A string representation of Kilograms.
         */
        @Override
        public String toString() {
            return String.format("%d kilograms", value);
        }

        /**
         * Validates that the weight in kilograms is within an acceptable range.
         *
         * @throws InvalidProfileException   Thrown when the weight is <= zero or greater than the
         *                                   maximum.
         */
        @Override
        public void validate() throws InvalidProfileException {
            // The value must be greater than 0 and at most 1,000,000 kilograms.
            if (getValue() <= 0 || getValue() > VehicleProfile.WEIGHT_MAX_VALUE_KILOGRAMS) {
                throw new InvalidProfileException(String.format(
                        "Invalid weight of %d kilograms. Must be > 0 and <= %d.", getValue(),
                        VehicleProfile.WEIGHT_MAX_VALUE_KILOGRAMS));
            }
       }
    }

      /**
       * Represents a weight in metric tons.
       */
      public static final class MetricTons extends Weight implements Serializable {

          /**
           * Serial UUID.
           */
          public static final long serialVersionUID = 0L;

          /** The weight of the vehicle. */
          private float value;

          /**
           * Constructs a Weight given the amount of weight in metric tons.
           *
           * @param value The weight in metric tons.
           */
          public MetricTons(final float value) {
              // The value of a weight in metric tons is a floating point value.
              // To compare two instances of tons, the value needs to be
              // rounded off to the 2nd place. This will make the floating
              // point comparison to be exact.
              this.value = Math.round(value * PRECISION_FACTOR) / PRECISION_FACTOR;
          }

          /**
           * Two objects of type <code>MetricTons</code> are equal if their weight values are identical.
           *
           * @see java.lang.Object#equals(java.lang.Object)
           */
          @Override
          public boolean equals(final Object obj) {
              // Check for identity
              if (this == obj) {
                  return true;
              }

              // Check for null
              if (obj == null) {
                  return false;
              }

              // Store the object as a MetricTons object
              MetricTons compareMetricTons;

              // Check if the object is a MetricTons
              // and treat it as such for comparison.
              try {
                 compareMetricTons = (MetricTons) obj;
              } catch (final ClassCastException e) {
                 return false;
              }

              // Both values are compared in whole hundredths, as the hash below does.
              return Math.round(value * PRECISION_FACTOR) == Math
                      .round(compareMetricTons.value * PRECISION_FACTOR);
          }

          /**
           * The hash code is derived from the weight value rounded to two places.
           * <p/>
           * For two objects of type <code>MetricTons</code> that are equal, calling the <code>hashCode()
           * </code> method on each will produce the same integer result. However, it is possible for the
           * same hash code to result from two objects of type <code>MetricTons</code> that are not
           * equal.
           *
           * @see java.lang.Object#hashCode()
           */
          @Override
          public int hashCode() {
              int result = VehicleProfile.HASH_CODE_INITIALIZE; // prime value

              // The hash uses the same hundredths count as equals.
              result = VehicleProfile.HASH_CODE_COMBINE * result + (Math.round(value * PRECISION_FACTOR));

              return result;
          }

          /**
           * Gets the value of the weight in metric tons.
           *
           * @return The value of the weight in metric tons.
           */
          public float getValue() {
              return value;
          }

          /**
           * Returns a string representation of MetricTons.
           *
           * @return A string representation of MetricTons.
           */
          @Override
          public String toString() {
              return String.format("%.2f metric tons", value);
          }

          /**
           * Validates that the weight in metric tons is within an acceptable range.
           *
           * @throws InvalidProfileException   Thrown when the weight is <= zero or greater than the
           *                                   maximum.
           */
          @Override
          public void validate() throws InvalidProfileException {
              // The value must be greater than 0 and at most 1060 metric tons.
              if (getValue() <= 0.0f || getValue() > VehicleProfile.WEIGHT_MAX_VALUE_METRIC_TONS) {
                  throw new InvalidProfileException(String.format(
                   "Invalid weight of %.2f metric tons. Must be > 0.0 and <= %.2f.", getValue(),
                      VehicleProfile.WEIGHT_MAX_VALUE_METRIC_TONS));
              }
          }
      }

    /**
     * Validates that the weight is within an acceptable range.
     *
     * @throws InvalidProfileException   Thrown when the weight is <= zero or greater than the maximum
     *                                   value.
     */
    public abstract void validate() throws InvalidProfileException;
}

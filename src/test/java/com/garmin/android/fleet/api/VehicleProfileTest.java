/*
 * Exercises the truck and bus profile classes through validate, equals, hashCode and toString.
 * Each test starts from truck(), a valid 53 ft by 8 ft 6 in by 13 ft 6 in, 80,000 lb profile. It
 * changes one field at a time and expects validate either to pass or to throw
 * InvalidProfileException through assertInvalid. The profile is mutated in place, so a field is
 * set back before the next one is tried, and each failure then comes from the field under test.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.EnumSet;

/** Truck and bus profiles: validation, dimensions and weights, equality, materials and advisories. */
public class VehicleProfileTest {

    /**
     * Returns a new profile on every call, so a test can mutate one and still compare it with an
     * untouched truck().
     */
    private static TruckProfile truck() {
        return new TruckProfile("Truck", new VehicleDimension.FeetAndInches(53, 0), new VehicleDimension.FeetAndInches(8, 6),
                new VehicleDimension.FeetAndInches(13, 6), new Weight.Pounds(80000));
    }

    /**
     * Passes only when validate throws InvalidProfileException; a normal return or another
     * exception type fails the test.
     */
    private static void assertInvalid(VehicleProfile profile) {
        assertThrows(InvalidProfileException.class, profile::validate);
    }

    @Test
    public void validatesNamesTypesAxlesAndIdentifiers() throws Exception {
        TruckProfile profile = truck();
        profile.validate();
        // An empty name is rejected, a name one character over PROFILE_NAME_MAX_LENGTH is
        // rejected, and one of exactly that length passes, so the limit is inclusive.
        profile.setName("");
        assertInvalid(profile);
        profile.setName("n".repeat(VehicleProfile.PROFILE_NAME_MAX_LENGTH + 1));
        assertInvalid(profile);
        profile.setName("n".repeat(VehicleProfile.PROFILE_NAME_MAX_LENGTH));
        profile.validate();

        // A truck profile refuses the BUS type but accepts STRAIGHT_TRUCK, which makes the profile
        // valid again for the axle checks.
        profile.setVehicleType(VehicleTypes.BUS);
        assertInvalid(profile);
        profile.setVehicleType(VehicleTypes.STRAIGHT_TRUCK);
        // One axle and one axle above MAX_NUM_AXLES are both expected to fail; UNKNOWN_NUM_AXLES
        // is accepted just after.
        for (int axles : new int[] {1, TruckProfile.MAX_NUM_AXLES + 1}) {
            profile.setNumberOfAxles(axles);
            assertInvalid(profile);
        }
        profile.setNumberOfAxles(TruckProfile.UNKNOWN_NUM_AXLES);
        // A VIN and a tractor number at exactly their maximum lengths pass, like the name limit.
        profile.setTractorVin("V".repeat(TruckProfile.TRACTOR_VIN_MAX_LENGTH));
        profile.setTractorNumber("T".repeat(TruckProfile.TRACTOR_NUMBER_MAX_LENGTH));
        profile.validate();
        // One character over TRAILER_NUMBER_MAX_LENGTH fails, and then the VIN is pushed one over
        // its own limit.
        profile.setTrailerNumber("R".repeat(TruckProfile.TRAILER_NUMBER_MAX_LENGTH + 1));
        assertInvalid(profile);
        profile.setTrailerNumber(null);
        profile.setTractorVin("V".repeat(TruckProfile.TRACTOR_VIN_MAX_LENGTH + 1));
        assertInvalid(profile);

        // A bus in metric units validates, but not with the TRACTOR type, and a TruckProfile built
        // with no arguments is expected to fail.
        BusProfile bus = new BusProfile("Bus", new VehicleDimension.Meters(12), new VehicleDimension.Meters(2.5f),
                new VehicleDimension.Meters(3.5f), new Weight.MetricTons(18));
        bus.validate();
        bus.setVehicleType(VehicleTypes.TRACTOR);
        assertInvalid(bus);
        assertInvalid(new TruckProfile());
    }

    @Test
    public void checksEachDimensionAndWeightUnit() throws Exception {
        TruckProfile profile = truck();
        // The truck accepts 164 ft 0 in of length, 7.5 m of width and 25 ft of height, with units
        // mixed within one profile.
        profile.setLength(new VehicleDimension.FeetAndInches(164, 0));
        profile.setWidth(new VehicleDimension.Meters(7.5f));
        profile.setHeight(new VehicleDimension.FeetAndInches(25, 0));
        profile.validate();
        // Each of these is rejected: one inch over 164 ft, 13 in the inch field, 50.1 m (above the
        // roughly 49.99 m of the 164 ft that passed), and zero.
        VehicleDimension[] badLengths = {new VehicleDimension.FeetAndInches(164, 1), new VehicleDimension.FeetAndInches(10, 13),
                new VehicleDimension.Meters(50.1f), new VehicleDimension.Meters(0)};
        for (VehicleDimension length : badLengths) {
            profile.setLength(length);
            assertInvalid(profile);
        }
        profile.setLength(new VehicleDimension.Meters(16));
        // A width of 7.6 m and a height of 8 m fail, where 7.5 m and 25 ft (7.62 m) passed.
        profile.setWidth(new VehicleDimension.Meters(7.6f));
        assertInvalid(profile);
        profile.setWidth(new VehicleDimension.FeetAndInches(8, 0));
        profile.setHeight(new VehicleDimension.Meters(8));
        assertInvalid(profile);
        profile.setHeight(new VehicleDimension.Meters(4));

        // Zero pounds is rejected, as is one over the pound and kilogram WEIGHT_MAX_VALUE
        // constants, 1200 tons and 1061 metric tons.
        Weight[] badWeights = {new Weight.Pounds(0), new Weight.Pounds(VehicleProfile.WEIGHT_MAX_VALUE_POUNDS + 1),
                new Weight.Kilograms(VehicleProfile.WEIGHT_MAX_VALUE_KILOGRAMS + 1), new Weight.Tons(1200),
                new Weight.MetricTons(1061)};
        for (Weight weight : badWeights) {
            profile.setGrossWeight(weight);
            assertInvalid(profile);
        }
        profile.setGrossWeight(new Weight.Tons(40));
        // The maximum weight per axle is checked too: zero kilograms fails and 9000 kilograms
        // passes.
        profile.setMaxWeightPerAxle(new Weight.Kilograms(0));
        assertInvalid(profile);
        profile.setMaxWeightPerAxle(new Weight.Kilograms(9000));
        profile.validate();
        // 250 cm is about 98.4 in, which gives 8 ft 2 in when the flag is false and 2.5 m when it
        // is true.
        assertEquals(new VehicleDimension.FeetAndInches(8, 2), VehicleProfile.fromCentimeters(250, false));
        assertEquals(new VehicleDimension.Meters(2.5f), VehicleProfile.fromCentimeters(250, true));
    }

    @Test
    public void comparesProfilesWithAllAdvisoriesEitherWay() {
        TruckProfile all = truck();
        // One profile gets AUDIBLE_ADVISORIES_ALL and the other gets every other advisory one by
        // one; the two must be equal and have equal hash codes.
        all.addAudibleAdvisory(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL);
        TruckProfile each = truck();
        for (TruckAudibleAdvisories advisory : EnumSet.complementOf(EnumSet.of(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL))) {
            each.addAudibleAdvisory(advisory);
        }
        assertTrue(each.isAllAudibleAdvisoriesSet());
        assertEquals(all, each);
        assertEquals(all.hashCode(), each.hashCode());

        // Dropping STEEP_GRADE from the set built one by one breaks that equality.
        each.removeAudibleAdvisory(TruckAudibleAdvisories.STEEP_GRADE);
        assertNotEquals(all, each);
        TruckProfile typed = truck();
        // Setting the first truck type keeps the profile equal to a fresh truck, but two trailers
        // make it differ.
        typed.setTruckType(TruckTypes.values()[0]);
        assertEquals(truck(), typed);
        typed.setNumTrailers(TruckTrailers.TRAILERS_TWO);
        assertNotEquals(truck(), typed);
        TruckProfile unset = truck();
        // Clearing trailers with null and calling setNumTrailers(false, 12) are expected to give
        // the same hash code, and toString prints the latter as trailers=null.
        unset.setNumTrailers(null);
        typed.setNumTrailers(false, 12);
        assertEquals(unset.hashCode(), typed.hashCode());
        assertTrue(typed.toString().contains("trailers=null"));
    }

    @Test
    public void carriesHazardousMaterialsAsABitmask() {
        TruckProfile profile = truck();
        // The constants at index 0 and 2 set bits 0 and 2, which gives 0b101.
        profile.addHazardousMaterials(TruckHazardousMaterials.values()[0]);
        profile.addHazardousMaterials(TruckHazardousMaterials.values()[2]);
        assertEquals(0b101, profile.getHazMatBitmask());
        TruckProfile copy = truck();
        // Feeding the bitmask back through setMultipleHazMat rebuilds the same set and an equal
        // profile.
        copy.setMultipleHazMat(profile.getHazMatBitmask());
        assertEquals(profile.getHazardousMaterials(), copy.getHazardousMaterials());
        assertEquals(profile, copy);
        // An index equal to the number of constants, one past the last, leaves no material set,
        // and toString shows this as hazMat=EMPTY.
        copy.setSingleHazMat(TruckHazardousMaterials.values().length);
        assertEquals(0, copy.getHazardousMaterialsCount());
        assertTrue(copy.toString().contains("hazMat=EMPTY"));
    }
}

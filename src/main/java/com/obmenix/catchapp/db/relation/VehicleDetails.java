/*
 * Holds one vehicle's data as three nested value groups under a vehicle id: a few identity
 * strings, a long list of descriptive strings, and a long list of yes/no equipment flags. The
 * usual path starts with a DetailsResponse: the outer constructor reads the id from it and hands
 * the same response to each nested class's constructor, which copies its own share of values into
 * fields through its setters. The other two outer constructors start with three empty groups that
 * callers fill later through setters. No method converts, validates or cross-checks a value, so
 * what arrives is what is stored.
 */
package com.obmenix.catchapp.db.relation;

import com.obmenix.catchapp.network.model.vehicle.details.DetailsResponse;

/**
 * Mutable and without any synchronisation: each of the four outer fields has a public setter, and
 * each nested group hands out its fields through plain getters and setters. An instance shared
 * between threads therefore needs coordination from its callers.
 */
public class VehicleDetails {

    /**
     * Null after the no-argument constructor. It is set by the String constructor or copied from
     * the response, with no check on format, emptiness or uniqueness.
     */
    private String vehicleId;
    /**
     * Non-null right after any of the three constructors, since each one stores a fresh General.
     * Only an explicit setGeneral(null) can make getGeneral return null.
     */
    private General general;
    /**
     * Same rule as general: every constructor stores a new Details, either empty or filled from a
     * response. It only becomes null if a caller passes null to setDetails.
     */
    private Details details;
    /**
     * Every constructor stores a new Equipment here. The empty one reads false for every flag,
     * which cannot be told apart from an Equipment whose flags were all copied as false.
     */
    private Equipment equipment;

    /**
     * Constructor.
     */
    public VehicleDetails() {
        //init objects:
        this.setGeneral(new General());
        // Building the groups here lets a caller write getDetails().setVin(...) on a freshly made
        // object without a null check. The String constructor relies on this through its call to
        // this().
        this.setDetails(new Details());
        // Equipment's no-argument constructor leaves every boolean at Java's default of false. A
        // new empty instance therefore reads as "no equipment" rather than "unknown", because a
        // primitive flag has no unset state.
        this.setEquipment(new Equipment());
    }

    /**
     * Getter.
     *
     * @return details
     */
    public Details getDetails() {
        // Returns the stored reference itself, not a copy. Changes made through it, for example
        // getDetails().setDoors(...), change this object's data directly and are seen by every
        // other holder of the same VehicleDetails.
        return details;
    }

    /**
     * Getter.
     *
     * @return equipment
     */
    public Equipment getEquipment() {
        // Has the same shared-reference behaviour as getDetails. Flags toggled on the returned
        // Equipment show up in this VehicleDetails immediately, with no separate save step in this
        // class.
        return equipment;
    }

    /**
     * Getter.
     *
     * @return general
     */
    public General getGeneral() {
        // Returns the live General instance. Editing its brand or model only needs this getter,
        // while swapping the whole group for another object needs setGeneral.
        return general;
    }

    /**
     * Getter.
     *
     * @return vehicleId
     */
    public String getVehicleId() {
        // May be null when the object came from the no-argument constructor and setVehicleId was
        // never called. Callers that use the id as a key must handle that case themselves.
        return vehicleId;
    }

    /**
     * Setter.
     *
     * @param details detail object
     */
    public void setDetails(Details details) {
        // Replaces the whole Details group. The previous instance is no longer referenced from
        // here, and any fields set on it are lost from this object; null is stored as is.
        this.details = details;
    }

    /**
     * Setter.
     *
     * @param equipment equipment object
     */
    public void setEquipment(Equipment equipment) {
        // Swaps the whole Equipment group; nothing merges old and new flags. To change a single
        // flag, use getEquipment() and its setter instead.
        this.equipment = equipment;
    }

    /**
     * Setter.
     *
     * @param general general object
     */
    public void setGeneral(General general) {
        // Replaces the General group outright, accepting null. The id and the other two groups are
        // left untouched, so they can come from different sources.
        this.general = general;
    }

    /**
     * Setter.
     *
     * @param vehicleId vehicle id
     */
    public void setVehicleId(String vehicleId) {
        // Stores the id exactly as given. There is no trimming, no empty-text check and no guard
        // against changing the id after the groups were filled from a response with another id.
        this.vehicleId = vehicleId;
    }

    /**
     * Constructor.
     */
    public VehicleDetails(String vehicleId){
        // Java requires this() to be the first statement, and it is what builds the three empty
        // groups. Without it the groups would stay null and the getters would hand out null to
        // callers.
        this();
        // Only the id differs from the no-argument case. Every group still holds default values,
        // null strings and false flags, until its setters are used.
        this.setVehicleId(vehicleId);
    }

    /**
     * Constructor.
     */
    public VehicleDetails(DetailsResponse response){
        // This constructor does not call this(), so no empty groups are built first; each group is
        // created directly from the response. A null response fails here with a
        // NullPointerException before any field is assigned.
        this.setVehicleId(response.getVehicleId());
        // The same response object goes to each nested constructor, and each reads only the
        // getters for its own fields. General, for instance, takes brand, model, variant and the
        // two first-registration parts.
        this.setGeneral(new General(response));
        // Details copies its string values one by one. If the response returns null for one of
        // them, that field simply holds null, since nothing substitutes a default.
        this.setDetails(new Details(response));
        // Equipment copies booleans from the response's is-getters. These are primitive copies, so
        // later changes to the response object do not reach this VehicleDetails.
        this.setEquipment(new Equipment(response));
    }

    /** -------------------------------------------------------------------
     * Vehicle General Object inner class
     */
    public static class General {
        /**
         * Brand, model and model variant are free text, kept exactly as received. Two vehicles
         * with the same brand written differently will not compare equal here.
         */
        private String brand;
        private String model;
        private String modelVariant;
        /**
         * First registration is kept as two separate strings rather than one date value. No
         * parsing happens, so a month given as "3" or "03" is stored exactly as received.
         */
        private String firstRegistrationMonth;
        /**
         * Paired with firstRegistrationMonth. A caller that needs a combined value must join the
         * two parts itself and handle either part being null.
         */
        private String firstRegistrationYear;

        /**
         * Leaves all five strings null. VehicleDetails() uses it so the outer object has a
         * non-null General before any data arrives.
         */
        public General(){}

        /**
         * Getters
         */
        public String getBrand() {
            // All General getters return the raw stored string. Callers must handle null for any
            // field that neither the response nor a setter has supplied.
            return brand;
        }
        /**
         * The month and year getters are independent. Nothing ensures that both are set or both
         * are null, so one may be present without the other.
         */
        public String getFirstRegistrationMonth() {
            return firstRegistrationMonth;
        }
        public String getFirstRegistrationYear() {
            return firstRegistrationYear;
        }
        /**
         * Model and model variant are separate strings with no check tying a variant to its model.
         */
        public String getModel() {
            return model;
        }
        public String getModelVariant() {
            return modelVariant;
        }

        /**
         * Setters
         */
        public void setBrand(String brand) {
            // The General setters take any string, including null or empty. They overwrite the
            // previous value without checks, and none of them touches another field.
            this.brand = brand;
        }
        /**
         * The month and year setters can be called separately. Setting only one leaves the other
         * at its previous value, which may be null.
         */
        public void setFirstRegistrationMonth(String firstRegistrationMonth) {
            this.firstRegistrationMonth = firstRegistrationMonth;
        }
        public void setFirstRegistrationYear(String firstRegistrationYear) {
            this.firstRegistrationYear = firstRegistrationYear;
        }
        public void setModel(String model) {
            this.model = model;
        }
        public void setModelVariant(String modelVariant) {
            this.modelVariant = modelVariant;
        }

        /**
         * Constructor.
         */
        public General(DetailsResponse response){
            // Reads five response getters in a fixed order. The order has no effect, because each
            // setter writes its own field and none reads another. A null response throws a
            // NullPointerException on the first call.
            this.setBrand(response.getBrand());
            this.setModel(response.getModel());
            this.setModelVariant(response.getModelVariant());
            // Copies the month and year as two separate values, keeping the same split as the
            // fields and applying no format check.
            this.setFirstRegistrationMonth(response.getFirstRegistrationMonth());
            this.setFirstRegistrationYear(response.getFirstRegistrationYear());
        }
    }

    /** ------------------------------------------------------------------
     * Vehicle details Object inner class
     */
    public static class Details {
        /**
         * Every attribute in this group is a String, even ones that look numeric such as doors,
         * kilometre, power or seatsNumber. The class never parses numbers and keeps units and
         * formatting exactly as received.
         */
        private String interior;
        private String doors;
        private String modelSeries;
        /**
         * Stored as received, with no length or character check. It is copied from the response's
         * getVin like the other strings.
         */
        private String vin;
        /**
         * Power and powerUnit are stored apart, so showing a power figure needs both. For example,
         * a power of "110" means nothing without the unit string held in powerUnit.
         */
        private String power;
        private String description;
        /**
         * Production month and year follow the same two-string split as first registration in
         * General, and neither part is parsed.
         */
        private String producedMonth;
        private String producedYear;
        private String producedFor;
        /**
         * Examination month and year are again two free strings. Nothing compares them with the
         * production or registration values.
         */
        private String vehicleExaminationsMonth;
        private String vehicleExaminationsYear;
        private String vehicleType;
        /**
         * Mileage is kept as text, so sorting by this field sorts alphabetically. For example,
         * "9000" sorts after "10000" because "9" follows "1".
         */
        private String kilometre;
        private String colorManufacturer;
        private String equipmentLine;
        private String seatsNumber;
        private String energyEfficiencyClass;
        private String headlight;
        private String internNumber;
        private String numberOfOwners;
        private String airCondition;
        private String breakdownService;
        private String category;
        private String dayHeadlight;
        /**
         * Displacement is text like the other numeric-looking fields. Any unit or separator in it
         * comes from the response.
         */
        private String displacement;
        private String slidingDoor;
        /**
         * Filled from the response getter getCo2Emmisions, whose name differs from this field's
         * name. A search by field name alone will not find that link.
         */
        private String co2Emissions;
        private String transmission;
        private String curveLight;
        private String powerUnit;
        private String interiorColor;
        private String trailerHitch;
        private String color;
        private String airBags;
        /**
         * The three fuel-consumption values (out of town, combined, in town) are independent
         * strings. The combined value is copied, not computed from the other two.
         */
        private String fuelConsumptionOutOfTown;
        /**
         * Filled from the response getter getEmmisionClass, not from a getter with this field's
         * exact name.
         */
        private String emissionClass;
        private String fuelConsumptionCombined;
        private String environmentBadge;
        private String fuel;
        private String fuelConsumptionInTown;

        /**
         * Leaves every one of the forty fields null. VehicleDetails() relies on it to give callers
         * a non-null Details to fill.
         */
        public Details(){}

        /**
         * Getters
         */
        public String getAirBags() {
            // The Details getters return the stored reference, which is null until a setter or the
            // response constructor assigns a value.
            return airBags;
        }
        public String getAirCondition() {
            return airCondition;
        }
        public String getBreakdownService() {
            return breakdownService;
        }
        public String getCategory() {
            return category;
        }
        public String getCo2Emissions() {
            return co2Emissions;
        }
        public String getColor() {
            return color;
        }
        public String getColorManufacturer() {
            return colorManufacturer;
        }
        public String getCurveLight() {
            return curveLight;
        }
        public String getDayHeadlight() {
            return dayHeadlight;
        }
        /**
         * The description is free text copied last by the response constructor; no length limit
         * applies here.
         */
        public String getDescription() {
            return description;
        }
        public String getDisplacement() {
            return displacement;
        }
        public String getDoors() {
            return doors;
        }
        public String getEmissionClass() {
            return emissionClass;
        }
        public String getEnergyEfficiencyClass() {
            return energyEfficiencyClass;
        }
        public String getEnvironmentBadge() {
            return environmentBadge;
        }
        public String getEquipmentLine() {
            return equipmentLine;
        }
        public String getFuel() {
            return fuel;
        }
        public String getFuelConsumptionCombined() {
            return fuelConsumptionCombined;
        }
        public String getFuelConsumptionInTown() {
            return fuelConsumptionInTown;
        }
        public String getFuelConsumptionOutOfTown() {
            return fuelConsumptionOutOfTown;
        }
        public String getHeadlight() {
            return headlight;
        }
        public String getInterior() {
            return interior;
        }
        public String getInteriorColor() {
            return interiorColor;
        }
        public String getInternNumber() {
            return internNumber;
        }
        /**
         * Returns the mileage text unchanged. Callers doing arithmetic must parse it and handle
         * null or non-numeric content.
         */
        public String getKilometre() {
            return kilometre;
        }
        public String getModelSeries() {
            return modelSeries;
        }
        public String getNumberOfOwners() {
            return numberOfOwners;
        }
        /**
         * Returns only the number part as stored; pair it with getPowerUnit to show a complete
         * value.
         */
        public String getPower() {
            return power;
        }
        public String getPowerUnit() {
            return powerUnit;
        }
        public String getProducedFor() {
            return producedFor;
        }
        public String getProducedMonth() {
            return producedMonth;
        }
        public String getProducedYear() {
            return producedYear;
        }
        public String getSeatsNumber() {
            return seatsNumber;
        }
        public String getSlidingDoor() {
            return slidingDoor;
        }
        public String getTrailerHitch() {
            return trailerHitch;
        }
        public String getTransmission() {
            return transmission;
        }
        public String getVehicleExaminationsMonth() {
            return vehicleExaminationsMonth;
        }
        public String getVehicleExaminationsYear() {
            return vehicleExaminationsYear;
        }
        public String getVehicleType() {
            return vehicleType;
        }
        /**
         * Returns the stored text exactly, with no normalisation of case or spacing.
         */
        public String getVin() {
            return vin;
        }

        /**
         * Setters
         */
        public void setAirBags(String airBags) {
            // No Details setter depends on another, so fields can be filled in any order or left
            // unset. Each one accepts null.
            this.airBags = airBags;
        }
        public void setAirCondition(String airCondition) {
            this.airCondition = airCondition;
        }
        public void setBreakdownService(String breakdownService) {
            this.breakdownService = breakdownService;
        }
        public void setCategory(String category) {
            this.category = category;
        }
        public void setCo2Emissions(String co2Emissions) {
            this.co2Emissions = co2Emissions;
        }
        public void setColor(String color) {
            this.color = color;
        }
        public void setColorManufacturer(String colorManufacturer) {
            this.colorManufacturer = colorManufacturer;
        }
        public void setCurveLight(String curveLight) {
            this.curveLight = curveLight;
        }
        public void setDayHeadlight(String dayHeadlight) {
            this.dayHeadlight = dayHeadlight;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }
        public void setDoors(String doors) {
            this.doors = doors;
        }
        public void setEmissionClass(String emissionClass) {
            this.emissionClass = emissionClass;
        }
        public void setEnergyEfficiencyClass(String energyEfficiencyClass) {
            this.energyEfficiencyClass = energyEfficiencyClass;
        }
        public void setEnvironmentBadge(String environmentBadge) {
            this.environmentBadge = environmentBadge;
        }
        public void setEquipmentLine(String equipmentLine) {
            this.equipmentLine = equipmentLine;
        }
        public void setFuel(String fuel) {
            this.fuel = fuel;
        }
        public void setFuelConsumptionCombined(String fuelConsumptionCombined) {
            this.fuelConsumptionCombined = fuelConsumptionCombined;
        }
        public void setFuelConsumptionInTown(String fuelConsumptionInTown) {
            this.fuelConsumptionInTown = fuelConsumptionInTown;
        }
        public void setFuelConsumptionOutOfTown(String fuelConsumptionOutOfTown) {
            this.fuelConsumptionOutOfTown = fuelConsumptionOutOfTown;
        }
        public void setHeadlight(String headlight) {
            this.headlight = headlight;
        }
        public void setInterior(String interior) {
            this.interior = interior;
        }
        public void setInteriorColor(String interiorColor) {
            this.interiorColor = interiorColor;
        }
        public void setInternNumber(String internNumber) {
            this.internNumber = internNumber;
        }
        /**
         * Takes the mileage as text. Passing a formatted string keeps that formatting, because
         * nothing strips separators.
         */
        public void setKilometre(String kilometre) {
            this.kilometre = kilometre;
        }
        public void setModelSeries(String modelSeries) {
            this.modelSeries = modelSeries;
        }
        public void setNumberOfOwners(String numberOfOwners) {
            this.numberOfOwners = numberOfOwners;
        }
        /**
         * Sets only the number part; setPowerUnit must be called separately if the unit changes.
         */
        public void setPower(String power) {
            this.power = power;
        }
        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }
        public void setProducedFor(String producedFor) {
            this.producedFor = producedFor;
        }
        public void setProducedMonth(String producedMonth) {
            this.producedMonth = producedMonth;
        }
        public void setProducedYear(String producedYear) {
            this.producedYear = producedYear;
        }
        public void setSeatsNumber(String seatsNumber) {
            this.seatsNumber = seatsNumber;
        }
        public void setSlidingDoor(String slidingDoor) {
            this.slidingDoor = slidingDoor;
        }
        public void setTrailerHitch(String trailerHitch) {
            this.trailerHitch = trailerHitch;
        }
        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }
        public void setVehicleExaminationsMonth(String vehicleExaminationsMonth) {
            this.vehicleExaminationsMonth = vehicleExaminationsMonth;
        }
        public void setVehicleExaminationsYear(String vehicleExaminationsYear) {
            this.vehicleExaminationsYear = vehicleExaminationsYear;
        }
        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }
        /**
         * Accepts any string as the VIN, including null or empty, with no format check.
         */
        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Constructor.
         */
        public Details(DetailsResponse response){
            // Fills all forty fields from the response in one pass. Whatever each getter returns,
            // including null, is stored unchanged. The order of calls has no effect because no
            // setter reads another field.
            this.setCategory(response.getCategory());
            this.setVehicleType(response.getVehicleType());
            this.setEquipmentLine(response.getEquipmentLine());
            this.setModelSeries(response.getModelSeries());
            this.setKilometre(response.getKilometre());
            this.setProducedMonth(response.getProducedMonth());
            this.setProducedYear(response.getProducedYear());
            this.setDoors(response.getDoors());
            this.setSlidingDoor(response.getSlidingDoor());
            this.setSeatsNumber(response.getSeatsNumber());
            this.setProducedFor(response.getProducedFor());
            this.setTransmission(response.getTransmission());
            this.setDisplacement(response.getDisplacement());
            // Power and its unit are read in two consecutive calls, so both come from the same
            // response.
            this.setPower(response.getPower());
            this.setPowerUnit(response.getPowerUnit());
            this.setFuel(response.getFuel());
            this.setColor(response.getColor());
            this.setColorManufacturer(response.getColorManufacturer());
            this.setNumberOfOwners(response.getNumberOfOwners());
            // The three consumption values are copied as three separate strings with no
            // cross-check between them.
            this.setFuelConsumptionInTown(response.getFuelConsumptionInTown());
            this.setFuelConsumptionOutOfTown(response.getFuelConsumptionOutOfTown());
            this.setFuelConsumptionCombined(response.getFuelConsumptionCombined());
            // Reads getCo2Emmisions; that response getter name must stay in step with this call if
            // the response class changes.
            this.setCo2Emissions(response.getCo2Emmisions());
            this.setEnergyEfficiencyClass(response.getEnergyEfficiencyClass());
            // Reads getEmmisionClass from the response; the names on the two sides differ, so keep
            // this pairing when renaming either one.
            this.setEmissionClass(response.getEmmisionClass());
            this.setEnvironmentBadge(response.getEnvironmentBadge());
            this.setVehicleExaminationsMonth(response.getVehicleExaminationsMonth());
            this.setVehicleExaminationsYear(response.getVehicleExaminationsYear());
            this.setInternNumber(response.getInternNumber());
            // The VIN is copied like any other string, with no format check.
            this.setVin(response.getVin());
            this.setTrailerHitch(response.getTrailerHitch());
            this.setAirCondition(response.getAirCondition());
            this.setAirBags(response.getAirBags());
            this.setDayHeadlight(response.getDayHeadlight());
            this.setHeadlight(response.getHeadlight());
            // Reads getCurvelight, whose casing differs from the curveLight field and its setter.
            this.setCurveLight(response.getCurvelight());
            this.setBreakdownService(response.getBreakdownService());
            this.setInterior(response.getInterior());
            this.setInteriorColor(response.getInteriorColor());
            // The last of the forty assignments; after this call every field holds the response's
            // value or null.
            this.setDescription(response.getDescription());
        }
    }

    /** --------------------------------------------------------------------------------
     * Vehicle equipment/options Object inner class
     */
    public static class Equipment {
        /**
         * Every flag is a primitive boolean, so there is no third state for "unknown": false
         * covers both "reported absent" and "never set".
         */
        private boolean abs;
        private boolean accidentVehicle;
        private boolean airSuspension;
        private boolean alarmSystem;
        private boolean allWeatherTires;
        private boolean allWheelDrive;
        private boolean alloyWheels;
        private boolean ambientLighting;
        private boolean androidAuto;
        private boolean appleCarPlay;
        private boolean armrest;
        private boolean automaticStartOrStop;
        private boolean automaticallyDimmingInsideMirror;
        private boolean blindSpotAssistant;
        private boolean bluetooth;
        private boolean camera;
        private boolean camera360;
        private boolean cdPlayer;
        private boolean centralLockingSystem;
        private boolean checkbookMaintained;
        private boolean cruiseControl;
        private boolean dabRadio;
        private boolean damaged;
        private boolean distanceWarning;
        private boolean drowsinessWarning;
        private boolean electricImmobiliser;
        private boolean electricRearSeatAdjustment;
        private boolean electricSeatAdjustment;
        private boolean electricSideMirrors;
        private boolean electricTailgate;
        private boolean electricWindows;
        private boolean emergencyBrakeAssistant;
        private boolean emergencyCallSystem;
        private boolean esp;
        private boolean fogLights;
        private boolean foldablePassengerSeat;
        /**
         * front and rear are plain flags copied from isFront and isRear on the response, with no
         * other meaning given in this class.
         */
        private boolean front;
        private boolean fullyDigitalInstrumentCluster;
        private boolean glareFreeHighBeam;
        private boolean handicappedFriendly;
        private boolean handsFreeKit;
        private boolean headUpDisplay;
        private boolean headlightCleaning;
        private boolean heatedSteeringWheel;
        private boolean heatedWindshield;
        private boolean highBeamAssistant;
        private boolean hillStartAssistant;
        /**
         * Copied from the response's isHuNew and exposed through isHuNew and setHuNew.
         */
        private boolean huNew;
        /**
         * This field name starts with a capital I, unlike the others. Its accessors are
         * isIisofixPassengerSeat and setIisofixPassengerSeat, and the setter's parameter starts
         * with a lowercase i.
         */
        private boolean IisofixPassengerSeat;
        private boolean inductionChargingForMobilePhones;
        private boolean integratedMusicStreaming;
        /**
         * Separate from IisofixPassengerSeat; the two flags are copied from two different response
         * getters and nothing links them.
         */
        private boolean isofix;
        private boolean keylessCentralLockingSystem;
        private boolean laneKeepingAssistant;
        private boolean leatherSteeringWheel;
        private boolean lightSensor;
        private boolean luggageCompartmentPartition;
        private boolean lumbarSupport;
        private boolean massageSeats;
        /**
         * Reached through isMetallic and setMetallic, whose names do not match this field's
         * spelling. A search for the field name will not find those accessors.
         */
        private boolean metalic;
        private boolean multifunctionalSteeringWheel;
        private boolean navigationSystem;
        private boolean nightVisionAssistant;
        private boolean nonSmokingVehicle;
        private boolean onBoardComputer;
        private boolean panoramicRoof;
        private boolean parkingHeater;
        private boolean particleFilter;
        private boolean powerSteering;
        private boolean rainSensor;
        private boolean rear;
        private boolean rearSeatHeating;
        private boolean roofRails;
        private boolean seatHeating;
        private boolean seatVentilation;
        private boolean selfSteeringSystems;
        private boolean shiftPaddles;
        private boolean skiBag;
        private boolean smokingPackage;
        private boolean soundSystem;
        private boolean speedLimiter;
        private boolean sportsPackage;
        private boolean sportsSeats;
        private boolean sportsSuspension;
        private boolean steelRims;
        /**
         * A flag like any other here. Nothing ties it to damaged or accidentVehicle, so all three
         * can be true at once.
         */
        private boolean suitableForDriving;
        private boolean summerTires;
        private boolean sunroof;
        private boolean taxi;
        private boolean tirePressureControl;
        private boolean touchscreen;
        private boolean tractionControl;
        private boolean trafficSignRecognition;
        private boolean tunerRadio;
        private boolean tv;
        private boolean usb;
        private boolean voiceControl;
        private boolean warranty;
        private boolean winterPackage;
        private boolean winterTires;
        private boolean wlanOrWifiHotspot;

        /**
         * Leaves every flag false. VehicleDetails() uses it so getEquipment() returns a usable
         * object before any data arrives.
         */
        public Equipment(){}

        /**
         * Getters
         */
        public boolean isAbs() {
            // The Equipment getters use the is prefix and return the stored primitive, so they
            // never return null and never throw.
            return abs;
        }
        public boolean isAccidentVehicle() {
            return accidentVehicle;
        }
        public boolean isAirSuspension() {
            return airSuspension;
        }
        public boolean isAlarmSystem() {
            return alarmSystem;
        }
        public boolean isAllWeatherTires() {
            return allWeatherTires;
        }
        public boolean isAllWheelDrive() {
            return allWheelDrive;
        }
        public boolean isAlloyWheels() {
            return alloyWheels;
        }
        public boolean isAmbientLighting() {
            return ambientLighting;
        }
        public boolean isAndroidAuto() {
            return androidAuto;
        }
        public boolean isAppleCarPlay() {
            return appleCarPlay;
        }
        public boolean isArmrest() {
            return armrest;
        }
        public boolean isAutomaticStartOrStop() {
            return automaticStartOrStop;
        }
        public boolean isAutomaticallyDimmingInsideMirror() {
            return automaticallyDimmingInsideMirror;
        }
        public boolean isBlindSpotAssistant() {
            return blindSpotAssistant;
        }
        public boolean isBluetooth() {
            return bluetooth;
        }
        public boolean isCamera() {
            return camera;
        }
        public boolean isCamera360() {
            return camera360;
        }
        public boolean isCdPlayer() {
            return cdPlayer;
        }
        public boolean isCentralLockingSystem() {
            return centralLockingSystem;
        }
        public boolean isCheckbookMaintained() {
            return checkbookMaintained;
        }
        public boolean isCruiseControl() {
            return cruiseControl;
        }
        public boolean isDabRadio() {
            return dabRadio;
        }
        public boolean isDamaged() {
            return damaged;
        }
        public boolean isDistanceWarning() {
            return distanceWarning;
        }
        public boolean isDrowsinessWarning() {
            return drowsinessWarning;
        }
        public boolean isElectricImmobiliser() {
            return electricImmobiliser;
        }
        public boolean isElectricRearSeatAdjustment() {
            return electricRearSeatAdjustment;
        }
        public boolean isElectricSeatAdjustment() {
            return electricSeatAdjustment;
        }
        public boolean isElectricSideMirrors() {
            return electricSideMirrors;
        }
        public boolean isElectricTailgate() {
            return electricTailgate;
        }
        public boolean isElectricWindows() {
            return electricWindows;
        }
        public boolean isEmergencyBrakeAssistant() {
            return emergencyBrakeAssistant;
        }
        public boolean isEmergencyCallSystem() {
            return emergencyCallSystem;
        }
        public boolean isEsp() {
            return esp;
        }
        public boolean isFogLights() {
            return fogLights;
        }
        public boolean isFoldablePassengerSeat() {
            return foldablePassengerSeat;
        }
        public boolean isFront() {
            return front;
        }
        public boolean isFullyDigitalInstrumentCluster() {
            return fullyDigitalInstrumentCluster;
        }
        public boolean isGlareFreeHighBeam() {
            return glareFreeHighBeam;
        }
        public boolean isHandicappedFriendly() {
            return handicappedFriendly;
        }
        public boolean isHandsFreeKit() {
            return handsFreeKit;
        }
        public boolean isHeadUpDisplay() {
            return headUpDisplay;
        }
        public boolean isHeadlightCleaning() {
            return headlightCleaning;
        }
        public boolean isHeatedSteeringWheel() {
            return heatedSteeringWheel;
        }
        public boolean isHeatedWindshield() {
            return heatedWindshield;
        }
        public boolean isHighBeamAssistant() {
            return highBeamAssistant;
        }
        public boolean isHillStartAssistant() {
            return hillStartAssistant;
        }
        public boolean isHuNew() {
            return huNew;
        }
        /**
         * Reads the capital-I field IisofixPassengerSeat.
         */
        public boolean isIisofixPassengerSeat() {
            return IisofixPassengerSeat;
        }
        public boolean isInductionChargingForMobilePhones() {
            return inductionChargingForMobilePhones;
        }
        public boolean isIntegratedMusicStreaming() {
            return integratedMusicStreaming;
        }
        public boolean isIsofix() {
            return isofix;
        }
        public boolean isKeylessCentralLockingSystem() {
            return keylessCentralLockingSystem;
        }
        public boolean isLaneKeepingAssistant() {
            return laneKeepingAssistant;
        }
        public boolean isLeatherSteeringWheel() {
            return leatherSteeringWheel;
        }
        public boolean isLightSensor() {
            return lightSensor;
        }
        public boolean isLuggageCompartmentPartition() {
            return luggageCompartmentPartition;
        }
        public boolean isLumbarSupport() {
            return lumbarSupport;
        }
        public boolean isMassageSeats() {
            return massageSeats;
        }
        /**
         * Returns the field metalic; the getter name and the field name differ.
         */
        public boolean isMetallic() {
            return metalic;
        }
        public boolean isMultifunctionalSteeringWheel() {
            return multifunctionalSteeringWheel;
        }
        public boolean isNavigationSystem() {
            return navigationSystem;
        }
        public boolean isNightVisionAssistant() {
            return nightVisionAssistant;
        }
        public boolean isNonSmokingVehicle() {
            return nonSmokingVehicle;
        }
        public boolean isOnBoardComputer() {
            return onBoardComputer;
        }
        public boolean isPanoramicRoof() {
            return panoramicRoof;
        }
        public boolean isParkingHeater() {
            return parkingHeater;
        }
        public boolean isParticleFilter() {
            return particleFilter;
        }
        public boolean isPowerSteering() {
            return powerSteering;
        }
        public boolean isRainSensor() {
            return rainSensor;
        }
        public boolean isRear() {
            return rear;
        }
        public boolean isRearSeatHeating() {
            return rearSeatHeating;
        }
        public boolean isRoofRails() {
            return roofRails;
        }
        public boolean isSeatHeating() {
            return seatHeating;
        }
        public boolean isSeatVentilation() {
            return seatVentilation;
        }
        public boolean isSelfSteeringSystems() {
            return selfSteeringSystems;
        }
        public boolean isShiftPaddles() {
            return shiftPaddles;
        }
        public boolean isSkiBag() {
            return skiBag;
        }
        public boolean isSmokingPackage() {
            return smokingPackage;
        }
        public boolean isSoundSystem() {
            return soundSystem;
        }
        public boolean isSpeedLimiter() {
            return speedLimiter;
        }
        public boolean isSportsPackage() {
            return sportsPackage;
        }
        public boolean isSportsSeats() {
            return sportsSeats;
        }
        public boolean isSportsSuspension() {
            return sportsSuspension;
        }
        public boolean isSteelRims() {
            return steelRims;
        }
        public boolean isSuitableForDriving() {
            return suitableForDriving;
        }
        public boolean isSummerTires() {
            return summerTires;
        }
        public boolean isSunroof() {
            return sunroof;
        }
        public boolean isTaxi() {
            return taxi;
        }
        public boolean isTirePressureControl() {
            return tirePressureControl;
        }
        public boolean isTouchscreen() {
            return touchscreen;
        }
        public boolean isTractionControl() {
            return tractionControl;
        }
        public boolean isTrafficSignRecognition() {
            return trafficSignRecognition;
        }
        public boolean isTunerRadio() {
            return tunerRadio;
        }
        public boolean isTv() {
            return tv;
        }
        public boolean isUsb() {
            return usb;
        }
        public boolean isVoiceControl() {
            return voiceControl;
        }
        public boolean isWarranty() {
            return warranty;
        }
        public boolean isWinterPackage() {
            return winterPackage;
        }
        public boolean isWinterTires() {
            return winterTires;
        }
        public boolean isWlanOrWifiHotspot() {
            return wlanOrWifiHotspot;
        }

        /**
         * Setters
         */
        public void setAbs(boolean abs) {
            // The Equipment setters write one flag each, with no checks, and none affects another
            // flag. Calling them in any order gives the same result.
            this.abs = abs;
        }
        public void setAccidentVehicle(boolean accidentVehicle) {
            this.accidentVehicle = accidentVehicle;
        }
        public void setAirSuspension(boolean airSuspension) {
            this.airSuspension = airSuspension;
        }
        public void setAlarmSystem(boolean alarmSystem) {
            this.alarmSystem = alarmSystem;
        }
        public void setAllWeatherTires(boolean allWeatherTires) {
            this.allWeatherTires = allWeatherTires;
        }
        public void setAllWheelDrive(boolean allWheelDrive) {
            this.allWheelDrive = allWheelDrive;
        }
        public void setAlloyWheels(boolean alloyWheels) {
            this.alloyWheels = alloyWheels;
        }
        public void setAmbientLighting(boolean ambientLighting) {
            this.ambientLighting = ambientLighting;
        }
        public void setAndroidAuto(boolean androidAuto) {
            this.androidAuto = androidAuto;
        }
        public void setAppleCarPlay(boolean appleCarPlay) {
            this.appleCarPlay = appleCarPlay;
        }
        public void setArmrest(boolean armrest) {
            this.armrest = armrest;
        }
        public void setAutomaticStartOrStop(boolean automaticStartOrStop) {
            this.automaticStartOrStop = automaticStartOrStop;
        }
        public void setAutomaticallyDimmingInsideMirror(boolean automaticallyDimmingInsideMirror) {
            this.automaticallyDimmingInsideMirror = automaticallyDimmingInsideMirror;
        }
        public void setBlindSpotAssistant(boolean blindSpotAssistant) {
            this.blindSpotAssistant = blindSpotAssistant;
        }
        public void setBluetooth(boolean bluetooth) {
            this.bluetooth = bluetooth;
        }
        public void setCamera(boolean camera) {
            this.camera = camera;
        }
        public void setCamera360(boolean camera360) {
            this.camera360 = camera360;
        }
        public void setCdPlayer(boolean cdPlayer) {
            this.cdPlayer = cdPlayer;
        }
        public void setCentralLockingSystem(boolean centralLockingSystem) {
            this.centralLockingSystem = centralLockingSystem;
        }
        public void setCheckbookMaintained(boolean checkbookMaintained) {
            this.checkbookMaintained = checkbookMaintained;
        }
        public void setCruiseControl(boolean cruiseControl) {
            this.cruiseControl = cruiseControl;
        }
        public void setDabRadio(boolean dabRadio) {
            this.dabRadio = dabRadio;
        }
        public void setDamaged(boolean damaged) {
            this.damaged = damaged;
        }
        public void setDistanceWarning(boolean distanceWarning) {
            this.distanceWarning = distanceWarning;
        }
        public void setDrowsinessWarning(boolean drowsinessWarning) {
            this.drowsinessWarning = drowsinessWarning;
        }
        public void setElectricImmobiliser(boolean electricImmobiliser) {
            this.electricImmobiliser = electricImmobiliser;
        }
        public void setElectricRearSeatAdjustment(boolean electricRearSeatAdjustment) {
            this.electricRearSeatAdjustment = electricRearSeatAdjustment;
        }
        public void setElectricSeatAdjustment(boolean electricSeatAdjustment) {
            this.electricSeatAdjustment = electricSeatAdjustment;
        }
        public void setElectricSideMirrors(boolean electricSideMirrors) {
            this.electricSideMirrors = electricSideMirrors;
        }
        public void setElectricTailgate(boolean electricTailgate) {
            this.electricTailgate = electricTailgate;
        }
        public void setElectricWindows(boolean electricWindows) {
            this.electricWindows = electricWindows;
        }
        public void setEmergencyBrakeAssistant(boolean emergencyBrakeAssistant) {
            this.emergencyBrakeAssistant = emergencyBrakeAssistant;
        }
        public void setEmergencyCallSystem(boolean emergencyCallSystem) {
            this.emergencyCallSystem = emergencyCallSystem;
        }
        public void setEsp(boolean esp) {
            this.esp = esp;
        }
        public void setFogLights(boolean fogLights) {
            this.fogLights = fogLights;
        }
        public void setFoldablePassengerSeat(boolean foldablePassengerSeat) {
            this.foldablePassengerSeat = foldablePassengerSeat;
        }
        public void setFront(boolean front) {
            this.front = front;
        }
        public void setFullyDigitalInstrumentCluster(boolean fullyDigitalInstrumentCluster) {
            this.fullyDigitalInstrumentCluster = fullyDigitalInstrumentCluster;
        }
        public void setGlareFreeHighBeam(boolean glareFreeHighBeam) {
            this.glareFreeHighBeam = glareFreeHighBeam;
        }
        public void setHandicappedFriendly(boolean handicappedFriendly) {
            this.handicappedFriendly = handicappedFriendly;
        }
        public void setHandsFreeKit(boolean handsFreeKit) {
            this.handsFreeKit = handsFreeKit;
        }
        public void setHeadUpDisplay(boolean headUpDisplay) {
            this.headUpDisplay = headUpDisplay;
        }
        public void setHeadlightCleaning(boolean headlightCleaning) {
            this.headlightCleaning = headlightCleaning;
        }
        public void setHeatedSteeringWheel(boolean heatedSteeringWheel) {
            this.heatedSteeringWheel = heatedSteeringWheel;
        }
        public void setHeatedWindshield(boolean heatedWindshield) {
            this.heatedWindshield = heatedWindshield;
        }
        public void setHighBeamAssistant(boolean highBeamAssistant) {
            this.highBeamAssistant = highBeamAssistant;
        }
        public void setHillStartAssistant(boolean hillStartAssistant) {
            this.hillStartAssistant = hillStartAssistant;
        }
        public void setHuNew(boolean huNew) {
            this.huNew = huNew;
        }
        /**
         * Writes the lowercase-i parameter into the capital-I field; the assignment needs the
         * explicit this. qualifier only for clarity, since the names differ.
         */
        public void setIisofixPassengerSeat(boolean iisofixPassengerSeat) {
            this.IisofixPassengerSeat = iisofixPassengerSeat;
        }
        public void setInductionChargingForMobilePhones(boolean inductionChargingForMobilePhones) {
            this.inductionChargingForMobilePhones = inductionChargingForMobilePhones;
        }
        public void setIntegratedMusicStreaming(boolean integratedMusicStreaming) {
            this.integratedMusicStreaming = integratedMusicStreaming;
        }
        public void setIsofix(boolean isofix) {
            this.isofix = isofix;
        }
        public void setKeylessCentralLockingSystem(boolean keylessCentralLockingSystem) {
            this.keylessCentralLockingSystem = keylessCentralLockingSystem;
        }
        public void setLaneKeepingAssistant(boolean laneKeepingAssistant) {
            this.laneKeepingAssistant = laneKeepingAssistant;
        }
        public void setLeatherSteeringWheel(boolean leatherSteeringWheel) {
            this.leatherSteeringWheel = leatherSteeringWheel;
        }
        public void setLightSensor(boolean lightSensor) {
            this.lightSensor = lightSensor;
        }
        public void setLuggageCompartmentPartition(boolean luggageCompartmentPartition) {
            this.luggageCompartmentPartition = luggageCompartmentPartition;
        }
        public void setLumbarSupport(boolean lumbarSupport) {
            this.lumbarSupport = lumbarSupport;
        }
        public void setMassageSeats(boolean massageSeats) {
            this.massageSeats = massageSeats;
        }
        /**
         * The parameter and field are named metalic while the setter is setMetallic; this setter
         * is the one to call when changing that flag.
         */
        public void setMetallic(boolean metalic) {
            this.metalic = metalic;
        }
        public void setMultifunctionalSteeringWheel(boolean multifunctionalSteeringWheel) {
            this.multifunctionalSteeringWheel = multifunctionalSteeringWheel;
        }
        public void setNavigationSystem(boolean navigationSystem) {
            this.navigationSystem = navigationSystem;
        }
        public void setNightVisionAssistant(boolean nightVisionAssistant) {
            this.nightVisionAssistant = nightVisionAssistant;
        }
        public void setNonSmokingVehicle(boolean nonSmokingVehicle) {
            this.nonSmokingVehicle = nonSmokingVehicle;
        }
        public void setOnBoardComputer(boolean onBoardComputer) {
            this.onBoardComputer = onBoardComputer;
        }
        public void setPanoramicRoof(boolean panoramicRoof) {
            this.panoramicRoof = panoramicRoof;
        }
        public void setParkingHeater(boolean parkingHeater) {
            this.parkingHeater = parkingHeater;
        }
        public void setParticleFilter(boolean particleFilter) {
            this.particleFilter = particleFilter;
        }
        public void setPowerSteering(boolean powerSteering) {
            this.powerSteering = powerSteering;
        }
        public void setRainSensor(boolean rainSensor) {
            this.rainSensor = rainSensor;
        }
        public void setRear(boolean rear) {
            this.rear = rear;
        }
        public void setRearSeatHeating(boolean rearSeatHeating) {
            this.rearSeatHeating = rearSeatHeating;
        }
        public void setRoofRails(boolean roofRails) {
            this.roofRails = roofRails;
        }
        public void setSeatHeating(boolean seatHeating) {
            this.seatHeating = seatHeating;
        }
        public void setSeatVentilation(boolean seatVentilation) {
            this.seatVentilation = seatVentilation;
        }
        public void setSelfSteeringSystems(boolean selfSteeringSystems) {
            this.selfSteeringSystems = selfSteeringSystems;
        }
        public void setShiftPaddles(boolean shiftPaddles) {
            this.shiftPaddles = shiftPaddles;
        }
        public void setSkiBag(boolean skiBag) {
            this.skiBag = skiBag;
        }
        public void setSmokingPackage(boolean smokingPackage) {
            this.smokingPackage = smokingPackage;
        }
        public void setSoundSystem(boolean soundSystem) {
            this.soundSystem = soundSystem;
        }
        public void setSpeedLimiter(boolean speedLimiter) {
            this.speedLimiter = speedLimiter;
        }
        public void setSportsPackage(boolean sportsPackage) {
            this.sportsPackage = sportsPackage;
        }
        public void setSportsSeats(boolean sportsSeats) {
            this.sportsSeats = sportsSeats;
        }
        public void setSportsSuspension(boolean sportsSuspension) {
            this.sportsSuspension = sportsSuspension;
        }
        public void setSteelRims(boolean steelRims) {
            this.steelRims = steelRims;
        }
        public void setSuitableForDriving(boolean suitableForDriving) {
            this.suitableForDriving = suitableForDriving;
        }
        public void setSummerTires(boolean summerTires) {
            this.summerTires = summerTires;
        }
        public void setSunroof(boolean sunroof) {
            this.sunroof = sunroof;
        }
        public void setTaxi(boolean taxi) {
            this.taxi = taxi;
        }
        public void setTirePressureControl(boolean tirePressureControl) {
            this.tirePressureControl = tirePressureControl;
        }
        public void setTouchscreen(boolean touchscreen) {
            this.touchscreen = touchscreen;
        }
        public void setTractionControl(boolean tractionControl) {
            this.tractionControl = tractionControl;
        }
        public void setTrafficSignRecognition(boolean trafficSignRecognition) {
            this.trafficSignRecognition = trafficSignRecognition;
        }
        public void setTunerRadio(boolean tunerRadio) {
            this.tunerRadio = tunerRadio;
        }
        public void setTv(boolean tv) {
            this.tv = tv;
        }
        public void setUsb(boolean usb) {
            this.usb = usb;
        }
        public void setVoiceControl(boolean voiceControl) {
            this.voiceControl = voiceControl;
        }
        public void setWarranty(boolean warranty) {
            this.warranty = warranty;
        }
        public void setWinterPackage(boolean winterPackage) {
            this.winterPackage = winterPackage;
        }
        public void setWinterTires(boolean winterTires) {
            this.winterTires = winterTires;
        }
        public void setWlanOrWifiHotspot(boolean wlanOrWifiHotspot) {
            this.wlanOrWifiHotspot = wlanOrWifiHotspot;
        }

        /**
         * Copies each flag from the response's matching is-getter. The order here differs from the
         * field list and has no effect, since every call writes its own field. A null response
         * throws a NullPointerException at the first call.
         */
        public Equipment(DetailsResponse response) {
            // Reads isMetalic on the response and stores it through setMetallic; the two names
            // differ on purpose of matching each side as it stands.
            this.setMetallic(response.isMetalic());
            this.setDamaged(response.isDamaged());
            this.setSeatHeating(response.isSeatHeating());
            this.setRearSeatHeating(response.isRearSeatHeating());
            this.setHeatedSteeringWheel(response.isHeatedSteeringWheel());
            this.setAccidentVehicle(response.isAccidentVehicle());
            this.setSuitableForDriving(response.isSuitableForDriving());
            this.setWarranty(response.isWarranty());
            this.setNonSmokingVehicle(response.isNonSmokingVehicle());
            this.setCheckbookMaintained(response.isCheckbookMaintained());
            this.setParticleFilter(response.isParticleFilter());
            this.setHuNew(response.isHuNew());
            this.setAmbientLighting(response.isAmbientLighting());
            this.setArmrest(response.isArmrest());
            this.setHeatedWindshield(response.isHeatedWindshield());
            this.setElectricWindows(response.isElectricWindows());
            this.setElectricTailgate(response.isElectricTailgate());
            this.setElectricSideMirrors(response.isElectricSideMirrors());
            this.setElectricSeatAdjustment(response.isElectricSeatAdjustment());
            this.setElectricRearSeatAdjustment(response.isElectricRearSeatAdjustment());
            this.setAutomaticallyDimmingInsideMirror(response.isAutomaticallyDimmingInsideMirror());
            this.setLeatherSteeringWheel(response.isLeatherSteeringWheel());
            this.setLumbarSupport(response.isLumbarSupport());
            this.setMassageSeats(response.isMassageSeats());
            this.setPanoramicRoof(response.isPanoramicRoof());
            this.setTv(response.isTv());
            this.setUsb(response.isUsb());
            this.setWlanOrWifiHotspot(response.isWlanOrWifiHotspot());
            this.setAllWeatherTires(response.isAllWeatherTires());
            this.setShiftPaddles(response.isShiftPaddles());
            this.setPowerSteering(response.isPowerSteering());
            this.setFullyDigitalInstrumentCluster(response.isFullyDigitalInstrumentCluster());
            this.setAndroidAuto(response.isAndroidAuto());
            this.setBluetooth(response.isBluetooth());
            this.setAppleCarPlay(response.isAppleCarPlay());
            this.setCdPlayer(response.isCdPlayer());
            this.setHandsFreeKit(response.isHandsFreeKit());
            this.setInductionChargingForMobilePhones(response.isInductionChargingForMobilePhones());
            this.setIntegratedMusicStreaming(response.isIntegratedMusicStreaming());
            this.setNavigationSystem(response.isNavigationSystem());
            this.setSoundSystem(response.isSoundSystem());
            this.setVoiceControl(response.isVoiceControl());
            this.setWinterTires(response.isWinterTires());
            this.setSummerTires(response.isSummerTires());
            this.setMultifunctionalSteeringWheel(response.isMultifunctionalSteeringWheel());
            this.setHeadUpDisplay(response.isHeadUpDisplay());
            this.setOnBoardComputer(response.isOnBoardComputer());
            this.setHillStartAssistant(response.isHillStartAssistant());
            this.setCentralLockingSystem(response.isCentralLockingSystem());
            // The response getter here is isFoldablePassangerSeat, spelled differently from the
            // foldablePassengerSeat field it fills.
            this.setFoldablePassengerSeat(response.isFoldablePassangerSeat());
            this.setParkingHeater(response.isParkingHeater());
            this.setSkiBag(response.isSkiBag());
            this.setSeatVentilation(response.isSeatVentilation());
            this.setKeylessCentralLockingSystem(response.isKeylessCentralLockingSystem());
            this.setSunroof(response.isSunroof());
            this.setSmokingPackage(response.isSmokingPackage());
            this.setWinterPackage(response.isWinterPackage());
            this.setHeadlightCleaning(response.isHeadlightCleaning());
            this.setAirSuspension(response.isAirSuspension());
            this.setRoofRails(response.isRoofRails());
            this.setTouchscreen(response.isTouchscreen());
            this.setTaxi(response.isTaxi());
            this.setHandicappedFriendly(response.isHandicappedFriendly());
            this.setSportsSeats(response.isSportsSeats());
            this.setSportsPackage(response.isSportsPackage());
            this.setSportsSuspension(response.isSportsSuspension());
            this.setCamera(response.isCamera());
            this.setSelfSteeringSystems(response.isSelfSteeringSystems());
            this.setFront(response.isFront());
            this.setRear(response.isRear());
            this.setCamera360(response.isCamera360());
            this.setTrafficSignRecognition(response.isTrafficSignRecognition());
            this.setTractionControl(response.isTractionControl());
            this.setBlindSpotAssistant(response.isBlindSpotAssistant());
            this.setAutomaticStartOrStop(response.isAutomaticStartOrStop());
            this.setLaneKeepingAssistant(response.isLaneKeepingAssistant());
            this.setLightSensor(response.isLightSensor());
            // Reads isIisofixPassangerSeat from the response into the capital-I field through
            // setIisofixPassengerSeat.
            this.setIisofixPassengerSeat(response.isIisofixPassangerSeat());
            this.setIsofix(response.isIsofix());
            this.setSpeedLimiter(response.isSpeedLimiter());
            this.setLuggageCompartmentPartition(response.isLuggageCompartmentPartition());
            this.setHighBeamAssistant(response.isHighBeamAssistant());
            this.setTirePressureControl(response.isTirePressureControl());
            this.setRainSensor(response.isRainSensor());
            this.setEmergencyCallSystem(response.isEmergencyCallSystem());
            this.setEmergencyBrakeAssistant(response.isEmergencyBrakeAssistant());
            this.setFogLights(response.isFogLights());
            this.setNightVisionAssistant(response.isNightVisionAssistant());
            this.setDrowsinessWarning(response.isDrowsinessWarning());
            this.setEsp(response.isEsp());
            this.setElectricImmobiliser(response.isElectricImmobiliser());
            this.setGlareFreeHighBeam(response.isGlareFreeHighBeam());
            this.setAllWheelDrive(response.isAllWheelDrive());
            this.setDistanceWarning(response.isDistanceWarning());
            this.setAbs(response.isAbs());
            this.setAlarmSystem(response.isAlarmSystem());
            this.setCruiseControl(response.isCruiseControl());
            // The response getter used here is isTunerRadioo; keep this call matched to that exact
            // name.
            this.setTunerRadio(response.isTunerRadioo());
            this.setDabRadio(response.isDabRadio());
            this.setSteelRims(response.isSteelRims());
            // The last copy; after it each flag holds the response's value, and any flag not
            // covered above would keep its default of false.
            this.setAlloyWheels(response.isAlloyWheels());
        }
    }
}

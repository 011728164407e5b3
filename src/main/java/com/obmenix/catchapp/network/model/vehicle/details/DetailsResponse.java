/*
 * Carries the details of one vehicle as a flat set of private fields, filled either by Gson from a
 * JSON object or by callers through the setters. Gson matches each JSON key to the field whose
 * SerializedName equals it, and by default reads and writes the field itself by reflection, so the
 * getters and setters here are for other code and are not called during parsing. Descriptive and
 * measurement-like values are kept as Strings, and equipment items are primitive booleans. Until a
 * field is parsed or set, a String reads as null and a boolean as false, and the setters can be
 * called in any order.
 */
package com.obmenix.catchapp.network.model.vehicle.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one vehicle's details as plain fields with getters and setters. Every field carries an SerializedName
 * value that matches the field name character for character, except "IisofixPassangerSeat".
 * Renaming a field or its SerializedName value therefore breaks that pairing, so change both together. The
 * class does no validation or conversion, so whatever is stored is returned unchanged.
 */
public class DetailsResponse {

    /**
     * Each field carries Expose, which takes effect only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; without that option Gson maps all these fields anyway.
     * Expose defaults to both serialize and deserialize, so each field is written out as well as
     * read in.
     */
    @Expose
    @SerializedName(value = "id")
    private String id;

    /**
     * When the JSON object has no "vin" key, Gson leaves this at null, the same as a fresh
     * instance. A null here and an absent key cannot be told apart afterwards.
     */
    @Expose
    @SerializedName(value = "vin")
    private String vin;

    /**
     * Gson ignores JSON keys that match no SerializedName in this class by default. A new key
     * added on the server side is therefore dropped silently until a matching field is declared.
     */
    @Expose
    @SerializedName(value = "internNumber")
    private String internNumber;

    @Expose
    @SerializedName(value = "brand")
    private String brand;

    @Expose
    @SerializedName(value = "model")
    private String model;

    @Expose
    @SerializedName(value = "modelSeries")
    private String modelSeries;

    @Expose
    @SerializedName(value = "modelVariant")
    private String modelVariant;

    @Expose
    @SerializedName(value = "equipmentLine")
    private String equipmentLine;

    /**
     * Month and year of first registration are two separate Strings with no link between them.
     * Either can be null while the other is set, so code that joins them into one date must handle
     * each being missing.
     */
    @Expose
    @SerializedName(value = "firstRegistrationMonth")
    private String firstRegistrationMonth;

    @Expose
    @SerializedName(value = "firstRegistrationYear")
    private String firstRegistrationYear;

    /**
     * The produced pair is declared year first, then month, which is the reverse of the
     * first-registration pair above. Declaration order changes nothing in parsing, because Gson
     * matches by key and not by position.
     */
    @Expose
    @SerializedName(value = "producedYear")
    private String producedYear;

    @Expose
    @SerializedName(value = "producedMonth")
    private String producedMonth;

    @Expose
    @SerializedName(value = "producedFor")
    private String producedFor;

    /**
     * power and powerUnit are stored apart and nothing ties the unit to the number. A display such
     * as "110" plus "kW" has to be built by the caller, and a missing unit leaves only the bare
     * value.
     */
    @Expose
    @SerializedName(value = "power")
    private String power;

    @Expose
    @SerializedName(value = "powerUnit")
    private String powerUnit;

    @Expose
    @SerializedName(value = "fuel")
    private String fuel;

    /**
     * The SerializedName values "co2Emmisions" and "emmisionClass" are spelled exactly as they stand.
     * Correcting the spelling of either string changes the key it pairs with.
     */
    @Expose
    @SerializedName(value = "co2Emmisions")
    private String co2Emmisions;

    @Expose
    @SerializedName(value = "emmisionClass")
    private String emmisionClass;

    @Expose
    @SerializedName(value = "energyEfficiencyClass")
    private String energyEfficiencyClass;

    @Expose
    @SerializedName(value = "environmentBadge")
    private String environmentBadge;

    /**
     * A JSON number under "kilometre" is still read into this String field, because Gson's String
     * handling returns a number token as its text. For example, 125000 is stored as "125000", and
     * arithmetic on it needs an explicit parse.
     */
    @Expose
    @SerializedName(value = "kilometre")
    private String kilometre;

    @Expose
    @SerializedName(value = "transmission")
    private String transmission;

    @Expose
    @SerializedName(value = "category")
    private String category;

    @Expose
    @SerializedName(value = "airCondition")
    private String airCondition;

    @Expose
    @SerializedName(value = "color")
    private String color;

    /**
     * Primitive boolean: if "metalic" is absent from the JSON, this stays false. Code that reads
     * false here cannot tell a non-metallic value from one that was never sent.
     */
    @Expose
    @SerializedName(value = "metalic")
    private boolean metalic;

    @Expose
    @SerializedName(value = "colorManufacturer")
    private String colorManufacturer;

    /**
     * Like the other primitive booleans, this is left at false when the JSON carries null for its
     * key, because Gson does not assign a null to a primitive field.
     */
    @Expose
    @SerializedName(value = "luggageCompartmentPartition")
    private boolean luggageCompartmentPartition;

    /**
     * Held as a String, not a boolean, unlike most equipment entries nearby. Its content is passed
     * through unchanged, so a caller that needs a yes or no must interpret the text itself.
     */
    @Expose
    @SerializedName(value = "slidingDoor")
    private String slidingDoor;

    @Expose
    @SerializedName(value = "roofRails")
    private boolean roofRails;

    /**
     * Also a String among boolean neighbours. A null here means the key was absent or null in the
     * JSON, not that the item is missing from the vehicle.
     */
    @Expose
    @SerializedName(value = "trailerHitch")
    private String trailerHitch;

    /**
     * Kept as text even though it names a count. An empty string and null are different stored
     * values, and any parse to an int must handle both as well as non-numeric text.
     */
    @Expose
    @SerializedName(value = "numberOfOwners")
    private String numberOfOwners;

    /**
     * damaged and accidentVehicle below are independent flags. The class never derives one from
     * the other, so either can be true while the other is false.
     */
    @Expose
    @SerializedName(value = "damaged")
    private boolean damaged;

    @Expose
    @SerializedName(value = "accidentVehicle")
    private boolean accidentVehicle;

    @Expose
    @SerializedName(value = "nonSmokingVehicle")
    private boolean nonSmokingVehicle;

    @Expose
    @SerializedName(value = "checkbookMaintained")
    private boolean checkbookMaintained;

    /**
     * The name is used as it stands. As a primitive, it defaults to false when the key is missing,
     * like every other boolean field here.
     */
    @Expose
    @SerializedName(value = "huNew")
    private boolean huNew;

    /**
     * Examination month and year arrive as separate Strings, in the same split form as the
     * registration and production dates. Any comparison against the current date has to combine
     * them first.
     */
    @Expose
    @SerializedName(value = "vehicleExaminationsMonth")
    private String vehicleExaminationsMonth;

    @Expose
    @SerializedName(value = "vehicleExaminationsYear")
    private String vehicleExaminationsYear;

    @Expose
    @SerializedName(value = "taxi")
    private boolean taxi;

    @Expose
    @SerializedName(value = "warranty")
    private boolean warranty;

    @Expose
    @SerializedName(value = "handicappedFriendly")
    private boolean handicappedFriendly;

    /**
     * vehicleId and id above are two separate keys and fields. Nothing here checks that they
     * agree, so code that looks a vehicle up must choose which one it keys on.
     */
    @Expose
    @SerializedName(value = "vehicleId")
    private String vehicleId;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "suitableForDriving")
    private boolean suitableForDriving;

    /**
     * Free text with no enum behind it, so comparisons against it are exact and case-sensitive
     * unless the caller normalises the value.
     */
    @Expose
    @SerializedName(value = "vehicleType")
    private String vehicleType;

    /**
     * Door and seat counts are Strings. A JSON number such as 5 is stored as "5", so sorting these
     * values as text would put "10" before "5".
     */
    @Expose
    @SerializedName(value = "doors")
    private String doors;

    @Expose
    @SerializedName(value = "seatsNumber")
    private String seatsNumber;

    @Expose
    @SerializedName(value = "displacement")
    private String displacement;

    /**
     * From here on the fields are mostly on/off equipment flags. Each is an independent primitive
     * that Gson sets only when its key is present with a boolean value.
     */
    @Expose
    @SerializedName(value = "abs")
    private boolean abs;

    @Expose
    @SerializedName(value = "tractionControl")
    private boolean tractionControl;

    @Expose
    @SerializedName(value = "esp")
    private boolean esp;

    @Expose
    @SerializedName(value = "emergencyBrakeAssistant")
    private boolean emergencyBrakeAssistant;

    @Expose
    @SerializedName(value = "trafficSignRecognition")
    private boolean trafficSignRecognition;

    @Expose
    @SerializedName(value = "blindSpotAssistant")
    private boolean blindSpotAssistant;

    @Expose
    @SerializedName(value = "laneKeepingAssistant")
    private boolean laneKeepingAssistant;

    @Expose
    @SerializedName(value = "tirePressureControl")
    private boolean tirePressureControl;

    @Expose
    @SerializedName(value = "rainSensor")
    private boolean rainSensor;

    @Expose
    @SerializedName(value = "alloyWheels")
    private boolean alloyWheels;

    @Expose
    @SerializedName(value = "sportsSuspension")
    private boolean sportsSuspension;

    @Expose
    @SerializedName(value = "airSuspension")
    private boolean airSuspension;

    @Expose
    @SerializedName(value = "electricWindows")
    private boolean electricWindows;

    @Expose
    @SerializedName(value = "centralLockingSystem")
    private boolean centralLockingSystem;

    @Expose
    @SerializedName(value = "keylessCentralLockingSystem")
    private boolean keylessCentralLockingSystem;

    @Expose
    @SerializedName(value = "automaticStartOrStop")
    private boolean automaticStartOrStop;

    @Expose
    @SerializedName(value = "leatherSteeringWheel")
    private boolean leatherSteeringWheel;
    @Expose
    @SerializedName(value = "multifunctionalSteeringWheel")
    private boolean multifunctionalSteeringWheel;
    @Expose
    @SerializedName(value = "heatedSteeringWheel")
    private boolean heatedSteeringWheel;
    @Expose
    @SerializedName(value = "powerSteering")
    private boolean powerSteering;
    @Expose
    @SerializedName(value = "shiftPaddles")
    private boolean shiftPaddles;
    /**
     * airBags is a String in the middle of the boolean block, so it has a get accessor rather than
     * an is accessor, and its value is passed through without interpretation.
     */
    @Expose
    @SerializedName(value = "airBags")
    private String airBags;
    @Expose
    @SerializedName(value = "alarmSystem")
    private boolean alarmSystem;
    @Expose
    @SerializedName(value = "electricImmobiliser")
    private boolean electricImmobiliser;
    /**
     * isofix and the field below are separate flags under different keys. Setting one never
     * changes the other.
     */
    @Expose
    @SerializedName(value = "isofix")
    private boolean isofix;
    /**
     * This SerializedName value begins with a capital "I", unlike the field name and every other key here.
     * Keep this exact string, or the pairing for this field is lost.
     */
    @Expose
    @SerializedName(value = "IisofixPassangerSeat")
    private boolean iisofixPassangerSeat;
    @Expose
    @SerializedName(value = "foldablePassangerSeat")
    private boolean foldablePassangerSeat;
    /**
     * The seat, comfort and multimedia flags that follow are each independent. No field here is
     * derived from any other, so setting a group of them needs one setter call per flag.
     */
    @Expose
    @SerializedName(value = "parkingHeater")
    private boolean parkingHeater;
    @Expose
    @SerializedName(value = "electricSeatAdjustment")
    private boolean electricSeatAdjustment;
    @Expose
    @SerializedName(value = "electricRearSeatAdjustment")
    private boolean electricRearSeatAdjustment;
    @Expose
    @SerializedName(value = "lumbarSupport")
    private boolean lumbarSupport;
    @Expose
    @SerializedName(value = "sportsSeats")
    private boolean sportsSeats;
    @Expose
    @SerializedName(value = "massageSeats")
    private boolean massageSeats;
    @Expose
    @SerializedName(value = "seatHeating")
    private boolean seatHeating;
    @Expose
    @SerializedName(value = "rearSeatHeating")
    private boolean rearSeatHeating;
    @Expose
    @SerializedName(value = "seatVentilation")
    private boolean seatVentilation;
    @Expose
    @SerializedName(value = "armrest")
    private boolean armrest;
    @Expose
    @SerializedName(value = "touchscreen")
    private boolean touchscreen;
    @Expose
    @SerializedName(value = "bluetooth")
    private boolean bluetooth;
    @Expose
    @SerializedName(value = "navigationSystem")
    private boolean navigationSystem;
    @Expose
    @SerializedName(value = "onBoardComputer")
    private boolean onBoardComputer;
    @Expose
    @SerializedName(value = "tv")
    private boolean tv;
    @Expose
    @SerializedName(value = "usb")
    private boolean usb;
    @Expose
    @SerializedName(value = "wlanOrWifiHotspot")
    private boolean wlanOrWifiHotspot;
    @Expose
    @SerializedName(value = "cdPlayer")
    private boolean cdPlayer;
    @Expose
    @SerializedName(value = "soundSystem")
    private boolean soundSystem;
    @Expose
    @SerializedName(value = "voiceControl")
    private boolean voiceControl;
    @Expose
    @SerializedName(value = "androidAuto")
    private boolean androidAuto;
    /**
     * The SerializedName value "tunerRadioo" matches the field name, including the doubled "o". Both must
     * change together if either is renamed.
     */
    @Expose
    @SerializedName(value = "tunerRadioo")
    private boolean tunerRadioo;
    /**
     * camera and camera360 further down are two distinct keys and fields. A true in one does not
     * imply a true in the other.
     */
    @Expose
    @SerializedName(value = "camera")
    private boolean camera;
    @Expose
    @SerializedName(value = "dabRadio")
    private boolean dabRadio;
    @Expose
    @SerializedName(value = "appleCarPlay")
    private boolean appleCarPlay;
    @Expose
    @SerializedName(value = "handsFreeKit")
    private boolean handsFreeKit;
    /**
     * Timestamps are kept as raw Strings with no parsing or time zone handling. Ordering two of
     * them as text is only correct if the source uses a fixed-width, sortable format, which this
     * class does not check.
     */
    @Expose
    @SerializedName(value = "createdAt")
    private String createdAt;
    @Expose
    @SerializedName(value = "updatedAt")
    private String updatedAt;
    /**
     * deletedAt is usually null when the key is absent or null in the JSON. No field or method
     * here derives a deleted state from it, so callers must test it themselves.
     */
    @Expose
    @SerializedName(value = "deletedAt")
    private String deletedAt;
    /**
     * A String, not a boolean, so its presence is tested with a null or empty check rather than by
     * reading a flag.
     */
    @Expose
    @SerializedName(value = "breakdownService")
    private String breakdownService;
    @Expose
    @SerializedName(value = "fogLights")
    private boolean fogLights;
    @Expose
    @SerializedName(value = "drowsinessWarning")
    private boolean drowsinessWarning;
    @Expose
    @SerializedName(value = "panoramicRoof")
    private boolean panoramicRoof;
    @Expose
    @SerializedName(value = "headUpDisplay")
    private boolean headUpDisplay;
    @Expose
    @SerializedName(value = "sportsPackage")
    private boolean sportsPackage;
    @Expose
    @SerializedName(value = "inductionChargingForMobilePhones")
    private boolean inductionChargingForMobilePhones;
    @Expose
    @SerializedName(value = "lightSensor")
    private boolean lightSensor;
    /**
     * interiorColor and interior further down are separate String keys. Neither is filled from the
     * other.
     */
    @Expose
    @SerializedName(value = "interiorColor")
    private String interiorColor;
    /**
     * curvelight, headlight and dayHeadlight are Strings, while nearby lighting items such as
     * fogLights are booleans. Code that lists equipment must treat the two kinds differently.
     */
    @Expose
    @SerializedName(value = "curvelight")
    private String curvelight;
    @Expose
    @SerializedName(value = "electricSideMirrors")
    private boolean electricSideMirrors;
    @Expose
    @SerializedName(value = "headlight")
    private String headlight;
    /**
     * The tire flags summerTires, allWeatherTires and winterTires are not mutually exclusive here.
     * More than one can be true at once, since no check ties them together.
     */
    @Expose
    @SerializedName(value = "summerTires")
    private boolean summerTires;
    @Expose
    @SerializedName(value = "allWeatherTires")
    private boolean allWeatherTires;
    @Expose
    @SerializedName(value = "speedLimiter")
    private boolean speedLimiter;
    @Expose
    @SerializedName(value = "steelRims")
    private boolean steelRims;
    @Expose
    @SerializedName(value = "winterTires")
    private boolean winterTires;
    @Expose
    @SerializedName(value = "winterPackage")
    private boolean winterPackage;
    @Expose
    @SerializedName(value = "cruiseControl")
    private boolean cruiseControl;
    @Expose
    @SerializedName(value = "automaticallyDimmingInsideMirror")
    private boolean automaticallyDimmingInsideMirror;
    @Expose
    @SerializedName(value = "heatedWindshield")
    private boolean heatedWindshield;
    @Expose
    @SerializedName(value = "camera360")
    private boolean camera360;
    @Expose
    @SerializedName(value = "allWheelDrive")
    private boolean allWheelDrive;
    @Expose
    @SerializedName(value = "ambientLighting")
    private boolean ambientLighting;
    @Expose
    @SerializedName(value = "dayHeadlight")
    private String dayHeadlight;
    @Expose
    @SerializedName(value = "distanceWarning")
    private boolean distanceWarning;
    @Expose
    @SerializedName(value = "electricTailgate")
    private boolean electricTailgate;
    @Expose
    @SerializedName(value = "emergencyCallSystem")
    private boolean emergencyCallSystem;
    /**
     * front and rear are two separate flags with bare names. They are kept exactly as named,
     * because each name is also the JSON key it pairs with.
     */
    @Expose
    @SerializedName(value = "front")
    private boolean front;
    /**
     * The three consumption values are Strings and are stored as given. Any unit or decimal
     * separator they contain is kept unchanged, so numeric use requires parsing that accepts that
     * format.
     */
    @Expose
    @SerializedName(value = "fuelConsumptionCombined")
    private String fuelConsumptionCombined;
    @Expose
    @SerializedName(value = "fuelConsumptionInTown")
    private String fuelConsumptionInTown;
    @Expose
    @SerializedName(value = "fuelConsumptionOutOfTown")
    private String fuelConsumptionOutOfTown;
    @Expose
    @SerializedName(value = "fullyDigitalInstrumentCluster")
    private boolean fullyDigitalInstrumentCluster;
    @Expose
    @SerializedName(value = "glareFreeHighBeam")
    private boolean glareFreeHighBeam;
    @Expose
    @SerializedName(value = "headlightCleaning")
    private boolean headlightCleaning;
    @Expose
    @SerializedName(value = "highBeamAssistant")
    private boolean highBeamAssistant;
    @Expose
    @SerializedName(value = "hillStartAssistant")
    private boolean hillStartAssistant;
    @Expose
    @SerializedName(value = "integratedMusicStreaming")
    private boolean integratedMusicStreaming;
    /**
     * interior holds text under the "interior" key and is independent of interiorColor, so each
     * must be set on its own.
     */
    @Expose
    @SerializedName(value = "interior")
    private String interior;
    @Expose
    @SerializedName(value = "nightVisionAssistant")
    private boolean nightVisionAssistant;
    @Expose
    @SerializedName(value = "particleFilter")
    private boolean particleFilter;
    /**
     * Like front, rear is a primitive flag that reads false when its key is absent.
     */
    @Expose
    @SerializedName(value = "rear")
    private boolean rear;
    @Expose
    @SerializedName(value = "selfSteeringSystems")
    private boolean selfSteeringSystems;
    @Expose
    @SerializedName(value = "skiBag")
    private boolean skiBag;
    @Expose
    @SerializedName(value = "smokingPackage")
    private boolean smokingPackage;
    /**
     * sunroof is the last mapped field. If two fields were ever given the same SerializedName
     * value, Gson would refuse to build an adapter for the class and throw on first use, so each
     * new key must be unique here.
     */
    @Expose
    @SerializedName(value = "sunroof")
    private boolean sunroof;

    /**
     * String getters return the stored reference as it is, including null. Callers that display
     * these values must supply their own fallback text.
     */
    public String getAirBags() {
        return airBags;
    }

    public String getAirCondition() {
        return airCondition;
    }

    /**
     * brand may be null after parsing if the key was missing. This getter adds no default.
     */
    public String getBrand() {
        return brand;
    }

    public String getBreakdownService() {
        return breakdownService;
    }

    public String getCategory() {
        return category;
    }

    public String getCo2Emmisions() {
        return co2Emmisions;
    }

    public String getColor() {
        return color;
    }

    public String getColorManufacturer() {
        return colorManufacturer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurvelight() {
        return curvelight;
    }

    public String getDayHeadlight() {
        return dayHeadlight;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getDoors() {
        return doors;
    }

    public String getEmmisionClass() {
        return emmisionClass;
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

    public String getFirstRegistrationMonth() {
        return firstRegistrationMonth;
    }

    public String getFirstRegistrationYear() {
        return firstRegistrationYear;
    }

    /**
     * Returns the fuel text unchanged. Any mapping to a label or icon is done by the caller.
     */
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

    /**
     * Returns the value parsed from the "id" key. It is unrelated to getVehicleId unless the
     * source sends the same value in both.
     */
    public String getId() {
        return id;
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

    public String getKilometre() {
        return kilometre;
    }

    public String getModel() {
        return model;
    }

    public String getModelSeries() {
        return modelSeries;
    }

    public String getModelVariant() {
        return modelVariant;
    }

    public String getNumberOfOwners() {
        return numberOfOwners;
    }

    /**
     * Returns power without its unit. Pair it with getPowerUnit to show a complete value.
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

    /**
     * Returns the raw timestamp String. It is null when the key was absent, which is different
     * from an empty string.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVehicleExaminationsMonth() {
        return vehicleExaminationsMonth;
    }

    public String getVehicleExaminationsYear() {
        return vehicleExaminationsYear;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Boolean accessors use the is prefix and return the primitive, so they never return null. An
     * unsent key reads as false here.
     */
    public boolean isAbs() {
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

    /**
     * isCamera covers only the "camera" key. The "camera360" key is read through isCamera360.
     */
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

    public boolean isFoldablePassangerSeat() {
        return foldablePassangerSeat;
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
     * Returns the flag that Gson fills from the capitalised key, which is separate from isIsofix.
     */
    public boolean isIisofixPassangerSeat() {
        return iisofixPassangerSeat;
    }

    public boolean isInductionChargingForMobilePhones() {
        return inductionChargingForMobilePhones;
    }

    public boolean isIntegratedMusicStreaming() {
        return integratedMusicStreaming;
    }

    /**
     * Reads only the "isofix" key. It does not combine its value with the passenger-seat flag
     * above.
     */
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

    public boolean isMetalic() {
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

    /**
     * Returns the "rear" flag alone. It is not combined with isFront in any way.
     */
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

    /**
     * Accessor named after the field exactly as it is spelled.
     */
    public boolean isTunerRadioo() {
        return tunerRadioo;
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
     * Setters store the argument with no check. They are not used by Gson's default field-based
     * parsing, so any logic added to them would not run on parsed data.
     */
    public void setAbs(boolean abs) {
        this.abs = abs;
    }

    public void setAccidentVehicle(boolean accidentVehicle) {
        this.accidentVehicle = accidentVehicle;
    }

    /**
     * Accepts null, and stores it as null. A later getAirBags then returns null.
     */
    public void setAirBags(String airBags) {
        this.airBags = airBags;
    }

    public void setAirCondition(String airCondition) {
        this.airCondition = airCondition;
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

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBreakdownService(String breakdownService) {
        this.breakdownService = breakdownService;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setCamera360(boolean camera360) {
        this.camera360 = camera360;
    }

    public void setCategory(String category) {
        this.category = category;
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

    /**
     * Stores the value under the field whose JSON key keeps its existing spelling. Serialising
     * afterwards writes it under that same key.
     */
    public void setCo2Emmisions(String co2Emmisions) {
        this.co2Emmisions = co2Emmisions;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorManufacturer(String colorManufacturer) {
        this.colorManufacturer = colorManufacturer;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCruiseControl(boolean cruiseControl) {
        this.cruiseControl = cruiseControl;
    }

    public void setCurvelight(String curvelight) {
        this.curvelight = curvelight;
    }

    public void setDabRadio(boolean dabRadio) {
        this.dabRadio = dabRadio;
    }

    public void setDamaged(boolean damaged) {
        this.damaged = damaged;
    }

    public void setDayHeadlight(String dayHeadlight) {
        this.dayHeadlight = dayHeadlight;
    }

    /**
     * Passing null clears the timestamp. Nothing else in the object changes as a result.
     */
    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setDistanceWarning(boolean distanceWarning) {
        this.distanceWarning = distanceWarning;
    }

    public void setDoors(String doors) {
        this.doors = doors;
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

    public void setEmmisionClass(String emmisionClass) {
        this.emmisionClass = emmisionClass;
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

    public void setEsp(boolean esp) {
        this.esp = esp;
    }

    public void setFirstRegistrationMonth(String firstRegistrationMonth) {
        this.firstRegistrationMonth = firstRegistrationMonth;
    }

    public void setFirstRegistrationYear(String firstRegistrationYear) {
        this.firstRegistrationYear = firstRegistrationYear;
    }

    public void setFogLights(boolean fogLights) {
        this.fogLights = fogLights;
    }

    public void setFoldablePassangerSeat(boolean foldablePassangerSeat) {
        this.foldablePassangerSeat = foldablePassangerSeat;
    }

    public void setFront(boolean front) {
        this.front = front;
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

    public void setHeadlight(String headlight) {
        this.headlight = headlight;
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
     * Changing id here has no effect on vehicleId. The two stay independent.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets only the passenger-seat flag. isofix is left as it was.
     */
    public void setIisofixPassangerSeat(boolean iisofixPassangerSeat) {
        this.iisofixPassangerSeat = iisofixPassangerSeat;
    }

    public void setInductionChargingForMobilePhones(boolean inductionChargingForMobilePhones) {
        this.inductionChargingForMobilePhones = inductionChargingForMobilePhones;
    }

    public void setIntegratedMusicStreaming(boolean integratedMusicStreaming) {
        this.integratedMusicStreaming = integratedMusicStreaming;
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

    public void setIsofix(boolean isofix) {
        this.isofix = isofix;
    }

    public void setKeylessCentralLockingSystem(boolean keylessCentralLockingSystem) {
        this.keylessCentralLockingSystem = keylessCentralLockingSystem;
    }

    public void setKilometre(String kilometre) {
        this.kilometre = kilometre;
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

    public void setMetalic(boolean metalic) {
        this.metalic = metalic;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelSeries(String modelSeries) {
        this.modelSeries = modelSeries;
    }

    public void setModelVariant(String modelVariant) {
        this.modelVariant = modelVariant;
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

    /**
     * Stores any text, including non-numeric text. The class never parses it into a count.
     */
    public void setNumberOfOwners(String numberOfOwners) {
        this.numberOfOwners = numberOfOwners;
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

    public void setPower(String power) {
        this.power = power;
    }

    public void setPowerSteering(boolean powerSteering) {
        this.powerSteering = powerSteering;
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

    public void setSeatsNumber(String seatsNumber) {
        this.seatsNumber = seatsNumber;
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

    public void setSlidingDoor(String slidingDoor) {
        this.slidingDoor = slidingDoor;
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

    public void setTrailerHitch(String trailerHitch) {
        this.trailerHitch = trailerHitch;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    /**
     * Setter whose name follows the field's spelling exactly.
     */
    public void setTunerRadioo(boolean tunerRadioo) {
        this.tunerRadioo = tunerRadioo;
    }

    public void setTv(boolean tv) {
        this.tv = tv;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsb(boolean usb) {
        this.usb = usb;
    }

    public void setVehicleExaminationsMonth(String vehicleExaminationsMonth) {
        this.vehicleExaminationsMonth = vehicleExaminationsMonth;
    }

    public void setVehicleExaminationsYear(String vehicleExaminationsYear) {
        this.vehicleExaminationsYear = vehicleExaminationsYear;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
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

    /**
     * Last setter. Like the others it only assigns, so an object built by hand needs a separate
     * call for each field it should carry, and all other fields stay null or false.
     */
    public void setWlanOrWifiHotspot(boolean wlanOrWifiHotspot) {
        this.wlanOrWifiHotspot = wlanOrWifiHotspot;
    }
}

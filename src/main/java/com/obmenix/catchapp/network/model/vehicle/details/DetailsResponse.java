package com.obmenix.catchapp.network.model.vehicle.details;

import com.synevik.library.nn0;
import com.synevik.library.nx2;

/**
 * Holds one vehicle's details as plain fields with getters and setters. Every field carries an nx2
 * value that matches the field name character for character, except "IisofixPassangerSeat".
 * Renaming a field or its nx2 value therefore breaks that pairing, so change both together. The
 * class does no validation or conversion, so whatever is stored is returned unchanged.
 */
public class DetailsResponse {

    @nn0
    @nx2(value = "id")
    private String id;

    @nn0
    @nx2(value = "vin")
    private String vin;

    @nn0
    @nx2(value = "internNumber")
    private String internNumber;

    @nn0
    @nx2(value = "brand")
    private String brand;

    @nn0
    @nx2(value = "model")
    private String model;

    @nn0
    @nx2(value = "modelSeries")
    private String modelSeries;

    @nn0
    @nx2(value = "modelVariant")
    private String modelVariant;

    @nn0
    @nx2(value = "equipmentLine")
    private String equipmentLine;

    /**
     * The registration, production and examination dates come as separate month and year strings.
     * No check ties a month to its year, and either one may be null while the other is set.
     */
    @nn0
    @nx2(value = "firstRegistrationMonth")
    private String firstRegistrationMonth;

    @nn0
    @nx2(value = "firstRegistrationYear")
    private String firstRegistrationYear;

    @nn0
    @nx2(value = "producedYear")
    private String producedYear;

    @nn0
    @nx2(value = "producedMonth")
    private String producedMonth;

    @nn0
    @nx2(value = "producedFor")
    private String producedFor;

    /**
     * Power is a string with its unit in the separate powerUnit field. A caller that displays or
     * compares power has to read both, because the number alone does not say which unit applies.
     */
    @nn0
    @nx2(value = "power")
    private String power;

    @nn0
    @nx2(value = "powerUnit")
    private String powerUnit;

    @nn0
    @nx2(value = "fuel")
    private String fuel;

    /**
     * The nx2 values "co2Emmisions" and "emmisionClass" are spelled exactly as they stand.
     * Correcting the spelling of either string changes the key it pairs with.
     */
    @nn0
    @nx2(value = "co2Emmisions")
    private String co2Emmisions;

    @nn0
    @nx2(value = "emmisionClass")
    private String emmisionClass;

    @nn0
    @nx2(value = "energyEfficiencyClass")
    private String energyEfficiencyClass;

    @nn0
    @nx2(value = "environmentBadge")
    private String environmentBadge;

    /**
     * Kilometre, numberOfOwners, doors, seatsNumber, displacement and the fuel consumption fields
     * are numbers held as strings. Nothing here parses them, so a caller must handle null, an
     * empty string or text that is not a number before doing arithmetic.
     */
    @nn0
    @nx2(value = "kilometre")
    private String kilometre;

    @nn0
    @nx2(value = "transmission")
    private String transmission;

    @nn0
    @nx2(value = "category")
    private String category;

    @nn0
    @nx2(value = "airCondition")
    private String airCondition;

    @nn0
    @nx2(value = "color")
    private String color;

    /**
     * Boolean fields are primitives, so a value that is never set reads as false, never null. A
     * missing flag and a flag set to false therefore look the same to callers. The String fields,
     * by contrast, stay null until set.
     */
    @nn0
    @nx2(value = "metalic")
    private boolean metalic;

    @nn0
    @nx2(value = "colorManufacturer")
    private String colorManufacturer;

    @nn0
    @nx2(value = "luggageCompartmentPartition")
    private boolean luggageCompartmentPartition;

    /**
     * SlidingDoor, trailerHitch, airBags, curvelight, headlight and dayHeadlight are strings
     * rather than booleans, even though similar equipment fields nearby are flags. Callers must
     * not treat them as true or false.
     */
    @nn0
    @nx2(value = "slidingDoor")
    private String slidingDoor;

    @nn0
    @nx2(value = "roofRails")
    private boolean roofRails;

    @nn0
    @nx2(value = "trailerHitch")
    private String trailerHitch;

    @nn0
    @nx2(value = "numberOfOwners")
    private String numberOfOwners;

    @nn0
    @nx2(value = "damaged")
    private boolean damaged;

    @nn0
    @nx2(value = "accidentVehicle")
    private boolean accidentVehicle;

    @nn0
    @nx2(value = "nonSmokingVehicle")
    private boolean nonSmokingVehicle;

    @nn0
    @nx2(value = "checkbookMaintained")
    private boolean checkbookMaintained;

    @nn0
    @nx2(value = "huNew")
    private boolean huNew;

    @nn0
    @nx2(value = "vehicleExaminationsMonth")
    private String vehicleExaminationsMonth;

    @nn0
    @nx2(value = "vehicleExaminationsYear")
    private String vehicleExaminationsYear;

    @nn0
    @nx2(value = "taxi")
    private boolean taxi;

    @nn0
    @nx2(value = "warranty")
    private boolean warranty;

    @nn0
    @nx2(value = "handicappedFriendly")
    private boolean handicappedFriendly;

    @nn0
    @nx2(value = "vehicleId")
    private String vehicleId;

    @nn0
    @nx2(value = "description")
    private String description;

    @nn0
    @nx2(value = "suitableForDriving")
    private boolean suitableForDriving;

    @nn0
    @nx2(value = "vehicleType")
    private String vehicleType;

    @nn0
    @nx2(value = "doors")
    private String doors;

    @nn0
    @nx2(value = "seatsNumber")
    private String seatsNumber;

    @nn0
    @nx2(value = "displacement")
    private String displacement;

    @nn0
    @nx2(value = "abs")
    private boolean abs;

    @nn0
    @nx2(value = "tractionControl")
    private boolean tractionControl;

    @nn0
    @nx2(value = "esp")
    private boolean esp;

    @nn0
    @nx2(value = "emergencyBrakeAssistant")
    private boolean emergencyBrakeAssistant;

    @nn0
    @nx2(value = "trafficSignRecognition")
    private boolean trafficSignRecognition;

    @nn0
    @nx2(value = "blindSpotAssistant")
    private boolean blindSpotAssistant;

    @nn0
    @nx2(value = "laneKeepingAssistant")
    private boolean laneKeepingAssistant;

    @nn0
    @nx2(value = "tirePressureControl")
    private boolean tirePressureControl;

    @nn0
    @nx2(value = "rainSensor")
    private boolean rainSensor;

    @nn0
    @nx2(value = "alloyWheels")
    private boolean alloyWheels;

    @nn0
    @nx2(value = "sportsSuspension")
    private boolean sportsSuspension;

    @nn0
    @nx2(value = "airSuspension")
    private boolean airSuspension;

    @nn0
    @nx2(value = "electricWindows")
    private boolean electricWindows;

    @nn0
    @nx2(value = "centralLockingSystem")
    private boolean centralLockingSystem;

    @nn0
    @nx2(value = "keylessCentralLockingSystem")
    private boolean keylessCentralLockingSystem;

    @nn0
    @nx2(value = "automaticStartOrStop")
    private boolean automaticStartOrStop;

    @nn0
    @nx2(value = "leatherSteeringWheel")
    private boolean leatherSteeringWheel;
    @nn0
    @nx2(value = "multifunctionalSteeringWheel")
    private boolean multifunctionalSteeringWheel;
    @nn0
    @nx2(value = "heatedSteeringWheel")
    private boolean heatedSteeringWheel;
    @nn0
    @nx2(value = "powerSteering")
    private boolean powerSteering;
    @nn0
    @nx2(value = "shiftPaddles")
    private boolean shiftPaddles;
    @nn0
    @nx2(value = "airBags")
    private String airBags;
    @nn0
    @nx2(value = "alarmSystem")
    private boolean alarmSystem;
    @nn0
    @nx2(value = "electricImmobiliser")
    private boolean electricImmobiliser;
    @nn0
    @nx2(value = "isofix")
    private boolean isofix;
    /**
     * This nx2 value begins with a capital "I", unlike the field name and every other key here.
     * Keep this exact string, or the pairing for this field is lost.
     */
    @nn0
    @nx2(value = "IisofixPassangerSeat")
    private boolean iisofixPassangerSeat;
    @nn0
    @nx2(value = "foldablePassangerSeat")
    private boolean foldablePassangerSeat;
    @nn0
    @nx2(value = "parkingHeater")
    private boolean parkingHeater;
    @nn0
    @nx2(value = "electricSeatAdjustment")
    private boolean electricSeatAdjustment;
    @nn0
    @nx2(value = "electricRearSeatAdjustment")
    private boolean electricRearSeatAdjustment;
    @nn0
    @nx2(value = "lumbarSupport")
    private boolean lumbarSupport;
    @nn0
    @nx2(value = "sportsSeats")
    private boolean sportsSeats;
    @nn0
    @nx2(value = "massageSeats")
    private boolean massageSeats;
    @nn0
    @nx2(value = "seatHeating")
    private boolean seatHeating;
    @nn0
    @nx2(value = "rearSeatHeating")
    private boolean rearSeatHeating;
    @nn0
    @nx2(value = "seatVentilation")
    private boolean seatVentilation;
    @nn0
    @nx2(value = "armrest")
    private boolean armrest;
    @nn0
    @nx2(value = "touchscreen")
    private boolean touchscreen;
    @nn0
    @nx2(value = "bluetooth")
    private boolean bluetooth;
    @nn0
    @nx2(value = "navigationSystem")
    private boolean navigationSystem;
    @nn0
    @nx2(value = "onBoardComputer")
    private boolean onBoardComputer;
    @nn0
    @nx2(value = "tv")
    private boolean tv;
    @nn0
    @nx2(value = "usb")
    private boolean usb;
    @nn0
    @nx2(value = "wlanOrWifiHotspot")
    private boolean wlanOrWifiHotspot;
    @nn0
    @nx2(value = "cdPlayer")
    private boolean cdPlayer;
    @nn0
    @nx2(value = "soundSystem")
    private boolean soundSystem;
    @nn0
    @nx2(value = "voiceControl")
    private boolean voiceControl;
    @nn0
    @nx2(value = "androidAuto")
    private boolean androidAuto;
    /**
     * The nx2 value "tunerRadioo" matches the field name, including the doubled "o". Both must
     * change together if either is renamed.
     */
    @nn0
    @nx2(value = "tunerRadioo")
    private boolean tunerRadioo;
    @nn0
    @nx2(value = "camera")
    private boolean camera;
    @nn0
    @nx2(value = "dabRadio")
    private boolean dabRadio;
    @nn0
    @nx2(value = "appleCarPlay")
    private boolean appleCarPlay;
    @nn0
    @nx2(value = "handsFreeKit")
    private boolean handsFreeKit;
    /**
     * CreatedAt, updatedAt and deletedAt are kept as raw strings with no parsing. Any date format
     * or time zone is left to the caller, and deletedAt may be null.
     */
    @nn0
    @nx2(value = "createdAt")
    private String createdAt;
    @nn0
    @nx2(value = "updatedAt")
    private String updatedAt;
    @nn0
    @nx2(value = "deletedAt")
    private String deletedAt;
    @nn0
    @nx2(value = "breakdownService")
    private String breakdownService;
    @nn0
    @nx2(value = "fogLights")
    private boolean fogLights;
    @nn0
    @nx2(value = "drowsinessWarning")
    private boolean drowsinessWarning;
    @nn0
    @nx2(value = "panoramicRoof")
    private boolean panoramicRoof;
    @nn0
    @nx2(value = "headUpDisplay")
    private boolean headUpDisplay;
    @nn0
    @nx2(value = "sportsPackage")
    private boolean sportsPackage;
    @nn0
    @nx2(value = "inductionChargingForMobilePhones")
    private boolean inductionChargingForMobilePhones;
    @nn0
    @nx2(value = "lightSensor")
    private boolean lightSensor;
    @nn0
    @nx2(value = "interiorColor")
    private String interiorColor;
    @nn0
    @nx2(value = "curvelight")
    private String curvelight;
    @nn0
    @nx2(value = "electricSideMirrors")
    private boolean electricSideMirrors;
    @nn0
    @nx2(value = "headlight")
    private String headlight;
    @nn0
    @nx2(value = "summerTires")
    private boolean summerTires;
    @nn0
    @nx2(value = "allWeatherTires")
    private boolean allWeatherTires;
    @nn0
    @nx2(value = "speedLimiter")
    private boolean speedLimiter;
    @nn0
    @nx2(value = "steelRims")
    private boolean steelRims;
    @nn0
    @nx2(value = "winterTires")
    private boolean winterTires;
    @nn0
    @nx2(value = "winterPackage")
    private boolean winterPackage;
    @nn0
    @nx2(value = "cruiseControl")
    private boolean cruiseControl;
    @nn0
    @nx2(value = "automaticallyDimmingInsideMirror")
    private boolean automaticallyDimmingInsideMirror;
    @nn0
    @nx2(value = "heatedWindshield")
    private boolean heatedWindshield;
    @nn0
    @nx2(value = "camera360")
    private boolean camera360;
    @nn0
    @nx2(value = "allWheelDrive")
    private boolean allWheelDrive;
    @nn0
    @nx2(value = "ambientLighting")
    private boolean ambientLighting;
    @nn0
    @nx2(value = "dayHeadlight")
    private String dayHeadlight;
    @nn0
    @nx2(value = "distanceWarning")
    private boolean distanceWarning;
    @nn0
    @nx2(value = "electricTailgate")
    private boolean electricTailgate;
    @nn0
    @nx2(value = "emergencyCallSystem")
    private boolean emergencyCallSystem;
    /**
     * Front and rear are bare flags whose subject is not stated by any other field in this class.
     * Do not infer from here what they refer to.
     */
    @nn0
    @nx2(value = "front")
    private boolean front;
    @nn0
    @nx2(value = "fuelConsumptionCombined")
    private String fuelConsumptionCombined;
    @nn0
    @nx2(value = "fuelConsumptionInTown")
    private String fuelConsumptionInTown;
    @nn0
    @nx2(value = "fuelConsumptionOutOfTown")
    private String fuelConsumptionOutOfTown;
    @nn0
    @nx2(value = "fullyDigitalInstrumentCluster")
    private boolean fullyDigitalInstrumentCluster;
    @nn0
    @nx2(value = "glareFreeHighBeam")
    private boolean glareFreeHighBeam;
    @nn0
    @nx2(value = "headlightCleaning")
    private boolean headlightCleaning;
    @nn0
    @nx2(value = "highBeamAssistant")
    private boolean highBeamAssistant;
    @nn0
    @nx2(value = "hillStartAssistant")
    private boolean hillStartAssistant;
    @nn0
    @nx2(value = "integratedMusicStreaming")
    private boolean integratedMusicStreaming;
    @nn0
    @nx2(value = "interior")
    private String interior;
    @nn0
    @nx2(value = "nightVisionAssistant")
    private boolean nightVisionAssistant;
    @nn0
    @nx2(value = "particleFilter")
    private boolean particleFilter;
    @nn0
    @nx2(value = "rear")
    private boolean rear;
    @nn0
    @nx2(value = "selfSteeringSystems")
    private boolean selfSteeringSystems;
    @nn0
    @nx2(value = "skiBag")
    private boolean skiBag;
    @nn0
    @nx2(value = "smokingPackage")
    private boolean smokingPackage;
    @nn0
    @nx2(value = "sunroof")
    private boolean sunroof;

    /**
     * The getters below return the stored field as is. They apply no defaults or trimming, so a
     * String getter can return null.
     */
    public String getAirBags() {
        return airBags;
    }

    public String getAirCondition() {
        return airCondition;
    }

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

    public boolean isIisofixPassangerSeat() {
        return iisofixPassangerSeat;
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
     * The setters below assign the argument directly, with no null check or validation. They
     * overwrite whatever value was stored before.
     */
    public void setAbs(boolean abs) {
        this.abs = abs;
    }

    public void setAccidentVehicle(boolean accidentVehicle) {
        this.accidentVehicle = accidentVehicle;
    }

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

    public void setId(String id) {
        this.id = id;
    }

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

    public void setWlanOrWifiHotspot(boolean wlanOrWifiHotspot) {
        this.wlanOrWifiHotspot = wlanOrWifiHotspot;
    }
}

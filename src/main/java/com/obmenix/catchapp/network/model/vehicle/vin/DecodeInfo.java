/*
 * Holds the vehicle data decoded from one VIN as Gson maps it from a JSON response. Gson writes
 * the private fields directly by reflection, the getters expose them unchanged, the setters
 * replace single values with no checks, and toString renders every field for logs. A key missing
 * from the JSON leaves its field at the Java default, null for text and 0 for numbers, so callers
 * cannot tell an absent number from a real zero.
 */
package com.obmenix.catchapp.network.model.vehicle.vin;

import com.google.gson.annotations.SerializedName;

/**
 * Data holder filled from a VIN decoding response; each field is bound to the JSON key named in
 * its SerializedName annotation, so the Java field name may differ from the wire key.
 */
public class DecodeInfo {

    @SerializedName("vin")
    private String vin;

    @SerializedName("make")
    private String make;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("plantCountry")
    private String plantCountry;

    @SerializedName("productType")
    private String productType;

    @SerializedName("manufacturerAddress")
    private String manufacturerAddress;

    @SerializedName("checkDigit")
    private String checkDigit;

    @SerializedName("sequentialNumber")
    private String sequentialNumber;

    @SerializedName("model")
    private String model;

    /**
     * Parsed as a number, so a JSON value that cannot be read as an integer makes Gson fail the
     * whole parse rather than skip this field.
     */
    @SerializedName("modelYear")
    private int modelYear;

    @SerializedName("series")
    private String series;

    /**
     * Read from the key numberOfDoors; the getter and setter follow the field's name, not the key.
     */
    @SerializedName("numberOfDoors")
    private int doorsNumber;

    /**
     * The key carries the unit, so the value is in millimetres; the same holds for width and
     * wheelbase below.
     */
    @SerializedName("lengthInMM")
    private int length;

    @SerializedName("widthInMM")
    private int width;

    @SerializedName("wheelbaseInMM")
    private int wheelbase;

    @SerializedName("wheelSize")
    private String wheelSize;

    /**
     * Filled from the plain fuelType key, although the field and its accessors say primary.
     */
    @SerializedName("fuelType")
    private String primaryFuelType;

    /**
     * Stored as an int straight from the response; 0 also stands for an absent key, as with the
     * other int fields.
     */
    @SerializedName("abs")
    private int abs;

    @SerializedName("emissionStandard")
    private String emissionStandard;

    public String getVin() {
        return vin;
    }

    public String getMake() {
        return make;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPlantCountry() {
        return plantCountry;
    }

    public String getProductType() {
        return productType;
    }

    public String getManufacturerAddress() {
        return manufacturerAddress;
    }

    public String getCheckDigit() {
        return checkDigit;
    }

    public String getSequentialNumber() {
        return sequentialNumber;
    }

    public String getModel() {
        return model;
    }

    public int getModelYear() {
        return modelYear;
    }

    public String getSeries() {
        return series;
    }

    public int getDoorsNumber() {
        return doorsNumber;
    }

    /**
     * Returns millimetres as received under lengthInMM; nothing in the class converts units.
     */
    public int getLength() {
        return length;
    }

    public int getWidth() {
        return width;
    }

    public int getWheelbase() {
        return wheelbase;
    }

    public String getWheelSize() {
        return wheelSize;
    }

    /**
     * Returns the value Gson read from the fuelType key.
     */
    public String getPrimaryFuelType() {
        return primaryFuelType;
    }

    public int getAbs() {
        return abs;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    /**
     * Setters only overwrite their own field; nothing validates or recomputes related values such
     * as the check digit.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPlantCountry(String plantCountry) {
        this.plantCountry = plantCountry;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setManufacturerAddress(String manufacturerAddress) {
        this.manufacturerAddress = manufacturerAddress;
    }

    public void setCheckDigit(String checkDigit) {
        this.checkDigit = checkDigit;
    }

    public void setSequentialNumber(String sequentialNumber) {
        this.sequentialNumber = sequentialNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelYear(int modelYear) {
        this.modelYear = modelYear;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setDoorsNumber(int doorsNumber) {
        this.doorsNumber = doorsNumber;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWheelbase(int wheelbase) {
        this.wheelbase = wheelbase;
    }

    public void setWheelSize(String wheelSize) {
        this.wheelSize = wheelSize;
    }

    public void setPrimaryFuelType(String primaryFuelType) {
        this.primaryFuelType = primaryFuelType;
    }

    public void setAbs(int abs) {
        this.abs = abs;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so a missing string prints
        // as vin='null' while a missing number prints as 0.
        return "DecodeInfo{" +
                "vin='" + vin + '\'' +
                ", make='" + make + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", plantCountry='" + plantCountry + '\'' +
                ", productType='" + productType + '\'' +
                ", manufacturerAddress='" + manufacturerAddress + '\'' +
                ", checkDigit='" + checkDigit + '\'' +
                ", sequentialNumber='" + sequentialNumber + '\'' +
                ", model='" + model + '\'' +
                ", modelYear=" + modelYear +
                ", series='" + series + '\'' +
                ", doorsNumber=" + doorsNumber +
                ", length=" + length +
                ", width=" + width +
                ", wheelbase=" + wheelbase +
                ", wheelSize='" + wheelSize + '\'' +
                ", primaryFuelType='" + primaryFuelType + '\'' +
                ", abs=" + abs +
                ", emissionStandard='" + emissionStandard + '\'' +
                '}';
    }
}

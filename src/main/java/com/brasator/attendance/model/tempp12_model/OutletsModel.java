/*
 * Holds one outlet record as Gson maps it from JSON. Every field is bound by @SerializedName to a
 * key spelled exactly like the field and is marked @Expose, so it is read and written even when
 * Gson is set to handle only exposed fields. All fields are boxed types, so a key missing from the
 * JSON leaves null rather than 0 or false, and the getters return that null unchanged. The
 * accessors only read and assign, with no checks or conversions. toString returns the outlet name,
 * so anything that renders an instance as text shows that name.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletsModel {
    /**
     * The id is held as text, so Gson accepts either a JSON string or a JSON number here, and
     * leading zeros in a string value are kept.
     */
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("retailerId")
    @Expose
    private String retailerId;
    @SerializedName("cluster")
    @Expose
    private String cluster;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("stateId")
    @Expose
    private Integer stateId;
    @SerializedName("regionId")
    @Expose
    private Integer regionId;
    /**
     * The JSON key is spelled categeoryId. The field can be renamed freely, but the annotation
     * string must keep matching the key the data uses.
     */
    @SerializedName("categeoryId")
    @Expose
    private String categeoryId;
    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * Longitude travels under the key langitude, the same key AutoSignOutReceiver writes into its
     * punch request. Changing the string here breaks the mapping for this field only.
     */
    @SerializedName("langitude")
    @Expose
    private Double langitude;
    /**
     * Both coordinates are Double and stay null when missing, so a null check must come before any
     * arithmetic or unboxing.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("outletNum")
    @Expose
    private Integer outletNum;
    @SerializedName("phoneNum")
    @Expose
    private String phoneNum;
    @SerializedName("mailId")
    @Expose
    private String mailId;
    @SerializedName("adminId")
    @Expose
    private Integer adminId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("allow")
    @Expose
    private Integer allow;
    @SerializedName("mcId")
    @Expose
    private String mcId;
    @SerializedName("mcName")
    @Expose
    private String mcName;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("mapId")
    @Expose
    private Integer mapId;
    /**
     * visitDate is held as a Long, so numeric values beyond the int range still parse. This class
     * does not fix its unit.
     */
    @SerializedName("visitDate")
    @Expose
    private Long visitDate;
    /**
     * The three verification fields are plain strings stored as given, and this class does not
     * interpret their content.
     */
    @SerializedName("addressVerfication")
    @Expose
    private String addressVerfication;
    @SerializedName("documentVerfication")
    @Expose
    private String documentVerfication;
    @SerializedName("signVerfication")
    @Expose
    private String signVerfication;
    @SerializedName("template")
    @Expose
    private Integer template;
    @SerializedName("routeId")
    @Expose
    private Integer routeId;
    @SerializedName("storeType")
    @Expose
    private Integer storeType;
    /**
     * prime is a Boolean object with three states: true, false, and null when the key is absent.
     * Testing it directly in an if statement throws NullPointerException when it is null.
     */
    @SerializedName("prime")
    @Expose
    private Boolean prime;
    @SerializedName("source")
    @Expose
    private Integer source;

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getCategeoryId() {
        return categeoryId;
    }

    public void setCategeoryId(String categeoryId) {
        this.categeoryId = categeoryId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Double getLangitude() {
        return langitude;
    }

    public void setLangitude(Double langitude) {
        this.langitude = langitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getOutletNum() {
        return outletNum;
    }

    public void setOutletNum(Integer outletNum) {
        this.outletNum = outletNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public Integer getAllow() {
        return allow;
    }

    public void setAllow(Integer allow) {
        this.allow = allow;
    }

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getMapId() {
        return mapId;
    }

    public void setMapId(Integer mapId) {
        this.mapId = mapId;
    }

    public Long getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(Long visitDate) {
        this.visitDate = visitDate;
    }

    public String getAddressVerfication() {
        return addressVerfication;
    }

    public void setAddressVerfication(String addressVerfication) {
        this.addressVerfication = addressVerfication;
    }

    public String getDocumentVerfication() {
        return documentVerfication;
    }

    public void setDocumentVerfication(String documentVerfication) {
        this.documentVerfication = documentVerfication;
    }

    public String getSignVerfication() {
        return signVerfication;
    }

    public void setSignVerfication(String signVerfication) {
        this.signVerfication = signVerfication;
    }

    public Integer getTemplate() {
        return template;
    }

    public void setTemplate(Integer template) {
        this.template = template;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public Integer getStoreType() {
        return storeType;
    }

    public void setStoreType(Integer storeType) {
        this.storeType = storeType;
    }

    public Boolean getPrime() {
        return prime;
    }

    public void setPrime(Boolean prime) {
        this.prime = prime;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    /**
     * Returns the raw name, which is null when outletName was never set. String concatenation then
     * shows the text null, while code that calls length or similar on the result throws.
     */
    @Override
    public String toString() {
        return outletName;
    }

}

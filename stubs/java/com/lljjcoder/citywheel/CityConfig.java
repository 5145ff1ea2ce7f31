// Stand-in for citypickerview's CityConfig: the picker's title, how many columns it shows
// (mWheelType) and the entries selected when it opens.
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        /** province only */
        PRO,
        /** province and city */
        PRO_CITY,
        /** province, city and district */
        PRO_CITY_DIS
    }

    public WheelType mWheelType = WheelType.PRO_CITY_DIS;
    private String title;
    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;

    /**
     * Only the title comes from this Builder; the library's Builder also takes the wheel type and
     * default province, city and district, which here are set through the field and setters.
     */
    private CityConfig(Builder builder) {
        this.title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public void setDefaultDistrict(String defaultDistrict) {
        this.defaultDistrict = defaultDistrict;
    }

    public static class Builder {
        private String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}

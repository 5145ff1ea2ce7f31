// Stand-in for citypickerview's ProvinceBean: a province of the region data (assets/city_data.json).
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList == null ? new ArrayList<CityBean>() : cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for citypickerview's CityBean: a city of a province, with its districts.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {
    private String name;
    private List<DistrictBean> cityList;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return cityList == null ? new ArrayList<DistrictBean>() : cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Address (the SDK is not served here): the address parts of
 * a fix that the code reads.
 */
public class Address {
    public final String address;
    public final String province;
    public final String city;
    public final String district;

    public Address(String address, String province, String city, String district) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}

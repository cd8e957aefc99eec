/*
 * Read-only holder of the customer's profile fields; every field, height included, is a String, so
 * a screen that needs a number or a date must parse it itself and handle null for a field never
 * filled.
 */
package com.jallanex.MengTai.Model.Mine;

/**
 * The customer's profile as other screens show it: the avatar, nick name and the personal
 * details the profile screens edit.
 */
public class CustomerInfoModel {

    private String image;
    private String nickName;
    private String sex;
    /**
     * Kept as text with no format fixed by this class; parse or compare it only after a null
     * check.
     */
    private String birthday;
    private String height;
    private String education;
    private String income;
    private String liveWhere;
    private String workType;
    private String consumptionPreferences;
    private String consumer;

    public String getImage() {
        return image;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getIncome() {
        return income;
    }

    public String getLiveWhere() {
        return liveWhere;
    }

    public String getWorkType() {
        return workType;
    }

    public String getConsumptionPreferences() {
        return consumptionPreferences;
    }

    public String getConsumer() {
        return consumer;
    }
}

package com.jallanex.MengTai.Model.Mine;

/**
 * One security question of the server's list.
 */
public class SecurityQuestionModel {
    private String uuid;
    private String question;

    public String getUuid() {
        return uuid;
    }

    public String getQuestion() {
        return question;
    }
}

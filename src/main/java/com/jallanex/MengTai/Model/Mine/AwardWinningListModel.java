/*
 * One questionnaire entry as five strings; redEnvelope and questionCount are text too, so showing
 * them needs no conversion but arithmetic on them needs parsing.
 */
package com.jallanex.MengTai.Model.Mine;

/**
 * A prize questionnaire: its title, picture, red-packet reward and number of questions.
 */
public class AwardWinningListModel {
    private String uuid;
    private String title;
    private String questionnaireImage;
    private String redEnvelope;
    private String questionCount;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionnaireImage() {
        return questionnaireImage;
    }

    public String getRedEnvelope() {
        return redEnvelope;
    }

    public String getQuestionCount() {
        return questionCount;
    }
}

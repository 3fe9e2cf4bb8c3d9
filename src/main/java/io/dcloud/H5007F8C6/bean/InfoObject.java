package io.dcloud.H5007F8C6.bean;

/**
 * One survey answer of the monitoring form, sent in the "infoObject" list of the raw JSON body.
 * The record read back (MonitoringInfoActivity) carries the question text under "questionKey"
 * and the chosen answer ("A.xxx") under "question", so the getters are named after those keys.
 */
public class InfoObject {
    private String questionKey;
    private String question;

    /**
     * @param questionKey 问题
     * @param question    所选答案
     */
    public InfoObject(String questionKey, String question) {
        this.questionKey = questionKey;
        this.question = question;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public String getQuestion() {
        return question;
    }
}

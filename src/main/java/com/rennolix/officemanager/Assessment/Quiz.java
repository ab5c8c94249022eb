/*
 * Mutable holder for one quiz item: a question, four choice strings, an id, a certificate id and
 * two answer strings, each behind a plain get/set pair. The setters store any value, null
 * included, with no checks, and the constructor leaves every field null.
 */
package com.rennolix.officemanager.Assessment;

public class Quiz {
    /**
     * Kept apart from quiz_your_ans; nothing in this class compares the two, so any scoring is
     * done by callers.
     */
    private String answer;
    private String certificateID;
    private String choice1;
    private String choice2;
    private String choice3;
    private String choice4;
    private String id;
    private String question;
    /**
     * Starts null like every other field until a caller sets it; no setter here derives it from
     * the choices.
     */
    private String quiz_your_ans;

    public Quiz() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCertificateID() {
        return certificateID;
    }

    public void setCertificateID(String certificateID) {
        this.certificateID = certificateID;
    }

    public String getChoice1() {
        return choice1;
    }

    public void setChoice1(String choice1) {
        this.choice1 = choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public void setChoice2(String choice2) {
        this.choice2 = choice2;
    }

    public String getChoice3() {
        return choice3;
    }

    public void setChoice3(String choice3) {
        this.choice3 = choice3;
    }

    public String getChoice4() {
        return choice4;
    }

    public void setChoice4(String choice4) {
        this.choice4 = choice4;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuiz_your_ans() {
        return quiz_your_ans;
    }

    public void setQuiz_your_ans(String quiz_your_ans) {
        this.quiz_your_ans = quiz_your_ans;
    }
}

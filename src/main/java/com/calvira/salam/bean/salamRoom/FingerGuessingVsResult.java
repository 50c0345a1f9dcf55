/*
 * Holds a two-sided game outcome: winner and loser ids, names and tip texts, plus effect and gift
 * links. Only getWinner and getLoser replace null with an empty string; every other getter may
 * return null.
 */
package com.calvira.salam.bean.salamRoom;

public class FingerGuessingVsResult {

    private String effect_url;

    private String gift_url;

    /**
     * Id of the losing side; that side's name and tip are kept in loser_name and loser_tip.
     */
    private String loser;

    private String loser_name;

    private String loser_tip;

    private String winner;

    private String winner_name;

    private String winner_tip;

    public String getEffect_url() {
        return effect_url;
    }

    public String getGift_url() {
        return gift_url;
    }

    public String getLoser() {
        // Empty rather than null when unset, so callers can compare it with a user id through
        // equals without a null check.
        return loser == null ? "" : loser;
    }

    public String getLoser_name() {
        return loser_name;
    }

    public String getLoser_tip() {
        return loser_tip;
    }

    public String getWinner() {
        // Same null rule as getLoser, applied to the winning side's id.
        return winner == null ? "" : winner;
    }

    public String getWinner_name() {
        return winner_name;
    }

    public String getWinner_tip() {
        return winner_tip;
    }

    public void setEffect_url(String effect_url) {
        this.effect_url = effect_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public void setLoser(String loser) {
        this.loser = loser;
    }

    public void setLoser_name(String loser_name) {
        this.loser_name = loser_name;
    }

    public void setLoser_tip(String loser_tip) {
        this.loser_tip = loser_tip;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public void setWinner_name(String winner_name) {
        this.winner_name = winner_name;
    }

    public void setWinner_tip(String winner_tip) {
        this.winner_tip = winner_tip;
    }
}

/*
 * Describes one large effect by its link plus optional sender and receiver image links. The three
 * constructors set one, two or three of these, and whatever is left out stays null.
 */
package com.calvira.salam.bean.salamRoom;

public class BigEffect {
    private String effectUrl;
    private String dynamicImageSender;
    private String dynamicImageReceiver;

    public BigEffect(String effectUrl) {
        this.effectUrl = effectUrl;
    }

    /**
     * The two-argument form sets the receiver image, not the sender, so the sender stays null.
     */
    public BigEffect(String effectUrl, String dynamicImageReceiver) {
        this.effectUrl = effectUrl;
        this.dynamicImageReceiver = dynamicImageReceiver;
    }

    public BigEffect(String effectUrl, String dynamicImageSender, String dynamicImageReceiver) {
        this.effectUrl = effectUrl;
        this.dynamicImageSender = dynamicImageSender;
        this.dynamicImageReceiver = dynamicImageReceiver;
    }

    public String getDynamicImageReceiver() {
        return dynamicImageReceiver;
    }

    public String getDynamicImageSender() {
        return dynamicImageSender;
    }

    public String getEffectUrl() {
        // Only the effect link is defaulted; the image getters may still return null.
        return effectUrl == null ? "" : effectUrl;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }
}

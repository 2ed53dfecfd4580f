/*
 * Holds GDPR dialog settings, built from a start-up flag, three texts, three links, a title and
 * four button labels. It exposes getters and setters for each and can turn a subset into JSON.
 * getJsonObject writes only show_on_start, start_text, register_text, privacy_url and key_link.
 * The EULA, terms, title and button values are left out. The three URL getters turn null into an
 * empty string, while every other getter returns the stored value, which may be null.
 */
package com.obrinex.gdpr;

import com.obrinex.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GDPRParams {

    /**
     * Boxed, so it may be null as well as true or false.
     */
    private Boolean showOnStart;
    private String startText;
    private String registerText;
    private String privacyUrl;
    private String eulaUrl;
    private String tosUrl;
    private String keyLink;
    private String title;
    private String agreeButton;
    private String disagreeButton;
    private String okButton;
    private String backButton;

    /**
     * @param showOnStart Boolean - show dialog on start
     * @param startText String - start text
     * @param registerText - register text
     * @param privacyUrl String - privacy policy link
     * @param eulaUrl - EULA link
     * @param tosUrl - terms of service link
     * @param keyLink - text key link
     * @param title - dialog title
     * @param agreeButton - agree button text
     * @param disagreeButton - disagree button text
     * @param okButton - ok button text
     * @param backButton - back button text
     */
    public GDPRParams(Boolean showOnStart, String startText, String registerText, String privacyUrl, String eulaUrl, String tosUrl, String keyLink,
                      String title, String agreeButton, String disagreeButton, String okButton, String backButton) {
        this.showOnStart = showOnStart;
        this.startText = startText;
        this.registerText = registerText;
        this.privacyUrl = privacyUrl;
        this.eulaUrl = eulaUrl;
        this.tosUrl = tosUrl;
        this.keyLink = keyLink;
        this.title = title;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.okButton = okButton;
        this.backButton = backButton;
    }


    /**
     * Keys whose value is null are left out of the result: putOpt skips null, and org.json's put
     * removes the key. For example, a null startText gives no "start_text" key. privacy_url is
     * always present because its getter never returns null. A JSONException is logged, and the
     * object built up to that point is returned.
     */
    public JSONObject getJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("show_on_start", getShowOnStart());
            json.put("start_text", getStartText());
            json.put("register_text", getRegisterText());
            json.put("privacy_url", getPrivacyUrl());
            json.put("key_link", getKeyLink());
        } catch (JSONException e) {
            Logger.e("GDPRParams", e.getMessage());
        }
        return json;
    }

    public Boolean getShowOnStart() {
        return showOnStart;
    }

    public void setShowOnStart(Boolean show_on_start) {
        this.showOnStart = show_on_start;
    }

    public String getStartText() {
        return startText;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public String getRegisterText() {
        return registerText;
    }

    public void setRegisterText(String registerText) {
        this.registerText = registerText;
    }

    /**
     * Null becomes an empty string, so callers and the JSON output always get a string.
     */
    public String getPrivacyUrl() {
        if(privacyUrl == null){
            return "";
        }
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    /**
     * Same null-to-empty rule as the privacy link.
     */
    public String getEulaUrl() {
        if(eulaUrl == null){
            return "";
        }
        return eulaUrl;
    }

    public void setEulaUrl(String eulaUrl) {
        this.eulaUrl = eulaUrl;
    }

    /**
     * Same null-to-empty rule as the privacy link.
     */
    public String getTosUrl() {
        if(tosUrl == null){
            return "";
        }
        return tosUrl;
    }

    public void setTosUrl(String tosUrl) {
        this.tosUrl = tosUrl;
    }

    /**
     * Unlike the URL getters, this returns null unchanged, so key_link is dropped from the JSON
     * when it is unset.
     */
    public String getKeyLink() {
        return keyLink;
    }

    public void setKeyLink(String keyLink) {
        this.keyLink = keyLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title =  title;
    }

    /**
     * Button labels are returned exactly as set, including null or empty values.
     */
    public String getAgreeButton() {
        return agreeButton;
    }

    public void setAgreeButton(String agreeButton) {
        this.agreeButton =  agreeButton;
    }

    public String getDisagreeButton() {
        return  disagreeButton;
    }

    public void setDisagreeButton(String disagreeButton) {
        this.disagreeButton =  disagreeButton;
    }

    public String getOkButton() {
        return okButton;
    }

    public void setOkButton(String okButton) {
        this.okButton =  okButton;
    }

    public String getBackButton() {
        return backButton;
    }

    public void setBackButton(String backButton) {
        this.backButton =  backButton;
    }
}

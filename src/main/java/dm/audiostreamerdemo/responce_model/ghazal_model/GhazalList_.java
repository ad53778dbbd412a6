/*
 * One ghazal entry that Gson decodes from an element of the list array; each private field is
 * bound to the JSON key in its annotation and is exposed through plain getters and setters.
 */
package dm.audiostreamerdemo.responce_model.ghazal_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GhazalList_ {

    /**
     * Boxed Integer, so a missing or null id stays null instead of becoming zero.
     */
    @SerializedName("ghazal_id")
    @Expose
    private Integer ghazalId;
    @SerializedName("ghazal_name")
    @Expose
    private String ghazalName;
    /**
     * Kept as the raw string from the JSON; nothing here parses or validates it.
     */
    @SerializedName("ghazal_url")
    @Expose
    private String ghazalUrl;
    @SerializedName("ghazal_singer")
    @Expose
    private String ghazalSinger;

    public Integer getGhazalId() {
        return ghazalId;
    }

    public void setGhazalId(Integer ghazalId) {
        this.ghazalId = ghazalId;
    }

    public String getGhazalName() {
        return ghazalName;
    }

    public void setGhazalName(String ghazalName) {
        this.ghazalName = ghazalName;
    }

    public String getGhazalUrl() {
        return ghazalUrl;
    }

    public void setGhazalUrl(String ghazalUrl) {
        this.ghazalUrl = ghazalUrl;
    }

    public String getGhazalSinger() {
        return ghazalSinger;
    }

    public void setGhazalSinger(String ghazalSinger) {
        this.ghazalSinger = ghazalSinger;
    }

}

/*
 * One lyrics entry decoded by Gson: the id, name, singer and lyrics text each come from the JSON
 * key in its annotation. Every field has a getter, a setter and a with method; the with variants
 * change this same instance rather than a copy and return it, so calls like
 * withGhazalId(3).withGhazalName(name) chain on one object.
 */
package dm.audiostreamerdemo.responce_model.lyrics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LyricsList_ {

    /**
     * Uses the same JSON key as the ghazal entry model.
     */
    @SerializedName("ghazal_id")
    @Expose
    private Integer ghazalId;
    @SerializedName("ghazal_name")
    @Expose
    private String ghazalName;
    @SerializedName("ghazal_singer")
    @Expose
    private String ghazalSinger;
    /**
     * Holds the full lyrics text as sent; Gson leaves it null when the key is absent.
     */
    @SerializedName("ghazal_lyrics")
    @Expose
    private String ghazalLyrics;

    public Integer getGhazalId() {
        return ghazalId;
    }

    public void setGhazalId(Integer ghazalId) {
        this.ghazalId = ghazalId;
    }

    public LyricsList_ withGhazalId(Integer ghazalId) {
        this.ghazalId = ghazalId;
        return this;
    }

    public String getGhazalName() {
        return ghazalName;
    }

    public void setGhazalName(String ghazalName) {
        this.ghazalName = ghazalName;
    }

    public LyricsList_ withGhazalName(String ghazalName) {
        this.ghazalName = ghazalName;
        return this;
    }

    public String getGhazalSinger() {
        return ghazalSinger;
    }

    public void setGhazalSinger(String ghazalSinger) {
        this.ghazalSinger = ghazalSinger;
    }

    public LyricsList_ withGhazalSinger(String ghazalSinger) {
        this.ghazalSinger = ghazalSinger;
        return this;
    }

    public String getGhazalLyrics() {
        return ghazalLyrics;
    }

    public void setGhazalLyrics(String ghazalLyrics) {
        this.ghazalLyrics = ghazalLyrics;
    }

    public LyricsList_ withGhazalLyrics(String ghazalLyrics) {
        this.ghazalLyrics = ghazalLyrics;
        return this;
    }

}

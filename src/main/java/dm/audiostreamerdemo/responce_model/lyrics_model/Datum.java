/*
 * Gson fills the lyrics count and list from the annotated JSON keys; besides the plain setters,
 * the with methods assign the same field and return this object so several assignments can be
 * chained.
 */
package dm.audiostreamerdemo.responce_model.lyrics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("total_lyrics")
    @Expose
    private Integer totalLyrics;
    /**
     * Null until Gson or a setter supplies a list; an absent key leaves it null.
     */
    @SerializedName("lyrics_list")
    @Expose
    private List<LyricsList_> lyricsList = null;

    public Integer getTotalLyrics() {
        return totalLyrics;
    }

    public void setTotalLyrics(Integer totalLyrics) {
        this.totalLyrics = totalLyrics;
    }

    public Datum withTotalLyrics(Integer totalLyrics) {
        this.totalLyrics = totalLyrics;
        return this;
    }

    public List<LyricsList_> getLyricsList() {
        return lyricsList;
    }

    public void setLyricsList(List<LyricsList_> lyricsList) {
        this.lyricsList = lyricsList;
    }

    public Datum withLyricsList(List<LyricsList_> lyricsList) {
        this.lyricsList = lyricsList;
        return this;
    }

}

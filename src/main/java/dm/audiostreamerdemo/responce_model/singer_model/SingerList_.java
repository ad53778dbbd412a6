/*
 * One singer entry decoded by Gson: the id, name, picture reference and song count each come from
 * the JSON key in its annotation. Each field has a getter, a setter and a with method; the with
 * form mutates this instance and returns it so assignments can be chained.
 */
package dm.audiostreamerdemo.responce_model.singer_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingerList_ {

    @SerializedName("singer_id")
    @Expose
    private Integer singerId;
    @SerializedName("singer_name")
    @Expose
    private String singerName;
    /**
     * Stored as the raw string from the JSON; this class does not load or check it.
     */
    @SerializedName("singer_picture")
    @Expose
    private String singerPicture;
    /**
     * Boxed, so an absent key gives null rather than zero; callers unboxing it must handle that.
     */
    @SerializedName("singer_total_songs")
    @Expose
    private Integer singerTotalSongs;


    public Integer getSingerId() {
        return singerId;
    }

    public void setSingerId(Integer singerId) {
        this.singerId = singerId;
    }

    public SingerList_ withSingerId(Integer singerId) {
        this.singerId = singerId;
        return this;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public SingerList_ withSingerName(String singerName) {
        this.singerName = singerName;
        return this;
    }

    public String getSingerPicture() {
        return singerPicture;
    }

    public void setSingerPicture(String singerPicture) {
        this.singerPicture = singerPicture;
    }

    public SingerList_ withSingerPicture(String singerPicture) {
        this.singerPicture = singerPicture;
        return this;
    }

    public Integer getSingerTotalSongs() {
        return singerTotalSongs;
    }

    public void setSingerTotalSongs(Integer singerTotalSongs) {
        this.singerTotalSongs = singerTotalSongs;
    }

    public SingerList_ withSingerTotalSongs(Integer singerTotalSongs) {
        this.singerTotalSongs = singerTotalSongs;
        return this;
    }


}

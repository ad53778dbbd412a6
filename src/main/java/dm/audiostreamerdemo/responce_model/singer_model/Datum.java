/*
 * Gson fills the singer count and list from the annotated JSON keys; the with methods set a field
 * and return this object, allowing chained assignment.
 */
package dm.audiostreamerdemo.responce_model.singer_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    /**
     * Taken from the payload as is; nothing here checks it against the size of singerList.
     */
    @SerializedName("total_singer")
    @Expose
    private Integer totalSinger;
    @SerializedName("singer_list")
    @Expose
    private List<SingerList_> singerList = null;

    public Integer getTotalSinger() {
        return totalSinger;
    }

    public void setTotalSinger(Integer totalSinger) {
        this.totalSinger = totalSinger;
    }

    public Datum withTotalSinger(Integer totalSinger) {
        this.totalSinger = totalSinger;
        return this;
    }

    public List<SingerList_> getSingerList() {
        return singerList;
    }

    public void setSingerList(List<SingerList_> singerList) {
        this.singerList = singerList;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public Datum withSingerList(List<SingerList_> singerList) {
        this.singerList = singerList;
        return this;
    }

}

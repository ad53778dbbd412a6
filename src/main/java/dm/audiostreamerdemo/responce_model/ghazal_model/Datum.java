/*
 * Gson fills the ghazal count and item list from the annotated JSON keys, and callers read them
 * back through the getters.
 */
package dm.audiostreamerdemo.responce_model.ghazal_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("total_ghazals")
    @Expose
    private Integer totalGhazals;
    /**
     * Stays null, not empty, when the JSON lacks this key, so callers must check before iterating.
     */
    @SerializedName("ghazal_list")
    @Expose
    private List<GhazalList_> ghazalList = null;

    public Integer getTotalGhazals() {
        return totalGhazals;
    }

    public void setTotalGhazals(Integer totalGhazals) {
        this.totalGhazals = totalGhazals;
    }

    public List<GhazalList_> getGhazalList() {
        return ghazalList;
    }

    public void setGhazalList(List<GhazalList_> ghazalList) {
        this.ghazalList = ghazalList;
    }

}

package dm.audiostreamerdemo.responce_model.lyrics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The whole lyrics response. Its data list stays null when the key is absent.
 */
public class LyricsList {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}

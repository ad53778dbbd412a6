package dm.audiostreamerdemo.responce_model.audio_ghazal_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The whole audio ghazal response. Its data list stays null when the key is absent.
 */
public class AudioGhazalsList {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}

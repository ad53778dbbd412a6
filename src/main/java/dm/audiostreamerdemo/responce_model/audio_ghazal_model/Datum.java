package dm.audiostreamerdemo.responce_model.audio_ghazal_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the audio ghazal payload. Stays null, not empty, when audio_ghazals_list is
 * absent.
 */
public class Datum {

    @SerializedName("audio_ghazals_list")
    @Expose
    private List<AudioGhazalsList_> audioGhazalsList = null;

    public List<AudioGhazalsList_> getAudioGhazalsList() {
        return audioGhazalsList;
    }

}

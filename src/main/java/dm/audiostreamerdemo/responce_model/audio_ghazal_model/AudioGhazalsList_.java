package dm.audiostreamerdemo.responce_model.audio_ghazal_model;

import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;

/**
 * One audio ghazal entry. It has the keys of a video entry, but ghazal_url is the address of the
 * audio stream.
 */
public class AudioGhazalsList_ extends GhazalList_ {
}

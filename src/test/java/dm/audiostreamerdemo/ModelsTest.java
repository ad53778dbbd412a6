/*
 * Checks with plain JUnit, no Robolectric runner, that Gson maps a singer payload's snake_case
 * keys onto the singer model's fields. The payload has one nested singer entry.
 */
package dm.audiostreamerdemo;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import dm.audiostreamerdemo.responce_model.singer_model.Datum;
import dm.audiostreamerdemo.responce_model.singer_model.SingerList_;

import org.junit.Test;

public class ModelsTest {

    @Test
    public void singerModelReadsASingerPayload() {
        Datum singers = new Gson().fromJson("{\"total_singer\": 1, \"singer_list\": [{\"singer_id\": 4,"
                + " \"singer_name\": \"Ghulam Ali\", \"singer_picture\": \"http://example.org/4.jpg\","
                + " \"singer_total_songs\": 12}]}", Datum.class);
        // The getters return boxed Integer, so the expected values are boxed too, which keeps
        // assertEquals comparing objects.
        assertEquals(Integer.valueOf(1), singers.getTotalSinger());
        SingerList_ singer = singers.getSingerList().get(0);
        assertEquals(Integer.valueOf(4), singer.getSingerId());
        assertEquals("Ghulam Ali", singer.getSingerName());
        assertEquals("http://example.org/4.jpg", singer.getSingerPicture());
        assertEquals(Integer.valueOf(12), singer.getSingerTotalSongs());
    }
}

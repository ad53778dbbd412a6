/*
 * Runs a full round trip through FavoriteDbHelper on Robolectric's application context: save one
 * favorite, find it, list it with every field intact, then delete it. Ids with no row are probed
 * both in the lookup and in the delete.
 */
package dm.audiostreamerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dm.audiostreamerdemo.data.FavoriteDbHelper;
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDbHelperTest {

    @Test
    public void savedFavoriteIsFoundListedAndDeleted() {
        FavoriteDbHelper favorites = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        GhazalList_ favorite = new GhazalList_();
        favorite.setGhazalId(7);
        favorite.setGhazalName("Ghalib's ghazal");
        favorite.setGhazalUrl("Ab1Cd2Ef3Gh");
        favorites.addFavorite(favorite);

        assertTrue(favorites.checkIfRecordExist(7));
        assertFalse(favorites.checkIfRecordExist(8));
        List<GhazalList_> saved = favorites.getAllFavorites();
        assertEquals(1, saved.size());
        assertEquals(Integer.valueOf(7), saved.get(0).getGhazalId());
        assertEquals("Ghalib's ghazal", saved.get(0).getGhazalName());
        assertEquals("Ab1Cd2Ef3Gh", saved.get(0).getGhazalUrl());

        // Deleting an id that was never saved must leave id 7 untouched.
        favorites.deleteFavorite(8);
        assertTrue(favorites.checkIfRecordExist(7));
        favorites.deleteFavorite(7);
        assertFalse(favorites.checkIfRecordExist(7));
        assertTrue(favorites.getAllFavorites().isEmpty());
        // Closes the helper's open database once the checks are done.
        favorites.close();
    }
}

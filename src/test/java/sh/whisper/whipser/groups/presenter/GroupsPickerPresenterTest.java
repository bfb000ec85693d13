/*
 * Checks GroupsPickerPresenter in SUGGEST_POPULAR mode against three groups on StandInServer. A
 * non-empty query lists the name matches, and an empty query lists the suggestions and is reported
 * back as null by getQuery. The answer to a query that has been replaced never overwrites the
 * newer list. names joins the display names in list order, and shows wraps that string as a
 * polling condition for await.
 */
package sh.whisper.whipser.groups.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.groups.model.Group;
import standin.server.StandInServer;

/**
 * The group picker suggests groups while the query is empty and searches by name otherwise; a
 * change of query drops the answer to the query before.
 */
public class GroupsPickerPresenterTest extends AppHarness {

    @Test
    public void emptyQuerySuggestsAndTextSearches() throws Exception {
        StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        StandInServer.addGroup("北京师范大学", "school", 39.96, 116.36);
        StandInServer.addGroup("清华大学", "school", 40.00, 116.32);
        newUser(1);
        final GroupsPickerPresenter presenter = new GroupsPickerPresenter(SuggestMode.SUGGEST_POPULAR);

        presenter.onQueryChanged("北京");
        assertEquals("北京", presenter.getQuery());
        // await polls until the list equals this exact string, so both membership and order count;
        // the third group does not contain the query.
        await(shows(presenter, "[北京大学, 北京师范大学]"));

        presenter.onQueryChanged("清华");
        presenter.onQueryChanged("");
        // An emptied query is stored as null, not as an empty string.
        assertNull(presenter.getQuery());
        await(shows(presenter, "[北京大学, 北京师范大学, 清华大学]"));
        // the search for "清华" was dropped when the query changed again
        long later = System.currentTimeMillis() + 300;
        // Waiting 300 ms gives a late answer for the replaced query time to arrive; if it were
        // applied, the list would no longer hold all three suggestions.
        await(() -> System.currentTimeMillis() > later);
        assertEquals("[北京大学, 北京师范大学, 清华大学]", names(presenter));
    }

    private static BooleanSupplier shows(final GroupsPickerPresenter presenter, final String expected) {
        return () -> expected.equals(names(presenter));
    }

    private static String names(GroupsPickerPresenter presenter) {
        List<String> names = new ArrayList<>();
        for (Group group : presenter.getItems()) {
            names.add(group.getDisplayName());
        }
        return names.toString();
    }
}

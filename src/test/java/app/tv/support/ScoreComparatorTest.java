/*
 * Sorts with a ScoreComparator that scores each string by its length and expects the highest score
 * first: lengths 1, 3, 0, 2 give "ccc", "dd", "b", "".
 */
package app.tv.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoreComparatorTest {

    @Test
    public void higherScoresComeFirst() {
        List<Object> items = new ArrayList<>(Arrays.asList("b", "ccc", "", "dd"));
        items.sort(new ScoreComparator(item -> ((String) item).length()));
        assertEquals(Arrays.asList("ccc", "dd", "b", ""), items);
    }
}

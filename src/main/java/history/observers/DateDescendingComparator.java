/*
 * Single shared, stateless comparator that orders score history entries newest first by creation
 * time.
 */
package history.observers;

import app.api.model.ScoreHistoryResponse;

import java.util.Comparator;

public final class DateDescendingComparator implements Comparator {
    public static final DateDescendingComparator INSTANCE = new DateDescendingComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ScoreHistoryResponse.ScoreHistoryData scoreHistoryData = (ScoreHistoryResponse.ScoreHistoryData) obj2;
        // Arguments are swapped, so a later time sorts first: obj at 200 and obj2 at 100 gives
        // Long.compare(100, 200) = -1.
        return Long.compare(scoreHistoryData.getCreatedDate().getTime(), ((ScoreHistoryResponse.ScoreHistoryData) obj).getCreatedDate().getTime());
    }
}

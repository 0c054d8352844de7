package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of every screen. The list adapter calls the three item methods on its host; the
 * screens that show those items override them.
 */
public class ActivityContext extends AppCompatActivity {
    /** A cast row was chosen. */
    public void OnItemCastClick(CastItem cast) {
    }

    /** The delete button of the comment at position was pressed. */
    public void deleteComment(int position, CommentItem comment) {
    }

    /** A row of the off-filter list was chosen. */
    public void onSerialThemeClick(VideoItem item) {
    }
}

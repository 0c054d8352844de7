/*
 * Data holder for one comment. Every field is a string, flags included, so callers test approved
 * and spoiler against text values.
 */
package unnamed;

/**
 * One comment: id, text, time, author name, admin answer, "Yes" when the user may delete it, and
 * the spoiler flag ("T" hides the text).
 */
public class CommentItem {
    public String id, text, time, name, answer, approved, spoiler;

    public CommentItem(String id, String text, String time, String name, String answer, String approved, String spoiler) {
        this.id = id;
        this.text = text;
        this.time = time;
        this.name = name;
        this.answer = answer;
        this.approved = approved;
        this.spoiler = spoiler;
    }
}

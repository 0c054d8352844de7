/*
 * Plain row data shared by the ticket list and a ticket's message thread. Fields a row doesn't use
 * are empty strings, and list rows keep a ticket's open state in time.
 */
package unnamed;

/**
 * A support ticket in the list (id, title, date, state) or one message of a ticket (id, state
 * "Admin"/"User", time, body).
 */
public class TicketItem {
    public String id, title, date, state, time, body;

    public TicketItem(String id, String title, String date, String state, String time, String body) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.state = state;
        this.time = time;
        this.body = body;
    }
}

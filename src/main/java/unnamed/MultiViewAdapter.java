/*
 * Backs a RecyclerView that shows one of six kinds of list, chosen by the mode integer given at
 * construction: cast members, collections, comments, videos, messages inside one ticket, or the
 * ticket list. Every callback switches on that mode. getItemCount and getItemViewType read the
 * shared items list, where a null entry stands for a loading row (view type 2) and any other entry
 * for a content row (type 1). onCreateViewHolder inflates the matching layout and wires its views
 * into a holder. onBindViewHolder fills that holder and routes clicks back to the host activity,
 * cast to the class that mode expects. The list constructor also registers a PagingScrollListener
 * on the RecyclerView.
 */
package unnamed;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_collection_list;
import com.brademex.madp2.Acts.activity_show_tiket;
import com.brademex.madp2.Acts.activity_tikets;
import com.brademex.madp2.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiViewAdapter extends BaseRecyclerAdapter {
    public ItemHelper helper;
    /**
     * Set to false and 4 only by the list constructor; the mode-only constructor leaves them at
     * the Java defaults, false and 0.
     */
    public boolean loading;
    public int maxItems;
    /**
     * Rows in display order, where a null entry is drawn as a loading row rather than content.
     * Modes other than 0 and 2 cast this list to ArrayList in their callbacks, so for them it must
     * be an ArrayList or a ClassCastException is thrown.
     */
    public List items;
    /**
     * Receives row clicks. Each bind branch casts it to the activity class its mode calls into
     * (StatusBarActivity, activity_collection_list, activity_show_tiket, activity_tikets or
     * ActivityContext), so a host of the wrong class fails with ClassCastException on the first
     * bind.
     */
    public ActivityContext host;
    /**
     * Fixed at construction, it selects the branch in every callback below; any value other than 0
     * to 4 falls through to the ticket-list branch.
     */
    private final int viewType;

    /**
     * Stores the list and host and attaches paging. The RecyclerView's layout manager must already
     * be set and must be a LinearLayoutManager, because it is cast before the listener is built.
     */
    public MultiViewAdapter(ArrayList arrayList, StatusBarActivity statusBarActivity, RecyclerView recyclerView, int i) {
        this.viewType = i;
        this.loading = false;
        this.maxItems = 4;
        // Mode 2 (comments) passes 3 as the listener's last argument and every other mode passes
        // 1; apart from that, both branches store the same fields.
        if (i != 2) {
            this.items = arrayList;
            this.host = statusBarActivity;
            recyclerView.addOnScrollListener(new PagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager(), 1));
            return;
        }
        this.items = arrayList;
        this.host = statusBarActivity;
        recyclerView.addOnScrollListener(new PagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager(), 3));
    }

    /**
     * Sets only the mode, so items and host stay null until the caller assigns the public fields.
     * That must happen before the RecyclerView asks for getItemCount, which dereferences items.
     */
    public MultiViewAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size; they differ only in whether the list is cast to
        // ArrayList first.
        switch (this.viewType) {
            case 0:
            case 2:
                return (this.items.size());
            case 1:
                return (((ArrayList) this.items).size());
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns 1 for a content row and 2 for a null placeholder, and onCreateViewHolder relies
        // on exactly these two values. For example, items [a, b, null] yield types 1, 1, 2, so the
        // third row gets the loading layout.
        switch (this.viewType) {
            case 0:
            case 2:
                Object item = this.items.get(i);
                if (item != null) {
                    return 1;
                } else {
                    return 2;
                }
            default:
                Object listItem = ((ArrayList) this.items).get(i);
                if (listItem != null) {
                    return 1;
                } else {
                    return 2;
                }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Each branch checks the holder's class first, so a LoadingHolder created for a null entry
        // falls through with nothing bound, and the null item at its position is never read.
        switch (this.viewType) {
            case 0:
                if (baseViewHolder instanceof CastItemHolder) {
                    CastItemHolder castItemHolder = (CastItemHolder) baseViewHolder;
                    final ImageView imageView = castItemHolder.image;
                    RelativeLayout relativeLayout = castItemHolder.root;
                    // picUrl must be non-null, because its length is checked below without a null
                    // test; the same holds for imageUrl in mode 1 and poster in mode 3.
                    CastItem castItem = (CastItem) this.items.get(i);
                    TextView textView = castItemHolder.title;
                    String title = castItem.title;
                    String imagePath = castItem.picUrl;
                    textView.setText(title);
                    // Captured as final so that the click listener, created anew on each bind,
                    // reports the item now at this position rather than whatever the recycled
                    // holder showed before.
                    final CastItem cast = castItem;
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            ((StatusBarActivity) MultiViewAdapter.this.host).OnItemCastClick(cast);
                        }
                    });
                    StatusBarActivity activity = (StatusBarActivity) this.host;
                    // Each bind replaces the click and focus listeners on the recycled row, so no
                    // listener from an earlier item stays attached.
                    relativeLayout.setOnFocusChangeListener(new ItemFocusListener(activity, relativeLayout));
                    // Picasso starts no download for a null path, but calling into() still lets it
                    // cancel any earlier request pending on this recycled ImageView.
                    if (imagePath.length() == 0) {
                        Picasso.get().load((String) null).into(imageView);
                        return;
                    }
                    RequestCreator request = Picasso.get().load(imagePath);
                    // fit() waits until the ImageView is measured and sizes the bitmap to it.
                    // centerCrop then fills that box and crops the overflow; Picasso needs a
                    // target size like this before centerCrop is allowed.
                    request.fit();
                    request.centerCrop();
                    request.into(imageView);
                    return;
                }
                return;
            case 1:
                if (baseViewHolder instanceof CollectionItemHolder) {
                    CollectionItemHolder collectionItemHolder = (CollectionItemHolder) baseViewHolder;
                    final ImageView imageView1 = collectionItemHolder.image;
                    RelativeLayout relativeLayout1 = collectionItemHolder.root;
                    CollectionItem collectionItem = (CollectionItem) ((ArrayList) this.items).get(i);
                    TextView textView1 = collectionItemHolder.title;
                    String collectionTitle = collectionItem.title;
                    String imagePath1 = collectionItem.imageUrl;
                    textView1.setText(collectionTitle);
                    final CollectionItem collection = collectionItem;
                    relativeLayout1.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            ((activity_collection_list) MultiViewAdapter.this.host).openCollection(collection);
                        }
                    });
                    AppUtils.setFocusTint((activity_collection_list) this.host, relativeLayout1, 0);
                    if (imagePath1.length() == 0) {
                        Picasso.get().load((String) null).into(imageView1);
                        return;
                    }
                    RequestCreator request2 = Picasso.get().load(imagePath1);
                    request2.fit();
                    request2.centerCrop();
                    request2.into(imageView1);
                    return;
                }
                return;
            case 2:
                // This cast runs before the holder check, so even a loading row in mode 2 needs a
                // StatusBarActivity host.
                StatusBarActivity statusBarActivity = (StatusBarActivity) this.host;
                if (baseViewHolder instanceof CommentHolder) {
                    CommentHolder commentHolder = (CommentHolder) baseViewHolder;
                    View view = commentHolder.spoilerView;
                    TextView textView2 = commentHolder.des;
                    CommentItem commentItem = (CommentItem) this.items.get(i);
                    TextView textView3 = commentHolder.name;
                    String name = commentItem.name;
                    String answer = commentItem.answer;
                    textView3.setText(HtmlUtils.format(name));
                    commentHolder.time.setText(HtmlUtils.format(commentItem.time));
                    textView2.setText(HtmlUtils.format(commentItem.text));
                    // equals is called on approved, so a null value throws. Only the exact string
                    // "Yes" shows the manage bar; the else branch must hide it again because the
                    // recycled holder may have shown it for an earlier comment.
                    if (commentItem.approved.equals("Yes")) {
                        commentHolder.manage.setVisibility(View.VISIBLE);
                        final CommentItem mComment = commentItem;
                        // deleteComment receives the position this row had when it was bound, not
                        // one read at click time.
                        final int adapterPosition = i;
                        commentHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View v) {
                                StatusBarActivity activity = (StatusBarActivity) MultiViewAdapter.this.host;
                                CommentItem comment = mComment;
                                activity.deleteComment(adapterPosition, comment);
                            }
                        });
                    } else {
                        commentHolder.manage.setVisibility(View.GONE);
                    }
                    // A null answer, or one of 2 characters or fewer, hides the box: "ok" is
                    // hidden while "yes" is shown.
                    if (answer == null) {
                        commentHolder.boxAnswer.setVisibility(View.GONE);
                    } else {
                        int length = answer.length();
                        LinearLayout linears = commentHolder.boxAnswer;
                        if (length > 2) {
                            linears.setVisibility(View.VISIBLE);
                            // The reply is shown after a fixed label and passes through
                            // HtmlUtils.format, like the other comment fields.
                            commentHolder.desAdmin.setText(HtmlUtils.format("پاسخ مدیر:   ".concat(answer)));
                        } else {
                            linears.setVisibility(View.GONE);
                        }
                    }
                    // Only the string "1" selects the night icon; any other value gives the day
                    // icon.
                    if (AppConfig.nightMode.equals("1")) {
                        commentHolder.icon.setImageDrawable(statusBarActivity.getResources().getDrawable(R.drawable.ic_username_night));
                    } else {
                        commentHolder.icon.setImageDrawable(statusBarActivity.getResources().getDrawable(R.drawable.ic_username_day));
                    }
                    // A missing spoiler flag counts as "F", and only "T" hides the body behind the
                    // spoiler cover. Both branches set both views, so a recycled holder never
                    // keeps the previous comment's state.
                    String spoiler = commentItem.spoiler;
                    if (spoiler == null) {
                        spoiler = "F";
                    }
                    if (spoiler.equals("T")) {
                        view.setVisibility(View.VISIBLE);
                        textView2.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.GONE);
                        textView2.setVisibility(View.VISIBLE);
                    }
                    final CommentHolder commentHolder2 = commentHolder;
                    // A tap reveals the body for this holder only. The next bind resets it from
                    // the item's flag, so a revealed spoiler is hidden again after the row scrolls
                    // away and back.
                    view.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            commentHolder2.des.setVisibility(View.VISIBLE);
                            commentHolder2.spoilerView.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
                return;
            case 3:
                if (baseViewHolder instanceof SerialItemHolder) {
                    SerialItemHolder seryalItemHolder = (SerialItemHolder) baseViewHolder;
                    final ImageView seryalthemeImg = seryalItemHolder.image;
                    VideoItem videoItem = (VideoItem) ((ArrayList) this.items).get(i);
                    TextView textView4 = seryalItemHolder.title;
                    String videoTitle = videoItem.title;
                    String imagePath2 = videoItem.poster;
                    textView4.setText(videoTitle);
                    seryalItemHolder.imdb.setText(videoItem.imdb);
                    seryalItemHolder.year.setText(videoItem.year);
                    final VideoItem seryalItem = videoItem;
                    // The click goes through the host under its declared ActivityContext type, so
                    // this mode needs no narrower activity class.
                    seryalItemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            ((ActivityContext) MultiViewAdapter.this.host).onSerialThemeClick(seryalItem);
                        }
                    });
                    if (imagePath2.length() == 0) {
                        Picasso.get().load((String) null).into(seryalthemeImg);
                        return;
                    }
                    RequestCreator request3 = Picasso.get().load(imagePath2);
                    request3.fit();
                    request3.centerCrop();
                    request3.into(seryalthemeImg);
                    return;
                }
                return;
            case 4:
                // As in mode 2, the cast runs before the holder check, so every mode 4 bind,
                // loading rows included, needs an activity_show_tiket host.
                activity_show_tiket showTicketActivity = (activity_show_tiket) this.host;
                if (baseViewHolder instanceof TicketItemHolder) {
                    TicketItemHolder itemHolder = (TicketItemHolder) baseViewHolder;
                    TextView textView5 = itemHolder.body;
                    LinearLayout linearLayout = itemHolder.descLayout;
                    ImageView imageView2 = itemHolder.avatarAdmin;
                    ImageView imageView3 = itemHolder.avatarUser;
                    TicketItem ticketItem = (TicketItem) ((ArrayList) this.items).get(i);
                    String userName;
                    // state must be non-null. Exactly "Admin" marks a staff message, shown with
                    // the admin avatar, the admin background colour and a fixed staff label; any
                    // other value is drawn as the user's side. Both branches set both avatars'
                    // visibility, so a recycled row never shows two.
                    if (ticketItem.state.equals("Admin")) {
                        imageView3.setVisibility(View.GONE);
                        imageView2.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor((showTicketActivity.getResources().getColor(R.color.BgTiketAdmins)));
                        userName = "پشتیبان";
                    } else {
                        imageView2.setVisibility(View.GONE);
                        imageView3.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor((showTicketActivity.getResources().getColor(R.color.BackTiketUser)));
                        userName = "کاربر";
                    }
                    itemHolder.userName.setText(userName);
                    itemHolder.time.setText(HtmlUtils.format(ticketItem.time));
                    // The body is formatted, parsed as HTML and given LinkMovementMethod so that
                    // links in it respond to taps. Any exception is printed and ends the bind,
                    // leaving whatever the TextView held before the failing call.
                    try {
                        textView5.setText(Html.fromHtml(HtmlUtils.format(ticketItem.body)));
                        textView5.setMovementMethod(LinkMovementMethod.getInstance());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Any mode outside 0 to 4 binds the ticket list; here items must be TicketItem
                // objects in an ArrayList and the host must be an activity_tikets.
                if (baseViewHolder instanceof TicketListHolder) {
                    TicketListHolder ticketListHolder = (TicketListHolder) baseViewHolder;
                    LinearLayout linearLayout1 = ticketListHolder.buttonsLayout;
                    TicketItem ticketItem1 = (TicketItem) ((ArrayList) this.items).get(i);
                    ticketListHolder.titleText.setText(HtmlUtils.format(ticketItem1.title));
                    // stateText shows the ticket's date field, not a state value.
                    ticketListHolder.stateText.setText(ticketItem1.date);
                    final TicketItem ticketItem2 = ticketItem1;
                    // The button strip and the whole row open the same ticket, so a tap anywhere
                    // on the row does the same thing; only the button strip gets the focus
                    // background.
                    linearLayout1.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            ((activity_tikets) MultiViewAdapter.this.host).openTicket(ticketItem2);
                        }
                    });
                    activity_tikets activityTickets = (activity_tikets) this.host;
                    AppUtils.setFocusBackground(activityTickets, linearLayout1, activityTickets.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                    final TicketItem ticketItem3 = ticketItem1;
                    ticketListHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            ((activity_tikets) MultiViewAdapter.this.host).openTicket(ticketItem3);
                        }
                    });
                    return;
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This stays null if the view type is neither 1 nor 2, but getItemViewType returns only
        // those two values, so every branch returns a holder.
        BaseViewHolder baseViewHolder = null;
        switch (this.viewType) {
            case 0:
                if (i == 1) {
                    // Each content holder is built around the inflated view, and its public view
                    // fields are then filled by id here. onBindViewHolder relies on every field
                    // its mode reads being set.
                    View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_casts, viewGroup, false);
                    CastItemHolder castItemHolder = new CastItemHolder(itemView);
                    castItemHolder.title = (TextView) itemView.findViewById(R.id.TxtTitle_ItemCasts);
                    castItemHolder.image = (ImageView) itemView.findViewById(R.id.Img_ItemCasts);
                    castItemHolder.root = (RelativeLayout) itemView.findViewById(R.id.RelMain_ItemCasts);
                    baseViewHolder = castItemHolder;
                } else {
                    if (i == 2) {
                        // All modes use the same news_loading layout for placeholder rows, so
                        // LoadingHolder is the only holder type not tied to one mode.
                        baseViewHolder = new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
                    }
                }
                return baseViewHolder;
            case 1:
                if (i == 1) {
                    View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_collection_list, viewGroup, false);
                    CollectionItemHolder collectionItemHolder = new CollectionItemHolder(itemView);
                    collectionItemHolder.title = (TextView) itemView.findViewById(R.id.TxtTitle_ItemCollList);
                    collectionItemHolder.image = (ImageView) itemView.findViewById(R.id.Img_ItemCollList);
                    collectionItemHolder.root = (RelativeLayout) itemView.findViewById(R.id.RelMain_ItemCollList);
                    baseViewHolder = collectionItemHolder;
                } else {
                    if (i == 2) {
                        baseViewHolder = new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
                    }
                }
                return baseViewHolder;
            case 2:
                if (i == 1) {
                    View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_comment, viewGroup, false);
                    CommentHolder commentHolder = new CommentHolder(itemView);
                    commentHolder.name = (TextView) itemView.findViewById(R.id.TxtName_ItemComment);
                    commentHolder.des = (TextView) itemView.findViewById(R.id.TxtDes_ItemComment);
                    commentHolder.time = (TextView) itemView.findViewById(R.id.TxtTime_ItemComment);
                    commentHolder.desAdmin = (TextView) itemView.findViewById(R.id.TxtDesAdmin_ItemComment);
                    commentHolder.boxAnswer = (LinearLayout) itemView.findViewById(R.id.LinBoxAnswer_ItemComment);
                    commentHolder.manage = (LinearLayout) itemView.findViewById(R.id.LinManage_ItemComment);
                    commentHolder.icon = (ImageView) itemView.findViewById(R.id.ImgIconProfile_ItemComment);
                    commentHolder.deleteButton = (RelativeLayout) itemView.findViewById(R.id.RelDeleteCom_ItemComment);
                    commentHolder.spoilerView = (RelativeLayout) itemView.findViewById(R.id.RelSpoyl_ItemComment);
                    baseViewHolder = commentHolder;
                } else {
                    if (i == 2) {
                        baseViewHolder = new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
                    }
                }
                return baseViewHolder;
            case 3:
                if (i == 1) {
                    View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_seryal_home, viewGroup, false);
                    SerialItemHolder seryalItemHolder = new SerialItemHolder(itemView);
                    seryalItemHolder.title = (TextView) itemView.findViewById(R.id.TxtTitle_ItemSeryalHome);
                    seryalItemHolder.imdb = (TextView) itemView.findViewById(R.id.TxtImdb_ItemSeryalHome);
                    seryalItemHolder.year = (TextView) itemView.findViewById(R.id.TxtYear_ItemSeryalHome);
                    seryalItemHolder.image = (ImageView) itemView.findViewById(R.id.Img_ItemSeryalHome);
                    seryalItemHolder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.RelMain_ItemSeryalHome);
                    baseViewHolder = seryalItemHolder;
                } else {
                    if (i == 2) {
                        baseViewHolder = new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
                    }
                }
                return baseViewHolder;
            case 4:
                if (i == 1) {
                    // body is the TextView that mode 4 binding later fills with parsed HTML and
                    // makes link-aware.
                    View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_tiket, viewGroup, false);
                    TicketItemHolder ticketItemHolder = new TicketItemHolder(itemView);
                    ticketItemHolder.time = (TextView) itemView.findViewById(R.id.TxtTime_ItemTiket);
                    ticketItemHolder.userName = (TextView) itemView.findViewById(R.id.TxtUserName_ItemTiket);
                    ticketItemHolder.body = (TextView) itemView.findViewById(R.id.TxtDes_ItemTiket);
                    RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(R.id.MainRel_ItemTiket);
                    LinearLayout avatarAdminLayout = (LinearLayout) itemView.findViewById(R.id.LinAvatarAdmin_ItemTiket);
                    LinearLayout avatarUserLayout = (LinearLayout) itemView.findViewById(R.id.LinAvatarUser_ItemTiket);
                    LinearLayout totalLayout = (LinearLayout) itemView.findViewById(R.id.LinTotal_ItemTiket);
                    ticketItemHolder.descLayout = (LinearLayout) itemView.findViewById(R.id.LinDescription_ItemTiket);
                    ticketItemHolder.avatarUser = (ImageView) itemView.findViewById(R.id.ImgAvatarUser_ItemTiket);
                    ticketItemHolder.avatarAdmin = (ImageView) itemView.findViewById(R.id.ImgAvatarAdmin_ItemTiket);
                    baseViewHolder = ticketItemHolder;
                } else {
                    if (i == 2) {
                        baseViewHolder = new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
                    }
                }
                return baseViewHolder;
            default:
                if (i == 1) {
                    // The ticket-list layout is inflated for any mode outside 0 to 4, matching the
                    // default branch of onBindViewHolder.
                    View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_list_tikets, viewGroup, false);
                    TicketListHolder ticketListHolder = new TicketListHolder(itemView);
                    ticketListHolder.titleText = (TextView) itemView.findViewById(R.id.ItemListTikets_TxtTiketTitle);
                    ticketListHolder.stateText = (TextView) itemView.findViewById(R.id.ItemListTikets_TxtStateOpen);
                    ticketListHolder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.ItemListTikets_MainRel);
                    ticketListHolder.buttonsLayout = (LinearLayout) itemView.findViewById(R.id.ItemListTikets_LinBtnView);
                    baseViewHolder = ticketListHolder;
                } else {
                    if (i == 2) {
                        baseViewHolder = new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
                    }
                }
                return baseViewHolder;
        }
    }
}

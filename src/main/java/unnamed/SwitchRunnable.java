/*
 * Performs one queued UI task chosen by an integer code: a scroll-fling frame, settling a bottom
 * sheet, ending a view transition, peeking a drawer, fading a progress animation, tearing down
 * touch pointers, re-registering an attach listener, or filling and reloading several activity
 * screens. Each case casts payload to the type it expects, and where that cast sits outside a try
 * block a mismatched payload throws ClassCastException from run. Case 0 reposts the same instance
 * on the animation clock, so one object drives a per-frame loop until its flinger stops. Codes 1
 * and 11 turn the payload into an exception thrown on the thread that runs this. Codes above 28 or
 * below 0 all fall to the default reload.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.Acts.activity_category_country;
import com.brademex.madp2.Acts.activity_collection_list;
import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_my_comments;
import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.Acts.activity_splash;
import com.brademex.madp2.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

// Runs one of several deferred actions; kind selects the action, payload is its target.
public final class SwitchRunnable implements Runnable {
   /**
    * Selects the case in run; values 0 to 28 are handled explicitly, and every other value,
    * negative ones included, runs the default case.
    */
   public final int kind;
   /**
    * Target of the chosen case; its expected type differs per kind and is only checked by the cast
    * inside run.
    */
   public final Object payload;

   public SwitchRunnable(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      // Starting index for the two loops over drawer children and touch pointers, which both begin
      // at the first element.
      int start = 0;
      boolean fromLeft = true;
      RelativeLayout filtersLayout;
      switch(kind) {
      case 0:
         // Kind 0 advances one frame of an automatic scroll and reposts itself while the flinger
         // keeps scrolling.
         ScrollFlinger flinger = (ScrollFlinger)this.payload;
         ScrollableView scrollView = flinger.scrollView;
         FlingScroller scroller = flinger.scroller;
         if (flinger.isScrolling) {
            // The first frame after a start request resets the scroller's clock; endTime -1 keeps
            // the time-out test below from ending the fling.
            if (flinger.startPending) {
               flinger.startPending = false;
               long startTime = AnimationUtils.currentAnimationTimeMillis();
               scroller.startTime = startTime;
               scroller.endTime = -1L;
               scroller.lastTime = startTime;
               scroller.scale = 0.5F;
            }

            // The fling stops once endTime is set and now passes endTime plus duration; endTime
            // 1000 and duration 500 keep it going until 1500 ms.
            if (scroller.endTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.endTime + scroller.duration) {
               if (flinger.isReady()) {
                  // A single ACTION_CANCEL (action 3) goes to the view before scrolling starts, so
                  // any touch gesture it was tracking is cancelled; the flag keeps it to one
                  // event.
                  if (flinger.cancelPending) {
                     flinger.cancelPending = false;
                     long eventTime = SystemClock.uptimeMillis();
                     MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                     scrollView.onTouchEvent(cancelEvent);
                     cancelEvent.recycle();
                  }

                  // lastTime is set by the start block above; zero means the scroller was never
                  // started, and computing a delta then is treated as a usage error.
                  if (scroller.lastTime == 0L) {
                     throw new RuntimeException("Cannot compute scroll delta before calling start()");
                  }

                  long now = AnimationUtils.currentAnimationTimeMillis();
                  float curve = scroller.computeCurve(now);
                  long last = scroller.lastTime;
                  long elapsed = now - last;
                  scroller.lastTime = now;
                  // Elapsed time is scaled by 4c - 4c², which is 0 at c = 0 and at c = 1 and peaks
                  // at 1 when c = 0.5; with 16 ms elapsed, c 0.5 and friction 2 the delta is 16 ×
                  // 1 × 2 = 32, and the int cast drops any fraction toward zero.
                  int delta = (int)((float)elapsed * (curve * 4.0F + -4.0F * curve * curve) * scroller.friction);
                  flinger.recycler.scrollListBy(delta);
                  // Reposting this same runnable runs this case again next frame; posting stops
                  // only when isScrolling is cleared in one of the else branches.
                  scrollView.postOnAnimation(this);
               } else {
                  // With isScrolling false, later runs of this instance skip the whole case while
                  // it stays false.
                  flinger.isScrolling = false;
               }
            } else {
               flinger.isScrolling = false;
            }
         }
         break;
      case 1:
         // Kind 1 throws a NullPointerException whose message is the payload's text.
         throw new NullPointerException(((StringBuilder)this.payload).toString());
      case 2:
         BottomSheetSettler settler = (BottomSheetSettler)this.payload;
         // Cleared before acting, so the settler no longer counts as queued once this has run.
         settler.pending = false;
         BottomSheetBehavior behavior = (BottomSheetBehavior)settler.sheet;
         // The behavior's drag helper is private, so a settling sheet is moved on by setState.
         if (behavior.getState() == 2) {
            behavior.setState(settler.targetState);
         }
         break;
      case 3:
         TransitionEnder ender = (TransitionEnder)this.payload;
         // The container drops the transitioning view before the listener is told to finish.
         ender.container.endViewTransition(ender.transition);
         ender.listener.finish();
         break;
      case 4:
         BaseDialogFragment dialogFragment = (BaseDialogFragment)this.payload;
         // Reports dismissal with the fragment's current dialog, which can be null when none
         // exists.
         dialogFragment.onDismiss(dialogFragment.getDialog());
         break;
      case 5:
         AnimatedDrawable drawable = (AnimatedDrawable)this.payload;
         // The drawable is marked running first, so the redraw requested by invalidateSelf sees
         // the new state.
         drawable.setRunning(true);
         drawable.invalidateSelf();
         break;
      case 6:
         // Kind 6 slides the drawer on the peek's edge partly open, closes the opposite drawer and
         // cancels children's touches; edge 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
         DrawerAutoPeek peek = (DrawerAutoPeek)this.payload;
         DrawerLayout drawerLayout = peek.drawerLayout;
         int edgeSize = peek.dragHelper.getEdgeSize();
         int edge = peek.edge;
         if (edge == 3) {
            fromLeft = true;
         } else {
            fromLeft = false;
         }

         View drawer;
         int targetLeft;
         if (fromLeft) {
            drawer = peek.findDrawer(3);
            int offset;
            if (drawer != null) {
               offset = -drawer.getWidth();
            } else {
               offset = 0;
            }

            // A left drawer is placed so that edgeSize pixels show: width 300 and edgeSize 20 give
            // targetLeft -280.
            targetLeft = offset + edgeSize;
         } else {
            drawer = peek.findDrawer(5);
            // A right drawer's left edge sits edgeSize in from the layout's right side: layout
            // width 1080 and edgeSize 20 give 1060.
            targetLeft = drawerLayout.getWidth() - edgeSize;
         }

         // The drawer slides only if it is not already past the target in the opening direction
         // and it is not locked.
         if (drawer != null && (!fromLeft || drawer.getLeft() < targetLeft) && (fromLeft || drawer.getLeft() > targetLeft) && drawerLayout.getDrawerLockMode(drawer) == 0) {
            // smoothSlideViewTo only starts the slide; invalidate schedules the redraw through
            // which the drag helper moves the drawer on.
            peek.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
            drawerLayout.invalidate();
            if (edge == 3) {
               fromLeft = true;
            } else {
               fromLeft = false;
            }

            int index;
            if (fromLeft) {
               index = 5;
            } else {
               index = 3;
            }

            // After one side peeks, the opposite drawer, if present, is closed.
            View otherDrawer = peek.findDrawer(index);
            if (otherDrawer != null) {
               drawerLayout.closeDrawer(otherDrawer);
            }

            // The flag guards this, so children get the cancel event only once, and it is set
            // only after every child has had it.
            if (!peek.childrenCanceledTouch) {
               long eventTime = SystemClock.uptimeMillis();
               MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
               int childCount = drawerLayout.getChildCount();

               for(index = start; index < childCount; ++index) {
                  drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
               }

               cancelEvent.recycle();
               peek.childrenCanceledTouch = true;
            }
         }
         break;
      case 7:
         ScrollableView dropDownView = (ScrollableView)this.payload;
         // The pending reference is cleared before the drawable state is recomputed, so the view
         // no longer sees this task as outstanding.
         dropDownView.pending = null;
         dropDownView.drawableStateChanged();
         break;
      case 8:
         ProgressAnimator progress = (ProgressAnimator)this.payload;
         // Kind 8 fades the progress value to 0 over 500 ms; state 1 has a running animation that
         // is cancelled first, state 2 starts the fade directly, and any other state returns
         // unchanged.
         ValueAnimator animator = progress.animator;
         kind = progress.state;
         if (kind != 1) {
            if (kind != 2) {
               return;
            }
         } else {
            animator.cancel();
         }

         progress.state = 3;
         // The fade starts from the current animated value, so 0.6 animates from 0.6 to 0; that
         // value must be a Float or the cast fails.
         animator.setFloatValues(((Float)animator.getAnimatedValue()).floatValue(), 0.0F);
         animator.setDuration(500L);
         animator.start();
         break;
      case 9:
         ((PendingActionQueue)this.payload).runPending(true);
         break;
      case 10:
         // Kind 10 tears down a touch session; every pointer is released, and those still holding
         // a sink flush it with their event id and drop sink and source, so a second run skips the
         // flush.
         TouchSessionManager session = (TouchSessionManager)this.payload;
         TouchPointer[] pointers = session.touchPointers;
         int count = pointers.length;

         for(int pointerIndex = start; pointerIndex < count; ++pointerIndex) {
            TouchPointer pointer = pointers[pointerIndex];
            pointer.release(true);
            EventSink sink = pointer.sink;
            if (sink != null) {
               sink.flush(pointer.eventId);
               pointer.sink = null;
               pointer.source = null;
            }
         }

         // The subscription is disposed at most once because the field is nulled after, and the
         // callback is dropped even when there was nothing to dispose.
         RuntimeResponseListener responseListener = session.responseListener;
         Disposable disposable = (Disposable)responseListener.disposable;
         if (disposable != null) {
            disposable.dispose();
            responseListener.disposable = null;
         }

         responseListener.callback = null;
         break;
      case 11:
         // Kind 11 wraps the payload as a cause, so a checked exception can leave run, which
         // declares none.
         throw new RuntimeException((Exception)this.payload);
      case 12:
         SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete)this.payload;
         // The pending-request flag is private; the keyboard is shown while the field has focus.
         if (searchText.hasFocus()) {
            ((InputMethodManager)searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchText, 0);
         }
         break;
      case 13:
         ((StaggeredGridLayoutManager)this.payload).invalidateSpanAssignments();
         break;
      case 14:
         ((Toolbar)this.payload).invalidateMenu();
         break;
      case 15:
         // Kind 15 clears busy under this runnable's lock, empties the shared static queue, then
         // refreshes the watcher or waits for its view to attach.
         synchronized(this) {
            ((AttachStateWatcher)this.payload).busy = false;
         }

         // drain the pending queue
         while(AttachStateWatcher.pendingQueue.poll() != null) {
         }

         boolean attached = ((AttachStateWatcher)this.payload).view.isAttachedToWindow();
         AttachStateWatcher watcher = (AttachStateWatcher)this.payload;
         if (!attached) {
            View watchedView = watcher.view;
            AttachListener attachListener = AttachStateWatcher.attachListener;
            // Removing before adding keeps the shared static listener registered once on the view,
            // even when this runs repeatedly while the view stays detached.
            watchedView.removeOnAttachStateChangeListener(attachListener);
            ((AttachStateWatcher)this.payload).view.addOnAttachStateChangeListener(attachListener);
            break;
         }

         // Only a view already attached to a window is refreshed here.
         watcher.refresh();
         break;
      case 16:
         ((SheetController)this.payload).updateState(0);
         break;
      case 17:
         // Kind 17 fills the account screen: each of the four price lines wraps a parsed and
         // formatted field in fixed text, and the mobile line formats AppConfig.phoneNumber.
         AccountListCallbacks callbacks = (AccountListCallbacks)this.payload;
         activity_account_list account = callbacks.activity;
         StringBuilder text = new StringBuilder();
         text.append("خرید اشتراک یک ماه (");
         text.append(HtmlUtils.format(HtmlUtils.parse(account.filterLanguage)));
         text.append(") تومان");
         account.txtItem1.setText(text.toString());
         text = new StringBuilder();
         text.append("خرید اشتراک سه ماه (");
         text.append(HtmlUtils.format(HtmlUtils.parse(account.filterGenre)));
         text.append(") تومان");
         account.txtItem2.setText(text.toString());
         text = new StringBuilder();
         text.append("خرید اشتراک شش ماه (");
         text.append(HtmlUtils.format(HtmlUtils.parse(account.filterSort)));
         text.append(") تومان");
         account.txtItem3.setText(text.toString());
         text = new StringBuilder();
         text.append("خرید اشتراک یک سال (");
         text.append(HtmlUtils.format(HtmlUtils.parse(account.filterRegion)));
         text.append(") تومان");
         account.txtItem4.setText(text.toString());
         account.txtMobile.setText("شماره موبایل : ".concat(HtmlUtils.format(AppConfig.phoneNumber)));
         // equals is called on filterYear, so it must be non-null; only the exact value "T" shows
         // the date from filterCountry, and anything else shows a fixed text.
         if (account.filterYear.equals("T")) {
            account.txtSalary.setText("تاریخ اشتراک : ".concat(HtmlUtils.format(account.filterCountry)));
         } else {
            account.txtSalary.setText("وضعیت اشتراک : فاقد اشتراک");
         }

         // The description is formatted without the parse step used for the price fields.
         account.txtDescription.setText(HtmlUtils.format(account.filterSource));
         break;
      case 18:
         // Kinds 18 to 22, 25, 26, 28 and the default each reload one screen inside a try, so a
         // failed cast or load is printed and run returns normally.
         try {
            CastsRefreshListener holder = (CastsRefreshListener)this.payload;
            activity_casts activity = holder.activity;
            kind = activity_casts.DEFAULT_FLAG;
            activity.loadCasts(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 19:
         try {
            CastsListRefreshListener holder = (CastsListRefreshListener)this.payload;
            activity_casts_list activity = holder.activity;
            kind = activity_casts_list.DEFAULT_FLAG;
            activity.loadCasts(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 20:
         try {
            CategoryCountryRefreshListener holder = (CategoryCountryRefreshListener)this.payload;
            activity_category_country activity = holder.activity;
            kind = activity_category_country.defaultValue;
            activity.loadMovies(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 21:
         try {
            CategoryCountryRefreshListener holder = (CategoryCountryRefreshListener)this.payload;
            activity_category_country activity = holder.activity;
            kind = activity_category_country.defaultValue;
            activity.loadMovies(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 22:
         try {
            CollectionListRefreshListener holder = (CollectionListRefreshListener)this.payload;
            activity_collection_list activity = holder.activity;
            kind = activity_collection_list.defaultValue;
            activity.loadCollections(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 23:
         // Kind 23 resets the current search before performing a new one.
         activity_filters filtersActivity = (activity_filters)this.payload;
         filtersLayout = activity_filters.loadingMoreLayout;
         filtersActivity.resetSearch();
         filtersActivity.performSearch(filtersActivity);
         break;
      case 24:
         // Kind 24 builds the filter screen: fixed option lists, index lookups, popups and button
         // wiring, then it swaps the loading view for the panel.
         activity_filters filters = ((FilterLoader)this.payload).activity;
         filtersLayout = activity_filters.loadingMoreLayout;
         ArrayList subtitleOptions = new ArrayList();
         // Each entry is label::value; in each of the five fixed lists the first entry carries the
         // value all.
         subtitleOptions.add("مهم نیست::all");
         subtitleOptions.add("دوبله::dub");
         subtitleOptions.add("زیرنویس::sub");
         subtitleOptions.add("زیرنویس جدا::nosub");
         ArrayList ratingOptions = new ArrayList();
         ratingOptions.add("مهم نیست::all");
         ratingOptions.add("حداقل امتیاز 1.0::1.0");
         ratingOptions.add("حداقل امتیاز 1.5::1.5");
         ratingOptions.add("حداقل امتیاز 2.0::2.0");
         ratingOptions.add("حداقل امتیاز 2.5::2.5");
         ratingOptions.add("حداقل امتیاز 3.0::3.0");
         ratingOptions.add("حداقل امتیاز 3.5::3.5");
         ratingOptions.add("حداقل امتیاز 4.0::4.0");
         ratingOptions.add("حداقل امتیاز 4.5::4.5");
         ratingOptions.add("حداقل امتیاز 5.0::5.0");
         ratingOptions.add("حداقل امتیاز 5.5::5.5");
         ratingOptions.add("حداقل امتیاز 6.0::6.0");
         ratingOptions.add("حداقل امتیاز 6.5::6.5");
         ratingOptions.add("حداقل امتیاز 7.0::7.0");
         ratingOptions.add("حداقل امتیاز 7.5::7.5");
         ratingOptions.add("حداقل امتیاز 8.0::8.0");
         ratingOptions.add("حداقل امتیاز 8.5::8.5");
         ratingOptions.add("حداقل امتیاز 9.0::9.0");
         ratingOptions.add("حداقل امتیاز 9.5::9.5");
         ArrayList typeOptions = new ArrayList();
         typeOptions.add("مهم نیست::all");
         typeOptions.add("سینمایی::movie");
         typeOptions.add("سریال::serie");
         ArrayList sortOptions = new ArrayList();
         sortOptions.add("مهم نیست::all");
         sortOptions.add("سال (جدیدترین)::YearNew");
         sortOptions.add("سال (قدیمی ترین)::YearOld");
         sortOptions.add("امتیاز (بیشترین)::ImdbLager");
         sortOptions.add("امتیاز (کمترین)::ImdbSmall");
         sortOptions.add("جدیدترین::NewMovie");
         sortOptions.add("قدیمی ترین::OldMovie");
         ArrayList statusOptions = new ArrayList();
         statusOptions.add("مهم نیست::all");
         statusOptions.add("پایان یافته::SerieEnd");
         statusOptions.add("در حال پخش::SerieInPlay");
         statusOptions.add("کنسل شده::SerieKansel");
         filters.subtitleValues = new String[subtitleOptions.size()];
         subtitleOptions.toArray(filters.subtitleValues);
         // Year and genre options come from lists the activity already holds rather than from
         // fixed entries here.
         filters.yearValues = new String[filters.yearItems.size()];
         filters.yearItems.toArray(filters.yearValues);
         filters.genreValues = new String[filters.genreList.size()];
         filters.genreList.toArray(filters.genreValues);
         filters.ratingValues = new String[ratingOptions.size()];
         ratingOptions.toArray(filters.ratingValues);
         filters.typeValues = new String[typeOptions.size()];
         typeOptions.toArray(filters.typeValues);
         filters.sortValues = new String[sortOptions.size()];
         sortOptions.toArray(filters.sortValues);
         filters.statusValues = new String[statusOptions.size()];
         statusOptions.toArray(filters.statusValues);
         // Each index is looked up in a finished array, so the arrays must be filled before these
         // calls.
         filters.subtitleIndex = filters.findIndex(filters.subtitleValues);
         filters.yearIndex = filters.findIndex(filters.yearValues);
         filters.genreIndex = filters.findIndex(filters.genreValues);
         filters.ratingIndex = filters.findIndex(filters.ratingValues);
         filters.typeIndex = filters.findIndex(filters.typeValues);
         filters.sortIndex = filters.findIndex(filters.sortValues);
         filters.statusIndex = filters.findIndex(filters.statusValues);
         // Each popup is built from the same array its index was found in, so popup rows follow
         // array order.
         filters.subtitlePopup = filters.createListPopup(filters.subtitleValues);
         filters.imdbPopup = filters.createListPopup(filters.ratingValues);
         filters.typePopup = filters.createListPopup(filters.typeValues);
         filters.sortPopup = filters.createListPopup(filters.sortValues);
         filters.yearPopup = filters.createListPopup(filters.yearValues);
         filters.statePopup = filters.createListPopup(filters.statusValues);
         filters.genrePopup = filters.createListPopup(filters.genreValues);
         // One listener with 6 serves seven of the eight buttons; only the year range button gets
         // its own listener with 7.
         FilterClickListener clickListener = new FilterClickListener(filters, 6);
         Button button = (Button)filters.findViewById(R.id.buttonShowDropDown_1);
         filters.subtitleDropDown = button;
         button.setOnClickListener(clickListener);
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_2);
         filters.imdbDropDown = button;
         button.setOnClickListener(clickListener);
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_3);
         filters.typeDropDown = button;
         button.setOnClickListener(clickListener);
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_4);
         filters.sortDropDown = button;
         button.setOnClickListener(clickListener);
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_5);
         filters.yearDropDown = button;
         button.setOnClickListener(clickListener);
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_6);
         filters.stateDropDown = button;
         button.setOnClickListener(clickListener);
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_7);
         filters.yearRangeDropDown = button;
         button.setOnClickListener(new FilterClickListener(filters, 7));
         button = (Button)filters.findViewById(R.id.buttonShowDropDown_8);
         filters.genreDropDown = button;
         button.setOnClickListener(clickListener);
         // The same focus background goes to eight buttons, including genreButton and
         // countryButton, which get no listener here; each call loads its own Drawable.
         AppUtils.setFocusBackground(filters, filters.yearDropDown, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.subtitleDropDown, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.genreDropDown, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.genreButton, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.countryButton, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.sortDropDown, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.yearRangeDropDown, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         AppUtils.setFocusBackground(filters, filters.stateDropDown, filters.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
         // 0 is VISIBLE and 8 is GONE: with the options ready the filter panel shows and the
         // loading view goes.
         filters.filtersLayout.setVisibility(0);
         filters.loadingLayout.setVisibility(8);
         break;
      case 25:
         try {
            FilterRefreshListener refreshListener = (FilterRefreshListener)this.payload;
            activity_filters activity = refreshListener.activity;
            filtersLayout = activity_filters.loadingMoreLayout;
            activity.performSearch(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 26:
         try {
            LastMovieRefreshListener holder = (LastMovieRefreshListener)this.payload;
            activity_last_movie_view activity = holder.activity;
            kind = activity_last_movie_view.mode15;
            activity.loadNextPage(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 27:
         // Kind 27 restarts the app from the splash screen; a failure while starting it is
         // printed, not thrown.
         activity_main mainActivity = ((AppRestartListener)this.payload).activity;

         Intent intent;
         try {
            intent = new Intent(mainActivity, activity_splash.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing splash
            // instance in the task are cleared before main finishes itself.
            intent.addFlags(67108864);
            mainActivity.startActivity(intent);
            mainActivity.finish();
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 28:
         try {
            ReloadAndLoadMoreListener holder = (ReloadAndLoadMoreListener)this.payload;
            activity_my_comments activity = holder.activity;
            kind = activity_my_comments.mode5;
            activity.loadComments(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      default:
         // Reached for any kind not matched above.
         try {
            OffFilterHolder holder = (OffFilterHolder)this.payload;
            activity_off_filtershekan activity = holder.activity;
            kind = activity_off_filtershekan.mode4;
            activity.loadFilters(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}

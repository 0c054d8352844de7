/*
 * Captures a BackStackRecord as flat, parcelable data so a back stack entry can be saved and
 * rebuilt. The record constructor copies each op into parallel arrays plus the record's scalar
 * fields. writeToParcel writes those fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must always change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    /**
     * Six ints per op, in this order: command, fromExpandedOp as 1 or 0, enterAnim, exitAnim,
     * popEnterAnim, popExitAnim. Op i starts at index 6*i, so op 2 fills indices 12 to 17.
     */
    public final int[] opData;
    public final ArrayList fragmentTags;
    /**
     * Each op's oldState and newState are stored as enum ordinals, so reading them back depends on
     * the enum's declaration order staying the same.
     */
    public final int[] oldStates;
    public final int[] newStates;
    public final int id;
    public final String name;
    public final int transitionStyle;
    public final int transition;
    public final CharSequence breadCrumbTitle;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbShortTitle;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;
    public static final Parcelable.Creator<BackStackState> CREATOR = new CreatorFactory(3);

    public BackStackState(BackStackRecord bse) {
        int numOps = bse.ops.size();
        this.opData = new int[numOps * 6];
        // Only records already added to the back stack can be captured. throwIllegalState reports
        // the error, and the following throw null keeps the branch from falling through to the
        // copy loop.
        if (!bse.addedToBackStack) {
            ArrayUtils.throwIllegalState("Not on back stack");
            throw null;
        }
        this.fragmentTags = new ArrayList(numOps);
        this.oldStates = new int[numOps];
        this.newStates = new int[numOps];
        int pos = 0;
        for (int i = 0; i < numOps; i++) {
            BackStackOp op = (BackStackOp) bse.ops.get(i);
            int flagPos = pos + 1;
            this.opData[pos] = op.command;
            BaseFragment r = op.fragment;
            // An op without a fragment stores a null tag, which keeps fragmentTags index-aligned
            // with the ops.
            this.fragmentTags.add(r != null ? r.getTag() : null);
            int[] data = this.opData;
            data[flagPos] = op.fromExpandedOp ? 1 : 0;
            data[pos + 2] = op.enterAnim;
            data[pos + 3] = op.exitAnim;
            // pos2 is taken before pos advances by 6, so popExitAnim lands in the current op's
            // last slot rather than the next op's first.
            int pos2 = pos + 5;
            data[pos + 4] = op.popEnterAnim;
            pos += 6;
            data[pos2] = op.popExitAnim;
            this.oldStates[i] = op.oldState.ordinal();
            this.newStates[i] = op.newState.ordinal();
        } 
        this.id = bse.id;
        this.name = bse.name;
        this.transitionStyle = bse.transitionStyle;
        this.transition = bse.transition;
        this.breadCrumbTitle = bse.breadCrumbTitle;
        this.breadCrumbTitleRes = bse.breadCrumbTitleRes;
        this.breadCrumbShortTitle = bse.breadCrumbShortTitle;
        // The shared element name lists are the record's own list objects, assigned without
        // copying.
        this.sharedElementSourceNames = bse.sharedElementSourceNames;
        this.sharedElementTargetNames = bse.sharedElementTargetNames;
        this.reorderingAllowed = bse.reorderingAllowed;
    }

    public BackStackState(Parcel in) {
        this.opData = in.createIntArray();
        this.fragmentTags = in.createStringArrayList();
        this.oldStates = in.createIntArray();
        this.newStates = in.createIntArray();
        this.id = in.readInt();
        this.name = in.readString();
        this.transitionStyle = in.readInt();
        this.transition = in.readInt();
        // This creator pairs with TextUtils.writeToParcel in writeToParcel, which keeps any
        // styling spans on the bread crumb titles.
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.breadCrumbTitle = creator.createFromParcel(in);
        this.breadCrumbTitleRes = in.readInt();
        this.breadCrumbShortTitle = creator.createFromParcel(in);
        this.sharedElementSourceNames = in.createStringArrayList();
        this.sharedElementTargetNames = in.createStringArrayList();
        // The boolean travels as an int: 1 for true, 0 for false.
        this.reorderingAllowed = in.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so this order must match the Parcel constructor field by
        // field; any reorder misreads every field after it.
        dest.writeIntArray(this.opData);
        dest.writeStringList(this.fragmentTags);
        dest.writeIntArray(this.oldStates);
        dest.writeIntArray(this.newStates);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.transitionStyle);
        dest.writeInt(this.transition);
        TextUtils.writeToParcel(this.breadCrumbTitle, dest, 0);
        dest.writeInt(this.breadCrumbTitleRes);
        TextUtils.writeToParcel(this.breadCrumbShortTitle, dest, 0);
        dest.writeStringList(this.sharedElementSourceNames);
        dest.writeStringList(this.sharedElementTargetNames);
        dest.writeInt(this.reorderingAllowed ? 1 : 0);
    }
}

/*
 * Mutable transaction record: an ordered op list plus naming, transition, breadcrumb and
 * shared-element settings, all filled by callers.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A fragment transaction as kept on the back stack: its ops (BackStackOp) and its settings.
 */
public final class BackStackRecord {
    /**
     * Raw list; its elements are expected to be BackStackOp, but nothing here enforces the type.
     */
    public final ArrayList ops = new ArrayList();
    public boolean addedToBackStack;
    public int id;
    public String name;
    public int transitionStyle;
    public int transition;
    public CharSequence breadCrumbTitle;
    public int breadCrumbTitleRes;
    public CharSequence breadCrumbShortTitle;
    public ArrayList sharedElementSourceNames;
    public ArrayList sharedElementTargetNames;
    public boolean reorderingAllowed;
}

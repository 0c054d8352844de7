/*
 * Maps a layout id and a tagged root view to a data-binding object; only the item_player layout is
 * known here. It lists the library's base-adapters mapper as a dependency and resolves tag names
 * to layout ids through InnerLayoutIdLookup.
 */
package com.brademex.madp2;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.InnerLayoutIdLookup;
import unnamed.ItemPlayerBinding;
import unnamed.Preconditions;
import unnamed.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMPLAYER = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player, LAYOUT_ITEMPLAYER);
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout other than item_player falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPLAYER: {
          // The tag must equal "layout/item_player_0"; any other tag is reported through
          // Preconditions and gives null.
          if ("layout/item_player_0".equals(tag)) {
            return new ItemPlayerBinding(view);
          }
          Preconditions.reportInvalid("The tag for item_player is invalid. Received: ", tag);
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A tag missing from the lookup map yields 0.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
